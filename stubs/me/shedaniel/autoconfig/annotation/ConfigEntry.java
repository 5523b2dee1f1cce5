// Stand-in for AutoConfig's entry annotations.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConfigEntry {
    public static class Gui {
        @Retention(RetentionPolicy.RUNTIME)
        public @interface EnumHandler {
            EnumDisplayOption option();

            enum EnumDisplayOption {
                /**
                 * AutoConfig also offers DROPDOWN here.
                 */
                BUTTON
            }
        }
    }
}

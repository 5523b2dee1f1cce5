/*
 * Holds the overlay's persisted settings: a master switch, one flag per metric, a background flag
 * and a corner preset. AutoConfig reads and writes these public fields directly; the overlay
 * mutates them at runtime.
 */
package net.evbelix.zerolagoverlay;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "zerolagoverlay")
public class ModConfig implements ConfigData {
    public boolean enabled = true;
    public boolean showFps = true;
    public boolean showPing = true;
    public boolean showMemory = true;
    public boolean showBackground = false;

    /**
     * The enum is edited with a button that steps through the presets.
     */
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public PositionPreset overlayPosition = PositionPreset.TOP_LEFT;

    /**
     * Each preset maps to a fixed anchor computed in calculatePosition.
     */
    public enum PositionPreset {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }
}

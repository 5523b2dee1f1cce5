/*
 * Registers ModConfig with AutoConfig, stored through the TOML serializer, so its holder can later
 * be fetched and saved.
 */
package net.evbelix.zerolagoverlay;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

public class ConfigManager {
    public static void initialize() {
        AutoConfig.register(ModConfig.class, Toml4jConfigSerializer::new);
    }
}

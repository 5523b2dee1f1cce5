// Stand-in for AutoConfig's TOML serializer: config/<name>.toml through toml4j.
package me.shedaniel.autoconfig.serializer;

import com.moandjiezana.toml.Toml;
import com.moandjiezana.toml.TomlWriter;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class Toml4jConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final File file;
    private final Class<T> configClass;

    public Toml4jConfigSerializer(Config definition, Class<T> configClass) {
        // Relative to the working folder here; AutoConfig uses Fabric's config directory.
        this.file = new File("config", definition.name() + ".toml");
        this.configClass = configClass;
    }

    @Override
    public void serialize(T config) {
        file.getParentFile().mkdirs();
        try {
            new TomlWriter().write(config, file);
        } catch (IOException e) {
            // AutoConfig wraps this in SerializationException instead.
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the file; where there is none, writes the defaults. */
    @Override
    public T deserialize() {
        if (file.exists())
            return new Toml().read(file).to(configClass);
        T defaults = new Toml().to(configClass);
        serialize(defaults);
        return defaults;
    }
}

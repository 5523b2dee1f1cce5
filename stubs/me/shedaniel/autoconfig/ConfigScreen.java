// Stand-in for AutoConfig's config screen: a button a field.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_1074;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    private final ConfigHolder<?> holder;
    private final String langPrefix;

    ConfigScreen(ConfigHolder<?> holder, String name) {
        this.holder = holder;
        this.langPrefix = "text.autoconfig." + name + ".";
    }

    /** The title, then each option's label and value. */
    public String show() throws IllegalAccessException {
        StringBuilder text = new StringBuilder(class_1074.method_4662(langPrefix + "title"));
        for (Field field : holder.getConfig().getClass().getFields())
            text.append('\n').append(line(field));
        return text.toString();
    }

    /** A boolean flips; an enum with an EnumHandler steps to its next constant. */
    public String click(String option) throws ReflectiveOperationException {
        Object config = holder.getConfig();
        Field field = config.getClass().getField(option);
        Object value = field.get(config);
        // Only booleans and enum fields with EnumHandler change on a click here; other types stay
        // as they are, though AutoConfig's screen also edits numbers and strings.
        if (value instanceof Boolean flag) {
            field.set(config, !flag);
        } else if (field.isAnnotationPresent(ConfigEntry.Gui.EnumHandler.class)) {
            Object[] constants = field.getType().getEnumConstants();
            field.set(config, constants[(((Enum<?>) value).ordinal() + 1) % constants.length]);
        }
        return line(field);
    }

    public void save() {
        holder.save();
    }

    private String line(Field field) throws IllegalAccessException {
        return class_1074.method_4662(langPrefix + "option." + field.getName()) + ": " + field.get(holder.getConfig());
    }
}

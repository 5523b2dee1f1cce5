// Stand-in for the game's translations, which the start loads.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1074 {
    public static final Map<String, String> EN_US = new HashMap<>();

    public static String method_4662(String key, Object... args) {
        return EN_US.getOrDefault(key, key);
    }
}

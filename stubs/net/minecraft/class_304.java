// Stand-in for the game's key binding: counts the presses of its key until the mod reads them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The controls list: every binding registered with the game. */
    public static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final String category;
    public int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0)
            return false;
        timesPressed--;
        return true;
    }
}

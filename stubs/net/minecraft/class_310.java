// Stand-in for the game's client: the state the start sets.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public class_634 networkHandler;
    /**
     * Set only by commands here; the game measures it each second.
     */
    public int fps;
    public final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public int method_47599() {
        return fps;
    }

    public class_1041 method_22683() {
        return window;
    }
}

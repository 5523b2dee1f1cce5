// Stand-in for the game's window.
package net.minecraft;

public class class_1041 {
    /**
     * The game computes this from the framebuffer and GUI scale.
     */
    public int scaledWidth = 854;
    public int scaledHeight = 480;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}

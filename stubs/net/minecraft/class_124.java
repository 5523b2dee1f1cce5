// Stand-in for the game's colour codes.
package net.minecraft;

public enum class_124 {
    field_1080("gray"), field_1060("green"), field_1054("yellow"), field_1061("red");

    private final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }

    @Override
    public String toString() {
        // Gives the colour name here, unlike the game, whose toString gives the formatting code.
        return colorName;
    }
}

// Stand-in for the game's mutable text: a string and a colour.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;
    public class_124 color;

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 color) {
        this.color = color;
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}

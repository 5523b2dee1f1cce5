// Stand-in for the game's draw context: prints each draw call.
package net.minecraft;

public class class_332 {
    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        System.out.println("text " + x + "," + y + " " + ((class_5250) text).color + " \"" + text + "\"");
        return x + font.method_1727(text.toString());
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d 0x%08X%n", x1, y1, x2, y2, color);
    }
}

/*
 * Exercises the overlay mod end to end: most tests launch net.minecraft.client.main.Main as a
 * separate JVM working in the test's temporary folder, pipe command lines into it and search its
 * output for draw calls, chat lines and key listings. Settings persist through
 * config/zerolagoverlay.toml in that folder, so a later start within one test reads what an
 * earlier one saved.
 */
package net.evbelix.zerolagoverlay;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game stand-in, as the README does, in a folder of its own. */
class ZeroLagOverlayModTest {
    @TempDir
    Path dir;

    private String play(String... commands) throws Exception {
        Process game = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main").directory(dir.toFile()).start();
        game.getOutputStream().write(String.join("\n", commands).getBytes());
        // Closing stdin ends Main's read loop so the process exits; otherwise readAllBytes would
        // block forever.
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes(), "UTF-8");
    }

    /**
     * Each text must end a printed line, so partial lines such as the Memory prefix are checked
     * with contains.
     */
    private static void assertShows(String out, String... lines) {
        for (String line : lines)
            assertTrue(out.contains(line + "\n"), line + " in:\n" + out);
    }

    @Test
    void pingIsSkippedWithoutANetworkHandler() {
        new ZeroLagOverlayMod().onInitializeClient();
        class_310.method_1551().field_1724 = new class_746();
        class_310.method_1551().field_1687 = new class_638();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out));
        HudRenderCallback.EVENT.handlers.get(0).onHudRender(new class_332(), 1f);
        System.setOut(console);
        // With no network handler, Memory lands at y 16, not at 27 below a ping row, showing that
        // row was skipped.
        assertTrue(out.toString().contains("text 5,16 gray \"Memory: "));
    }

    @Test
    void drawsEachMetricInTheColourOfItsValue() throws Exception {
        // Values straddle each colour edge: 60 fps and 100 ms are green, 59 and 101 yellow, 30 and
        // 200 still yellow, 29 and 201 red; the last join gives no latency, which is shown as 0.
        String out = play("join 100", "fps 60", "render", "join 101", "fps 59", "render", "join 200", "fps 30",
                "render", "join 201", "fps 29", "render", "join", "render");
        // At 6 pixels a character, "Ping: " puts its value at 5 + 36 = 41, and "100" ends at 41 +
        // 18 = 59, where "ms" starts.
        assertShows(out, "text 35,5 green \"60\"", "text 41,16 green \"100\"", "text 59,16 green \"ms\"", "yellow \"59\"", "yellow \"101\"",
                "yellow \"30\"", "yellow \"200\"", "red \"29\"", "red \"201\"", "text 41,16 green \"0\"");
        assertTrue(out.contains("text 5,27 gray \"Memory: "));
    }

    @Test
    void keysFlipAndSaveWhatTheNextStartReads() throws Exception {
        assertShows(play("keys"), "Toggle Overlay (ZeroLag Overlay): O", "Toggle FPS (ZeroLag Overlay): unbound");
        String out = play("join", "bind key.zerolagoverlay.toggle_fps F", "press F", "tick", "render", "press O", "tick");
        assertShows(out, "chat: FPS Counter §cDisabled", "text 5,5 gray \"Ping: \"", "chat: Overlay §cDisabled");
        assertFalse(out.contains("FPS: "));
        // This start reads the disabled overlay and FPS counter saved above; with ping and memory
        // now off too, no render may print text.
        out = play("join", "render", "bind key.zerolagoverlay.toggle_ping P", "bind key.zerolagoverlay.toggle_memory M",
                "press O", "press P", "press M", "tick", "render");
        assertShows(out, "chat: Overlay §aEnabled", "chat: Ping Display §cDisabled", "chat: Memory Display §cDisabled");
        assertFalse(out.contains("text"));
    }

    @Test
    void nothingIsDrawnOrFlippedWithoutAPlayer() throws Exception {
        assertEquals("", play("press O", "tick", "render", "join", "leave", "render"));
    }

    @Test
    void configScreenPlacesTheLinesAndTheirBackground() throws Exception {
        // On the 1000 by 600 window the text sits 125 pixels from the right and 75 from the
        // bottom; the saved bottom-right position on the default 854 by 480 window gives 729, 405.
        String out = play("menu", "click showBackground", "save", "join", "render", "menu", "click showPing",
                "click showMemory", "save", "render", "menu", "click showPing", "click showMemory", "click overlayPosition",
                "save", "window 1000 600", "render", "menu", "click overlayPosition", "save", "render", "menu",
                "click overlayPosition", "save", "render");
        assertShows(out, "ZeroLag Overlay Settings", "Show Background: true", "Overlay Position: TOP_LEFT",
                "fill 3,3 121,38 0x80000000", "fill 3,3 55,16 0x80000000", "text 875,5 gray \"FPS: \"",
                "text 5,525 gray \"FPS: \"", "fill 873,523 991,558 0x80000000", "text 875,525 gray \"FPS: \"");
        assertTrue(Files.readString(dir.resolve("config/zerolagoverlay.toml")).contains("overlayPosition = \"BOTTOM_RIGHT\""));
        assertShows(play("join", "render"), "text 729,405 gray \"FPS: \"");
    }
}

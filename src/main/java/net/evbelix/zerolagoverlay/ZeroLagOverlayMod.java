/*
 * Draws an FPS, ping and memory readout in one screen corner and lets hotkeys toggle each part.
 * onInitializeClient registers the config first, because getConfigHolder needs the class
 * registered, and then caches the config object in a static field. A tick callback flips flags on
 * key presses and saves them, while a HUD callback reads the same flags every frame to decide
 * which lines to stack. Text lines are placed by measured font widths.
 */
package net.evbelix.zerolagoverlay;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_640;
import org.lwjgl.glfw.GLFW;

public class ZeroLagOverlayMod implements ClientModInitializer {
    // Configuration
    public static ModConfig config;

    // Style constants
    private static final class_124 TEXT_COLOR = class_124.field_1080;
    /**
     * The high byte is alpha, so 0x80 makes the black fill about half transparent.
     */
    private static final int BACKGROUND_COLOR = 0x80000000;
    private static final int PADDING = 5;
    /**
     * The FPS thresholds are lower bounds and the ping thresholds are upper bounds; see
     * getColorForFps and getColorForPing.
     */
    private static final int EXCELLENT_FPS = 60;
    private static final int GOOD_FPS = 30;
    private static final int EXCELLENT_PING = 100;
    private static final int GOOD_PING = 200;

    // Keybindings
    private static class_304 toggleOverlayKey;
    private static class_304 toggleFpsKey;
    private static class_304 togglePingKey;
    private static class_304 toggleMemoryKey;

    @Override
    public void onInitializeClient() {
        ConfigManager.initialize();
        // The cached object is the one the holder saves, so mutating its fields and calling save()
        // persists them.
        config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
        registerKeybinds();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            handleKeybinds(client);
        });

        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (config.enabled) {
                renderOverlay(drawContext);
            }
        });
    }

    private void registerKeybinds() {
        toggleOverlayKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zerolagoverlay.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.zerolagoverlay"));

        // -1 is GLFW's unknown-key code, so these three toggles start with no key and must be
        // bound in the controls screen.
        toggleFpsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zerolagoverlay.toggle_fps",
                class_3675.class_307.field_1668,
                -1,
                "category.zerolagoverlay"));
        togglePingKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zerolagoverlay.toggle_ping",
                class_3675.class_307.field_1668,
                -1,
                "category.zerolagoverlay"));
        toggleMemoryKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zerolagoverlay.toggle_memory",
                class_3675.class_307.field_1668,
                -1,
                "category.zerolagoverlay"));
    }

    private void handleKeybinds(class_310 client) {
        // With no player, the handler returns before any key is polled, and sendFeedback would
        // have nowhere to print.
        if (client.field_1724 == null)
            return;

        if (toggleOverlayKey.method_1436()) {
            config.enabled = !config.enabled;
            // Each toggle saves at once, so the new state survives a restart without opening the
            // config screen.
            AutoConfig.getConfigHolder(ModConfig.class).save();
            sendFeedback(client, "Overlay", config.enabled);
        }

        if (toggleFpsKey.method_1436()) {
            config.showFps = !config.showFps;
            AutoConfig.getConfigHolder(ModConfig.class).save();
            sendFeedback(client, "FPS Counter", config.showFps);
        }

        if (togglePingKey.method_1436()) {
            config.showPing = !config.showPing;
            AutoConfig.getConfigHolder(ModConfig.class).save();
            sendFeedback(client, "Ping Display", config.showPing);
        }

        if (toggleMemoryKey.method_1436()) {
            config.showMemory = !config.showMemory;
            AutoConfig.getConfigHolder(ModConfig.class).save();
            sendFeedback(client, "Memory Display", config.showMemory);
        }
    }

    /**
     * The section-sign codes prefix the status word with a formatting code. The boolean second
     * argument to method_7353 is passed as false.
     */
    private void sendFeedback(class_310 client, String feature, boolean enabled) {
        if (client.field_1724 != null) {
            client.field_1724.method_7353(
                    class_2561.method_43470(feature + " " + (enabled ? "§aEnabled" : "§cDisabled")),
                    false);
        }
    }

    private void renderOverlay(class_332 context) {
        class_310 client = class_310.method_1551();
        // Both checks stop drawing until a player and a world exist, for example on the title
        // screen.
        if (client.field_1724 == null || client.field_1687 == null)
            return;

        int[] position = calculatePosition(client);
        int posX = position[0];
        int posY = position[1];

        // Font height (9) plus spacing
        int lineHeight = 9 + 2;
        // yOffset grows by lineHeight only after a line is drawn, so hidden metrics leave no gaps;
        // with FPS off, ping lands at posY.
        int yOffset = 0;

        // Calculate maximum width needed
        int maxWidth = calculateMaxWidth(client);

        // Draw background if enabled
        if (config.showBackground && shouldShowBackground()) {
            drawBackground(context, posX, posY, maxWidth, lineHeight);
        }

        // Render metrics in order
        if (config.showFps) {
            renderFps(context, client, posX, posY + yOffset);
            yOffset += lineHeight;
        }

        // Ping also needs a non-null network handler, because renderPing looks the player up
        // through it.
        if (config.showPing && client.method_1562() != null) {
            renderPing(context, client, posX, posY + yOffset);
            yOffset += lineHeight;
        }

        if (config.showMemory) {
            renderMemory(context, posX, posY + yOffset);
        }
    }

    /**
     * Widths are measured on worst-case sample strings rather than live text, so the background
     * keeps a steady size as the numbers change.
     */
    private int calculateMaxWidth(class_310 client) {
        int maxWidth = 0;

        if (config.showFps) {
            maxWidth = Math.max(maxWidth, client.field_1772.method_1727("FPS: 999"));
        }
        if (config.showPing) {
            maxWidth = Math.max(maxWidth, client.field_1772.method_1727("Ping: 999ms"));
        }
        if (config.showMemory) {
            maxWidth = Math.max(maxWidth, client.field_1772.method_1727("Memory: 99.9/99.9GB"));
        }

        return maxWidth;
    }

    private boolean shouldShowBackground() {
        return config.showFps || config.showPing || config.showMemory;
    }

    /**
     * The line count comes from the three flags alone. With two lines and lineHeight 11, the box
     * spans posY-2 to posY+22, plus 2 pixels either side of maxWidth.
     */
    private void drawBackground(class_332 context, int posX, int posY, int maxWidth, int lineHeight) {
        int lineCount = 0;
        if (config.showFps)
            lineCount++;
        if (config.showPing)
            lineCount++;
        if (config.showMemory)
            lineCount++;

        context.method_25294(
                posX - 2,
                posY - 2,
                posX + maxWidth + 2,
                posY + (lineCount * lineHeight),
                BACKGROUND_COLOR);
    }

    private void renderFps(class_332 context, class_310 client, int x, int y) {
        int fps = client.method_47599();
        class_124 fpsColor = getColorForFps(fps);

        renderColoredMetric(context, "FPS: ", String.valueOf(fps), "", fpsColor, x, y);
    }

    private void renderPing(class_332 context, class_310 client, int x, int y) {
        // The player's own list entry is looked up by method_5667. A missing entry yields 0, which
        // getColorForPing puts in the best tier.
        class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
        int ping = entry != null ? entry.method_2959() : 0;
        class_124 pingColor = getColorForPing(ping);

        renderColoredMetric(context, "Ping: ", String.valueOf(ping), "ms", pingColor, x, y);
    }

    private void renderMemory(class_332 context, int x, int y) {
        Runtime rt = Runtime.getRuntime();
        // Used memory is the allocated heap minus its free part; max is the JVM's ceiling, so the
        // text reads, for example, "0.5/4.0GB".
        long used = rt.totalMemory() - rt.freeMemory();
        long max = rt.maxMemory();

        String memoryText = String.format("%.1f/%.1fGB",
                bytesToGb(used),
                bytesToGb(max));

        renderText(context, "Memory: " + memoryText, x, y);
    }

    /**
     * Draws up to three segments side by side. Each segment starts at x plus the measured widths
     * of the segments before it, so the value always follows the prefix exactly.
     */
    private void renderColoredMetric(class_332 context, String prefix, String value, String suffix,
            class_124 valueColor, int x, int y) {
        class_310 client = class_310.method_1551();

        context.method_27535(
                client.field_1772,
                class_2561.method_43470(prefix).method_27692(TEXT_COLOR),
                x, y,
                0xFFFFFF);

        int prefixWidth = client.field_1772.method_1727(prefix);
        context.method_27535(
                client.field_1772,
                class_2561.method_43470(value).method_27692(valueColor),
                x + prefixWidth, y,
                0xFFFFFF);

        // FPS passes an empty suffix and skips this step. "ms" takes the value's color, and any
        // other suffix takes TEXT_COLOR.
        if (!suffix.isEmpty()) {
            int valueWidth = client.field_1772.method_1727(value);
            class_124 suffixColor = suffix.equals("ms") ? valueColor : TEXT_COLOR;
            context.method_27535(
                    client.field_1772,
                    class_2561.method_43470(suffix).method_27692(suffixColor),
                    x + prefixWidth + valueWidth, y,
                    0xFFFFFF);
        }
    }

    /**
     * Tiers: 60 and above give field_1060, 30 to 59 give field_1054, and anything lower gives
     * field_1061. For example, 45 FPS returns field_1054.
     */
    private class_124 getColorForFps(int fps) {
        if (fps >= EXCELLENT_FPS)
            return class_124.field_1060;
        if (fps >= GOOD_FPS)
            return class_124.field_1054;
        return class_124.field_1061;
    }

    /**
     * Lower is better here: 100 or less gives field_1060, 101 to 200 gives field_1054, and above
     * 200 gives field_1061.
     */
    private class_124 getColorForPing(int ping) {
        if (ping <= EXCELLENT_PING)
            return class_124.field_1060;
        if (ping <= GOOD_PING)
            return class_124.field_1054;
        return class_124.field_1061;
    }

    private int[] calculatePosition(class_310 client) {
        // Both dimensions come from method_22683, whose values are used directly as coordinates
        // for drawing.
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        int posX = PADDING;
        int posY = PADDING;

        // Right and bottom anchors subtract a fixed 120×70 block plus PADDING, not the measured
        // size. On a 320×240 screen, BOTTOM_RIGHT gives (195, 165).
        switch (config.overlayPosition) {
            case TOP_RIGHT:
                posX = screenWidth - 120 - PADDING;
                break;
            case BOTTOM_LEFT:
                posY = screenHeight - 70 - PADDING;
                break;
            case BOTTOM_RIGHT:
                posX = screenWidth - 120 - PADDING;
                posY = screenHeight - 70 - PADDING;
                break;
            case TOP_LEFT:
            default:
                break;
        }

        return new int[] { posX, posY };
    }

    /**
     * Used for memory, which has one uncolored line, unlike the tiered metrics.
     */
    private void renderText(class_332 context, String text, int x, int y) {
        context.method_27535(
                class_310.method_1551().field_1772,
                class_2561.method_43470(text).method_27692(TEXT_COLOR),
                x, y, 0xFFFFFF);
    }

    /**
     * Divides by 2^30, so 1073741824 bytes gives 1.0 and 536870912 gives 0.5.
     */
    private float bytesToGb(long bytes) {
        return bytes / (1024f * 1024f * 1024f);
    }
}

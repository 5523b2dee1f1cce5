// Stand-in for the Fabric loader and the game: starts the mod's client entrypoints from fabric.mod.json,
// then plays the game's part from the commands on standard input, one a line.
package net.minecraft.client.main;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.util.*;
import me.shedaniel.autoconfig.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(open("/fabric.mod.json")).getAsJsonObject();
        // Only this mod's en_us file is loaded here; the game also loads its own and other mods'
        // translations.
        class_1074.EN_US.putAll(new Gson().fromJson(open("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json"),
                Map.class));
        // Only "client" entrypoints run here; Fabric runs "main" ones first.
        for (Object entrypoint : entrypoints(mod, "client"))
            ((ClientModInitializer) entrypoint).onInitializeClient();

        class_310 client = class_310.method_1551();
        ConfigScreen screen = null;
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            switch (words[0]) {
                case "join" -> {
                    client.field_1724 = new class_746();
                    client.field_1687 = new class_638();
                    client.networkHandler = new class_634();
                    if (words.length > 1)
                        client.networkHandler.playerList.put(client.field_1724.method_5667(),
                                new class_640(Integer.parseInt(words[1])));
                }
                case "leave" -> {
                    client.field_1724 = null;
                    client.field_1687 = null;
                    client.networkHandler = null;
                }
                case "fps" -> client.fps = Integer.parseInt(words[1]);
                case "window" -> {
                    client.window.scaledWidth = Integer.parseInt(words[1]);
                    client.window.scaledHeight = Integer.parseInt(words[2]);
                }
                case "keys" -> class_304.ALL.forEach(key -> System.out.println(class_1074.method_4662(key.translationKey)
                        + " (" + class_1074.method_4662(key.category) + "): " + (key.code < 0 ? "unbound" : (char) key.code)));
                case "bind" -> class_304.ALL.stream().filter(key -> key.translationKey.equals(words[1]))
                        .forEach(key -> key.code = words[2].toUpperCase().charAt(0));
                case "press" -> class_304.ALL.stream().filter(key -> key.code == words[1].toUpperCase().charAt(0))
                        .forEach(key -> key.timesPressed++);
                case "tick" -> ClientTickEvents.END_CLIENT_TICK.handlers.forEach(handler -> handler.onEndTick(client));
                case "render" -> {
                    class_332 context = new class_332();
                    // The tick delta is fixed at 1 here; the game passes the partial tick, between
                    // 0 and 1.
                    HudRenderCallback.EVENT.handlers.forEach(handler -> handler.onHudRender(context, 1f));
                }
                case "menu" -> {
                    screen = (ConfigScreen) ((ModMenuApi) entrypoints(mod, "modmenu").get(0))
                            .getModConfigScreenFactory().create(null);
                    System.out.println(screen.show());
                }
                case "click" -> System.out.println(screen.click(words[1]));
                case "save" -> {
                    screen.save();
                    screen = null;
                }
            }
        }
    }

    private static InputStreamReader open(String resource) {
        return new InputStreamReader(Main.class.getResourceAsStream(resource));
    }

    private static List<Object> entrypoints(JsonObject mod, String name) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        for (JsonElement className : mod.getAsJsonObject("entrypoints").getAsJsonArray(name))
            instances.add(Class.forName(className.getAsString()).getConstructor().newInstance());
        return instances;
    }
}

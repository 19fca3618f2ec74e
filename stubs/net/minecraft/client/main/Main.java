// Stand-in for the Minecraft client with Fabric Loader: starts the client entrypoints in fabric.mod.json,
// then plays a client tick for each line of standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import eu.midnightdust.lib.config.MidnightConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Instant;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class Main {
    public static final class_310 client = new class_310();

    public static void main(String[] args) throws Exception {
        start();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Main::line);
    }

    public static void start() throws Exception {
        // Runs only the "client" entrypoints, each built with its no-argument constructor, whereas
        // Fabric Loader runs "main" entrypoints first.
        for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream(
                "/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }
    }

    public static void line(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        class_2561 text = class_2561.method_43470(rest);
        boolean overlay = words[0].equals("overlay");
        try {
            switch (words[0]) {
                // A letter's GLFW key code is its upper-case character code.
                case "key" -> class_304.press(Character.toUpperCase(rest.charAt(0)));
                case "set" -> {
                    String[] entry = rest.split(" ", 2);
                    screen().set(entry[0], entry.length > 1 ? entry[1] : "");
                }
                case "close" -> client.method_1507(screen().parent);
                // Passes a null context and tick counter, which the real HUD never does.
                case "hud" -> HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(null, null));
                case "chat", "game", "overlay" -> {
                    if (words[0].equals("chat")
                            ? ClientReceiveMessageEvents.ALLOW_CHAT.listeners.stream().allMatch(listener ->
                                    listener.allowReceiveChatMessage(text, null, null, null, Instant.now()))
                            : ClientReceiveMessageEvents.ALLOW_GAME.listeners.stream().allMatch(listener ->
                                    listener.allowReceiveGameMessage(text, overlay))) {
                        System.out.println((overlay ? "[overlay] " : "[chat] ") + rest);
                    }
                }
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (Exception e) {
            System.out.println("cannot apply '" + line + "': " + e);
        }
        // Ticks once after every line, even one that failed, rather than on the game's fixed
        // clock.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }

    private static MidnightConfig.ConfigScreen screen() {
        if (client.field_1755 instanceof MidnightConfig.ConfigScreen screen) return screen;
        throw new IllegalStateException("no settings screen is open");
    }
}

/*
 * Client entry point that loads the stored settings and registers two key bindings. It wraps the
 * scoreboard HUD element and hooks the chat and game message events so that messages containing a
 * blocked word are dropped. Settings live in the static fields of MuteItSettings. A per-tick
 * handler reacts to key presses and compares those fields against a private snapshot, saving
 * through saveToManager whenever they differ. snapshotSettings must run after every save so the
 * same change is not saved again.
 */
package fenriro.muteit;

import eu.midnightdust.lib.config.MidnightConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import fenriro.muteit.gui.MuteItSettings;

public class MuteIt implements ClientModInitializer {

    /**
     * Read by the scoreboard wrapper on every render and kept equal to
     * MuteItSettings.showScoreboard by the tick handler.
     */
    public static boolean scoreboardVisible = true;

    private static class_304 toggleScoreboardKey;
    private static class_304 openSettingsKey;


    private static boolean lastEnabled;
    private static boolean lastFilterChat;
    private static boolean lastFilterHud;
    private static boolean lastShowScoreboard;
    private static List<String> lastBlockedWordsList = new ArrayList<>();

    @Override
    public void onInitializeClient() {
        MuteItSettings.loadFromManager();

        MidnightConfig.init("muteit", MuteItSettings.class);
        scoreboardVisible = MuteItSettings.showScoreboard;

        toggleScoreboardKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.muteit.toggle_scoreboard",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                "key.categories.muteit"
        ));
        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.muteit.open_settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                "key.categories.muteit"
        ));

        // The original element is kept and called only while scoreboardVisible is true, so hiding
        // skips drawing without removing the element.
        HudElementRegistry.replaceElement(VanillaHudElements.SCOREBOARD, scoreboard -> (context, tickCounter) -> {
            if (scoreboardVisible) scoreboard.render(context, tickCounter);
        });

        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) ->
                !isMuted(message, MuteItSettings.filterChat));
        // Returning false drops the message; overlay game messages follow filterHud, other game
        // messages follow filterChat.
        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) ->
                !isMuted(message, overlay ? MuteItSettings.filterHud : MuteItSettings.filterChat));

        // Without this snapshot the first tick would compare against the false and empty starting
        // values, and it would save at once if any setting is true.
        snapshotSettings();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // Loops while method_1436 returns true and toggles once per true result, so two
            // results in one tick leave the scoreboard as it was. Saving and then snapshotting
            // keeps the change check below from firing for the same toggle.
            while (toggleScoreboardKey.method_1436()) {
                scoreboardVisible = !scoreboardVisible;
                MuteItSettings.showScoreboard = scoreboardVisible;
                MuteItSettings.saveToManager();
                snapshotSettings();
            }

            while (openSettingsKey.method_1436()) {
                client.method_1507(MuteItSettings.getScreen(client.field_1755, "muteit"));
            }

            // Persist edits made through the settings screen
            if (hasSettingsChanged()) {
                MuteItSettings.saveToManager();
                snapshotSettings();
                scoreboardVisible = MuteItSettings.showScoreboard;
            }
        });
    }

    /**
     * Lowercases both the text and each blocked word with Locale.ROOT and tests for a substring,
     * so a blocked "Spam" mutes "no SPAMMING here". Returns false whenever the mod is disabled or
     * the given filter flag is off.
     */
    private static boolean isMuted(class_2561 message, boolean filter) {
        String text = message.getString().toLowerCase(Locale.ROOT);
        return MuteItSettings.enabled && filter && MuteItSettings.blockedWordsList.stream()
                .anyMatch(word -> text.contains(word.toLowerCase(Locale.ROOT)));
    }

    private static void snapshotSettings() {
        lastEnabled = MuteItSettings.enabled;
        lastFilterChat = MuteItSettings.filterChat;
        lastFilterHud = MuteItSettings.filterHud;
        lastShowScoreboard = MuteItSettings.showScoreboard;
        lastBlockedWordsList = new ArrayList<>(MuteItSettings.blockedWordsList);
    }

    /**
     * Compares the word lists element by element, so reordering the words counts as a change. A
     * null current list is treated as empty: against a two-word snapshot it reports a change by
     * size.
     */
    private static boolean hasSettingsChanged() {
        if (lastEnabled != MuteItSettings.enabled) return true;
        if (lastFilterChat != MuteItSettings.filterChat) return true;
        if (lastFilterHud != MuteItSettings.filterHud) return true;
        if (lastShowScoreboard != MuteItSettings.showScoreboard) return true;
        List<String> current = MuteItSettings.blockedWordsList != null ? MuteItSettings.blockedWordsList : new ArrayList<>();
        if (current.size() != lastBlockedWordsList.size()) return true;
        for (int i = 0; i < current.size(); i++) {
            if (!current.get(i).equals(lastBlockedWordsList.get(i))) return true;
        }
        return false;
    }
}

/*
 * Holds the settings as static fields that MidnightConfig shows on its screen through the Entry
 * annotations, and copies them to and from ConfigManager. The initializers here only apply until
 * loadFromManager replaces them with ConfigManager's values.
 */
package fenriro.muteit.gui;

import eu.midnightdust.lib.config.MidnightConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import fenriro.muteit.config.ConfigManager;

public class MuteItSettings extends MidnightConfig {

    @Entry(name = "gui.muteit.settings.enabled")
    public static boolean enabled = false;

    @Entry(name = "gui.muteit.settings.show_scoreboard")
    public static boolean showScoreboard = true;

    @Entry(name = "gui.muteit.settings.filter_chat")
    public static boolean filterChat = false;

    @Entry(name = "gui.muteit.settings.filter_hud")
    public static boolean filterHud = false;

    @Entry(name = "gui.muteit.settings.blocked_words_list")
    public static List<String> blockedWordsList = new ArrayList<>();

    /**
     * Replaces the field defaults with the stored values.
     */
    public static void loadFromManager() {
        ConfigManager.load();
        enabled = ConfigManager.isEnabled();
        showScoreboard = ConfigManager.isShowScoreboard();
        filterChat = ConfigManager.isFilterChat();
        filterHud = ConfigManager.isFilterHud();
        // Refills the existing list object instead of assigning a new one.
        blockedWordsList.clear();
        blockedWordsList.addAll(ConfigManager.getBlockedWords());
    }

    public static void saveToManager() {
        // Each setter saves the file, so one call writes it five times.
        ConfigManager.setEnabled(enabled);
        ConfigManager.setShowScoreboard(showScoreboard);
        ConfigManager.setFilterChat(filterChat);
        ConfigManager.setFilterHud(filterHud);

        // Trim entries, drop blanks and duplicates before storing
        List<String> cleaned = blockedWordsList.stream()
                .map(String::trim)
                .filter(s -> !s.isEmpty())
                .distinct()
                .collect(Collectors.toList());

        // Input [" spam ", "", "spam", "Ads", "ads"] becomes ["spam", "Ads", "ads"], since
        // distinct is case-sensitive. The field is refilled in place, so MuteIt's snapshot taken
        // after this save matches the stored words.
        blockedWordsList.clear();
        blockedWordsList.addAll(cleaned);
        ConfigManager.setBlockedWords(blockedWordsList);
    }
}

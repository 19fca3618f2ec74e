/*
 * Keeps one ConfigData instance in a static field and mirrors it as pretty-printed JSON via Gson
 * to muteit.json in the Fabric config directory. load must run before any getter or setter, since
 * configData is only assigned there. Each setter updates one field and rewrites the whole file
 * immediately.
 */
package fenriro.muteit.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("muteit.json");
    private static ConfigData configData;

    /**
     * Gson builds this class through its no-argument constructor, so keys missing from the file
     * keep these defaults.
     */
    public static class ConfigData {
        public boolean enabled = true;
        public boolean showScoreboard = true;
        public boolean filterChat = true;
        public boolean filterHud = true;
        public List<String> blockedWords = new ArrayList<>();
    }

    public static void load() {
        try {
            // A missing file gets defaults, which are also written out so the file exists next
            // time.
            if (!Files.exists(CONFIG_PATH)) {
                configData = new ConfigData();
                save();
                return;
            }

            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                configData = GSON.fromJson(reader, ConfigData.class);
            }

            // Gson returns null for an empty file; defaults are then used but not written.
            if (configData == null) {
                configData = new ConfigData();
            }
        } catch (IOException e) {
            // On a read error, defaults are used in memory and the file on disk is left untouched.
            e.printStackTrace();
            configData = new ConfigData();
        }
    }

    public static void save() {
        try {
            // Creates the directory if needed; write errors are printed and not thrown, so callers
            // cannot detect a failed save.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(configData, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isEnabled() {
        return configData.enabled;
    }

    public static void setEnabled(boolean value) {
        configData.enabled = value;
        save();
    }

    public static boolean isShowScoreboard() {
        return configData.showScoreboard;
    }

    public static void setShowScoreboard(boolean value) {
        configData.showScoreboard = value;
        save();
    }

    public static boolean isFilterChat() {
        return configData.filterChat;
    }

    public static void setFilterChat(boolean value) {
        configData.filterChat = value;
        save();
    }

    public static boolean isFilterHud() {
        return configData.filterHud;
    }

    public static void setFilterHud(boolean value) {
        configData.filterHud = value;
        save();
    }

    public static List<String> getBlockedWords() {
        // Returns a copy, and setBlockedWords stores a copy, so a caller's list and the stored
        // list do not share later edits.
        return new ArrayList<>(configData.blockedWords);
    }

    public static void setBlockedWords(List<String> words) {
        configData.blockedWords = new ArrayList<>(words);
        save();
    }
}

/*
 * Runs the mod end to end through Main: start clears config/muteit.json and runs the client
 * entrypoints once for the class, and play feeds command lines to Main.line while capturing what
 * they print. Each line is one client tick. Tests share the static MuteItSettings fields and the
 * one file, so most open the screen with key K and set the entries they rely on.
 */
package fenriro.muteit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.BeforeClass;
import org.junit.Test;

import fenriro.muteit.gui.MuteItSettings;

public class MuteItTest {
    private static final Path FILE = Path.of("config", "muteit.json");
    private static String firstFile;

    @BeforeClass
    public static void start() throws Exception {
        Files.deleteIfExists(FILE);
        Main.start();
        firstFile = Files.readString(FILE);
    }

    private static String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Main.line catches its own failures and prints them, so an error appears in the returned
        // text instead of ending the test.
        for (String line : lines) Main.line(line);
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void firstStartWritesDefaults() {
        assertTrue(firstFile.contains("\"enabled\": true"));
    }

    @Test
    public void keyKOpensSettingsOverTheOpenScreen() {
        String shown = play("key K", "key K", "close", "close", "close");
        // Each K opens a screen and prints it, and the first close reopens the settings screen
        // beneath and prints it again. That is three prints, and the split's leading empty piece
        // makes four. The second close goes back to no screen and prints nothing, and the third
        // close fails.
        assertEquals(4, shown.split("\\[screen]").length);
        assertTrue(shown.endsWith("no settings screen is open\n"));
    }

    @Test
    public void screenEditIsCleanedAndSavedNextTick() throws Exception {
        // The screen receives " spam, eggs,,spam " and splits it into " spam", " eggs", "" and
        // "spam ". The assertion expects the mod to trim the words and drop the empty one and the
        // repeat.
        play("key K", "set filterChat false", "set blockedWordsList  spam, eggs,,spam ", "close");
        assertEquals(List.of("spam", "eggs"), MuteItSettings.blockedWordsList);
        assertTrue(Files.readString(FILE).contains("\"filterChat\": false"));
    }

    @Test
    public void loadKeepsDefaultsForAnEmptyFileAndMissingFields() throws Exception {
        Files.writeString(FILE, "");
        MuteItSettings.loadFromManager();
        assertTrue(MuteItSettings.enabled);
        Files.writeString(FILE, "{\"enabled\": false}");
        MuteItSettings.loadFromManager();
        assertFalse(MuteItSettings.enabled);
        assertTrue(MuteItSettings.filterChat);
    }

    @Test
    public void keyBAndScreenToggleScoreboard() {
        play("key K", "set showScoreboard true", "close");
        assertEquals("[hud] scoreboard\n", play("hud"));
        assertEquals("", play("key B", "hud"));
        // Setting true only in memory makes the next assertion prove that key B wrote false to the
        // file.
        MuteItSettings.showScoreboard = true;
        MuteItSettings.loadFromManager();
        assertFalse(MuteItSettings.showScoreboard);
        assertEquals("[hud] scoreboard\n", play("key B", "hud"));
        play("key K", "set showScoreboard false", "close");
        assertEquals("", play("hud"));
    }

    @Test
    public void blockedWordDropsChatInAnyCase() {
        play("key K", "set enabled true", "set filterChat true", "set blockedWordsList Spam", "close");
        assertEquals("[chat] hello\n", play("chat SPAM here", "chat hello"));
    }

    @Test
    public void overlayFollowsFilterHudAndDisabledPassesAll() {
        play("key K", "set enabled true", "set filterChat true", "set filterHud false", "set blockedWordsList spam",
                "close");
        // With filterHud off the overlay line passes, while the non-overlay game message is
        // checked against filterChat and dropped.
        assertEquals("[overlay] spam\n", play("overlay spam", "game spam"));
        play("key K", "set filterChat false", "set filterHud true", "close");
        assertEquals("", play("overlay spam"));
        play("key K", "set enabled false", "close");
        assertEquals("[overlay] spam\n[chat] spam\n", play("overlay spam", "chat spam"));
    }
}

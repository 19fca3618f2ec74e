// Stand-in for Minecraft's KeyBinding (class_304): counts the presses the host queues for its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> KEYS = new ArrayList<>();
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        KEYS.add(this);
    }

    public static void press(int code) {
        for (class_304 key : KEYS) {
            if (key.code == code) key.timesPressed++;
        }
    }

    /** wasPressed */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}

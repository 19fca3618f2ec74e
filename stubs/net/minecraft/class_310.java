// Stand-in for MinecraftClient (class_310): holds the open screen and prints each screen it opens.
package net.minecraft;

public class class_310 {
    /** currentScreen */
    public class_437 field_1755;

    /** setScreen */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) System.out.println(screen);
    }
}

// Stand-in for Fabric API's HudElementRegistry: the HUD's elements by id.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

public final class HudElementRegistry {
    public static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        // Only the scoreboard is registered, whereas Fabric's registry holds every vanilla HUD
        // element.
        ELEMENTS.put(VanillaHudElements.SCOREBOARD, (context, tickCounter) -> System.out.println("[hud] scoreboard"));
    }

    public static void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
        ELEMENTS.put(id, replacer.apply(ELEMENTS.get(id)));
    }
}

// Stand-in for Fabric API's VanillaHudElements: the scoreboard's id alone.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

public final class VanillaHudElements {
    public static final class_2960 SCOREBOARD = new class_2960();
}

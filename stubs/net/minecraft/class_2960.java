// Stand-in for Minecraft's Identifier (class_2960): an id known by identity.
package net.minecraft;

public class class_2960 {
}

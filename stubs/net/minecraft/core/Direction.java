// Minecraft stand-in. Only the sides a double chest's halves join on.
package net.minecraft.core;

public enum Direction {
    EAST(1), WEST(-1);

    final int dx;

    Direction(int dx) { this.dx = dx; }
}

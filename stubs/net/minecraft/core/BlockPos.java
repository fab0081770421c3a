// Minecraft stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    public int m_123341_() { return x; }
    public int m_123343_() { return z; }

    public double m_123331_(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos m_7949_() { return this; }
    public BlockPos m_121945_(Direction direction) { return new BlockPos(x + direction.dx, y, z); }
}

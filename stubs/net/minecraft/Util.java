// Minecraft stand-in.
package net.minecraft;

public class Util {

    /** Milliseconds the host has moved the clock on. */
    public static long skipped;

    public static long m_137550_() { return System.nanoTime() / 1_000_000L + skipped; }
}

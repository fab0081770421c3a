package com.zallera.chestfinder.client;

import com.zallera.chestfinder.ContainerScanner;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;

/** Holds the containers currently highlighted on screen and fades them out over time. */
public final class Highlights {

    private static final List<ContainerScanner.Hit> HITS = new ArrayList<>();
    private static long shownAt;
    private static long expiresAt;

    private Highlights() {}

    public static void show(List<ContainerScanner.Hit> hits, int seconds) {
        HITS.clear();
        HITS.addAll(hits);
        shownAt = Util.m_137550_();
        // Long arithmetic in milliseconds: 12 seconds gives expiry 12000 ms after shownAt.
        expiresAt = shownAt + seconds * 1000L;
    }

    public static void clear() {
        HITS.clear();
    }

    public static List<ContainerScanner.Hit> active() {
        // Expiry is applied lazily whenever the hits are read; no timer clears them.
        if (!HITS.isEmpty() && Util.m_137550_() > expiresAt) {
            HITS.clear();
        }
        return HITS;
    }

    /** 1 while fresh, easing to 0 over the final second. */
    public static float opacity() {
        long remaining = expiresAt - Util.m_137550_();
        // Example: 500 ms left gives 0.5; more than 1000 ms gives 1; past expiry gives 0.
        return Math.max(0F, Math.min(1F, remaining / 1000F));
    }

    /** Milliseconds since the highlight appeared, for the pulse animation. */
    public static long age() {
        return Util.m_137550_() - shownAt;
    }
}

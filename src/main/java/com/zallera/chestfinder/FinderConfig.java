/*
 * Declares the mod's settings as two separate specs built in one static block: a server spec with
 * search radius, result cap and per-player cooldown, and a client spec with the highlight
 * duration. Each value has a default and an allowed range, and callers read it through get() where
 * it is used.
 */
package com.zallera.chestfinder;

import net.minecraftforge.common.ForgeConfigSpec;

public final class FinderConfig {

    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ForgeConfigSpec.IntValue SEARCH_RADIUS;
    public static final ForgeConfigSpec.IntValue MAX_RESULTS;
    public static final ForgeConfigSpec.IntValue COOLDOWN_TICKS;

    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ForgeConfigSpec.IntValue HIGHLIGHT_SECONDS;

    static {
        // Every define call must come before build(), and a built spec only covers entries defined
        // on its own builder, so the client value stays out of the server spec.
        ForgeConfigSpec.Builder server = new ForgeConfigSpec.Builder();
        SEARCH_RADIUS = server.comment("How far (in blocks) around the player containers are searched.")
                .defineInRange("searchRadius", 24, 4, 64);
        MAX_RESULTS = server.comment("Maximum number of containers highlighted per search (closest first).")
                .defineInRange("maxResults", 64, 1, 256);
        COOLDOWN_TICKS = server.comment("Minimum ticks between two searches by the same player (20 ticks = 1 second).")
                .defineInRange("cooldownTicks", 10, 0, 200);
        SERVER_SPEC = server.build();

        ForgeConfigSpec.Builder client = new ForgeConfigSpec.Builder();
        HIGHLIGHT_SECONDS = client.comment("How long found containers stay highlighted.")
                .defineInRange("highlightSeconds", 12, 2, 120);
        CLIENT_SPEC = client.build();
    }

    private FinderConfig() {}
}

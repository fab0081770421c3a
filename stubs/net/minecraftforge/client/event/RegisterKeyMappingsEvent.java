// Forge stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.*;

public record RegisterKeyMappingsEvent(Options options) {

    public void register(KeyMapping mapping) { options.keyMappings.add(mapping); }
}

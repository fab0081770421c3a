// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.BlockPos;

/**
 * A record, so position and level stay fixed, unlike a Minecraft player.
 */
public record ServerPlayer(ServerLevel m_284548_, BlockPos m_20183_, UUID m_20148_) {}

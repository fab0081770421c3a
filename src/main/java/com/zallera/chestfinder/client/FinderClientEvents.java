/*
 * Client-only event handlers that start searches and draw their results. Each client tick turns
 * presses of the find key into an opened FinderScreen, while the same key inside a container
 * screen searches directly for the hovered stack. During world rendering the hits held by
 * Highlights are merged per container, outlined with a pulsing, fading box and labelled with their
 * summed count.
 */
package com.zallera.chestfinder.client;

import com.zallera.chestfinder.ChestFinder;
import com.zallera.chestfinder.ContainerScanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ChestFinder.MODID, value = Dist.CLIENT)
public final class FinderClientEvents {

    private static final int HIGHLIGHT_COLOR = 0x3DE0FF;

    private FinderClientEvents() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase polls the key once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Each loop pass consumes one queued press; presses made while a screen is open or no
        // player exists are still drained, so they cannot open the finder later.
        while (FinderKeys.FIND.m_90859_()) {
            if (minecraft.f_91074_ != null && minecraft.f_91080_ == null) {
                minecraft.m_91152_(new FinderScreen());
            }
        }
    }

    /** Inside a container screen, pressing the key searches for the hovered item and closes the screen. */
    @SubscribeEvent
    public static void onScreenKey(ScreenEvent.KeyPressed.Post event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> containerScreen)
                || !FinderKeys.FIND.m_90832_(event.getKeyCode(), event.getScanCode())) {
            return;
        }
        // Only a slot holding an item triggers a search; hovering an empty slot or no slot leaves
        // the screen open and does nothing.
        Slot slot = containerScreen.getSlotUnderMouse();
        if (slot != null && slot.m_6657_()) {
            FinderScreen.requestItems(List.of(slot.m_7993_().m_41720_()));
            containerScreen.m_7379_();
        }
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        // active() also expires old hits, so this call alone stops drawing once the highlight time
        // has passed.
        List<ContainerScanner.Hit> hits = Highlights.active();
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        if (hits.isEmpty() || level == null) {
            return;
        }

        // Large chests hit twice (one position per half): merge whole containers into one label.
        Map<AABB, Integer> merged = new LinkedHashMap<>();
        // Both halves of a double chest resolve to the same union box, so their counts add up:
        // halves holding 10 and 5 items give one box labelled ×15. The linked map keeps the
        // scanner's closest-first order.
        for (ContainerScanner.Hit hit : hits) {
            merged.merge(boxFor(level, hit.pos()), hit.count(), Integer::sum);
        }

        Camera camera = event.getCamera();
        // If pulse stays between 0 and 1, the first alpha below swings between 0.10 and 0.22; fade
        // scales both alphas down to 0 during the last second.
        float pulse = 0.5F + 0.5F * Mth.m_14031_(Highlights.age() / 250F);
        float fade = Highlights.opacity();
        RenderUtil.drawBoxes(event.getPoseStack(), camera.m_90583_(), new ArrayList<>(merged.keySet()),
                HIGHLIGHT_COLOR, (0.10F + 0.12F * pulse) * fade, 0.9F * fade);

        if (minecraft.f_91066_.f_92062_) {
            return;
        }
        for (Map.Entry<AABB, Integer> entry : merged.entrySet()) {
            AABB box = entry.getKey();
            Vec3 anchor = new Vec3(box.m_82399_().f_82479_, box.f_82292_ + 0.35, box.m_82399_().f_82481_);
            // Grow the label with distance so it stays readable at the search radius.
            float scale = (float) Math.max(0.02, anchor.m_82554_(camera.m_90583_()) * 0.004);
            // Scale is distance times 0.004 with a floor of 0.02, so a box 5 blocks away gets 0.02
            // and one 24 blocks away gets 0.096.
            RenderUtil.drawLabel(event.getPoseStack(), camera, anchor,
                    List.of(Component.m_237113_("\u00D7" + entry.getValue()).m_130940_(ChatFormatting.AQUA)),
                    scale);
        }
    }

    /** World-space box covering the whole container: shape bounds, merged with a double neighbour. */
    private static AABB boxFor(ClientLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        AABB box = shapeBox(level, state, pos);
        // Only connected chest halves are extended, and only when the state carries the chest type
        // property, so other containers keep their own shape box.
        if (state.m_60734_() instanceof ChestBlock && state.m_61138_(ChestBlock.f_51479_)
                && state.m_61143_(ChestBlock.f_51479_) != ChestType.SINGLE) {
            BlockPos neighbour = pos.m_121945_(ChestBlock.m_51584_(state));
            box = box.m_82367_(shapeBox(level, level.m_8055_(neighbour), neighbour));
        }
        return box.m_82400_(0.003); // avoid z-fighting with the block faces
    }

    /**
     * Converts the block's shape to world space; an empty shape falls back to the full one-block
     * cell so the hit is still visible.
     */
    private static AABB shapeBox(ClientLevel level, BlockState state, BlockPos pos) {
        VoxelShape shape = state.m_60808_(level, pos);
        return shape.m_83281_() ? new AABB(pos) : shape.m_83215_().m_82338_(pos);
    }
}

/*
 * Drives the item finder end to end through ExampleGame: key presses, typed text, clicks and
 * packets go in, and the tests check the local player's action-bar messages, the lines a screen
 * draws, the boxes and labels of a world frame, played sounds and config values. Each test starts
 * a fresh world whose config folder is temporary, and logs out afterwards. openAndType, find and
 * sendResult are the shared ways in to the search screen, the server's request handler and the
 * client's result handling.
 */
package com.zallera.chestfinder;

import static org.junit.jupiter.api.Assertions.*;
import static standin.ExampleGame.*;

import com.zallera.chestfinder.ContainerScanner.Hit;
import com.zallera.chestfinder.client.FinderKeys;
import com.zallera.chestfinder.client.FinderScreen;
import com.zallera.chestfinder.network.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.Util;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import standin.ExampleGame;

class ChestFinderTest {

    private static final ResourceLocation DIAMOND_ID = new ResourceLocation("minecraft:diamond");

    /**
     * Receives any config file a test writes before startWorld, as the config test does with
     * chestfinder-server.toml.
     */
    @TempDir
    Path config;
    ExampleGame game;
    /**
     * The local player's action-bar list itself, so messages shown later in a test appear here
     * without fetching it again.
     */
    List<String> shown;

    @BeforeEach
    void start() {
        game = new ExampleGame(config);
        game.startWorld();
        shown = game.client.f_91074_.shown();
    }

    @AfterEach
    void stop() {
        game.logout();
    }

    /**
     * Closes any screen, presses Y and ticks so the search screen opens, then sends 64 backspaces
     * (key 259) to clear the query the screen keeps between openings. Lines are drawn with the
     * mouse at 133, 82, where the diamond query shows its match's tooltip.
     */
    private List<String> openAndType(String query) {
        game.client.m_91152_(null);
        game.press(KEY_Y);
        game.tick();
        for (int i = 0; i < 64; i++) {
            game.press(259);
        }
        game.type(query);
        return game.renderScreen(133, 82);
    }

    private void find(ResourceLocation... ids) {
        // Calls the request handler directly as though game.player had sent it, without encoding
        // the packet.
        new FindRequestPacket(List.of(ids)).handle(() -> new NetworkEvent.Context(game.player));
    }

    private void sendResult(List<Hit> hits) {
        // Sends results to game.player through the channel; 17 is the radius the no-results
        // message reports.
        FinderNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> game.player), new FindResultPacket(hits, 17));
    }

    @Test
    void yOpensTheSearchScreenWhichFiltersAndKeepsTheQuery() {
        assertTrue(game.client.f_91066_.keyMappings.contains(FinderKeys.FIND));
        game.press(KEY_Y);
        // Posting only a START-phase client tick does not open the screen; the game.tick inside
        // openAndType is what opens it.
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertNull(game.client.f_91080_);
        List<String> drawn = openAndType("diamond");
        assertFalse(game.client.f_91080_.m_7043_());
        // One match gives one item cell, the footer, the query box's text, the two buttons and the
        // hovered cell's tooltip.
        assertEquals(List.of("text Find items", "text Radius 24", "item minecraft:diamond",
                "text 1 matches: click one, or Enter for all", "text diamond", "text Find all", "text Cancel", "tooltip Diamond"), drawn);
        game.client.m_91152_(null);
        game.press(KEY_Y);
        game.tick();
        // Reopened without backspaces, so equal lines prove the query and its matches outlived
        // closing the screen.
        assertEquals(drawn, game.renderScreen(133, 82));
    }

    @Test
    void clickingACellFindsThatItemAndChimes() {
        game.buildExampleWorld();
        openAndType("diamond");
        // Clicking the diamond cell searches for diamond alone, closes the screen, reports the
        // totals and plays the chime.
        game.click(133, 82);
        assertNull(game.client.f_91080_);
        assertEquals(List.of("Found 23 items in 3 containers"), shown);
        assertEquals("minecraft:chime", game.client.m_91106_().played.get(0).sound().location());
    }

    @Test
    void enterFindsAllMatchesAndTheFrameShowsADoubleChestAsOneBox() {
        game.buildExampleWorld();
        openAndType("iron");
        game.press(KEY_ENTER);
        assertNull(game.client.f_91080_);
        assertEquals(List.of("Found 24 items in 2 containers"), shown);
        List<String> frame = game.renderFrame();
        // Fill, outline and label in that order, since drawBoxes fills before it outlines; the
        // outline spans two blocks on x (-4.44 to -2.56), so both chest halves share one box.
        assertEquals(3, frame.size());
        assertEquals("outline -4.44 -1.62 4.56 to -2.56 -0.74 5.44 colour 3DE0FF alpha 0.90", frame.get(1));
        assertEquals("label \u00D724 at -3.28 -0.39 5.00", frame.get(2));
    }

    @Test
    void yInAContainerScreenFindsTheHoveredItemOnly() {
        var chest = game.buildExampleWorld();
        var screen = new AbstractContainerScreen<>(null);
        game.client.m_91152_(screen);
        screen.hoveredSlot = new Slot(chest, 1);
        // With slot 1 hovered, Y neither closes the container screen nor starts a search.
        game.press(KEY_Y);
        assertEquals(screen, game.client.f_91080_);
        screen.hoveredSlot = new Slot(chest, 0);
        // Slot 0's item is searched on its own: the screen closes and one report follows.
        game.press(KEY_Y);
        assertNull(game.client.f_91080_);
        assertEquals(List.of("Found 24 items in 2 containers"), shown);
    }

    @Test
    void configValuesAreReadAndOutOfRangeOnesFallBack() throws Exception {
        assertEquals(12, FinderConfig.HIGHLIGHT_SECONDS.get());
        game.logout();
        // searchRadius 8 is in range and is read; maxResults 999 is out of range, so the default
        // of 64 is used.
        Files.writeString(config.resolve("chestfinder-server.toml"), "searchRadius = 8\nmaxResults = 999\n");
        game.startWorld();
        assertEquals(8, FinderConfig.SEARCH_RADIUS.get());
        assertEquals(64, FinderConfig.MAX_RESULTS.get());
    }

    @Test
    void scanSkipsUnloadedCornersAndLootReadsTwoLevelsDeepAndCutsNearestFirst() {
        game.container(0, 64, 2, CHEST, diamonds(1));
        game.container(20, 64, 20, CHEST, diamonds(2));
        game.container(-20, 64, 0, CHEST, diamonds(3));
        // x = -20 lies in chunk -2 (floor of -20/16), so that chest is in an unloaded chunk and
        // absent from the hits, as are (20,64,20) and the loot-table chest at (0,64,3).
        game.level.m_7726_().chunk(-2, 0).loaded = false;
        game.container(0, 64, 3, CHEST, diamonds(5)).lootTable = "loot";
        game.placeHandler(-5, 64, 0, diamonds(4));
        // The 2 diamonds in the outer shulker and the 3 in the one inside it count, giving 5; the
        // 100 one level deeper are not read.
        game.container(1, 64, 0, CHEST, shulker(diamonds(2), shulker(diamonds(3), shulker(diamonds(100)))));
        List<Hit> hits = List.of(new Hit(new BlockPos(1, 64, 0), 5), new Hit(new BlockPos(0, 64, 2), 1), new Hit(new BlockPos(-5, 64, 0), 4));
        assertEquals(hits, ContainerScanner.scan(game.player, Set.of(DIAMOND), 24, 64));
        // A limit of 2 keeps only the first two of the expected hits, in the same order.
        assertEquals(hits.subList(0, 2), ContainerScanner.scan(game.player, Set.of(DIAMOND), 24, 2));
    }

    @Test
    void requestsWithoutSenderOrWithNoneOrTooManyOrOnlyUnknownIdsSendNothing() {
        game.buildExampleWorld();
        new FindRequestPacket(List.of(DIAMOND_ID)).handle(() -> new NetworkEvent.Context(null));
        find();
        List<ResourceLocation> tooMany = Collections.nCopies(FindRequestPacket.MAX_ITEMS + 1, DIAMOND_ID);
        find(tooMany.toArray(ResourceLocation[]::new));
        find(new ResourceLocation("minecraft:air"), new ResourceLocation("test:unknown"));
        // Sending a list longer than MAX_ITEMS from the client throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> FinderNetwork.CHANNEL.sendToServer(new FindRequestPacket(tooMany)));
        assertEquals(List.of(), shown);
    }

    @Test
    void cooldownRefusesASecondSearchUntilItPassesOrThePlayerLogsOut() {
        game.buildExampleWorld();
        find(DIAMOND_ID);
        find(DIAMOND_ID);
        assertEquals(1, shown.size());
        // Logging out clears the cooldown, so the next find is reported at once.
        FORGE_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(game.player));
        find(DIAMOND_ID);
        game.level.gameTime = 9;
        find(DIAMOND_ID);
        // Game time 9 is still inside the cooldown started by the search after logout; 10 is past
        // it, giving the third report.
        game.level.gameTime = 10;
        find(DIAMOND_ID);
        assertEquals(3, shown.size());
    }

    @Test
    void queriesMatchNameIdPathOrNamespaceAndTheFooterSaysHowMany() {
        // 46 items in the test namespace, one more than the 45 the screen shows, so the footer
        // reports the cut.
        for (int i = 0; i < 46; i++) {
            ForgeRegistries.ITEMS.register(new ResourceLocation("test", "item" + i), new Item());
        }
        assertTrue(openAndType("iron ingot").contains("item minecraft:iron_ingot"));
        assertTrue(openAndType("_box").containsAll(List.of("item minecraft:shulker_box", "text 1 matches: click one, or Enter for all")));
        // An @ query matches by namespace, so @te matches all 46 test items.
        assertTrue(openAndType("@te").contains("text Showing 45 of 46 matches"));
        assertEquals(List.of("item test:item45"), openAndType("@test item45").stream().filter(line -> line.startsWith("item")).toList());
        assertTrue(openAndType("@zz").contains("text No matching items"));
        // A blank query draws no item cells and no match footer.
        assertFalse(openAndType(" ").stream().anyMatch(line -> line.startsWith("item") || line.contains("match")));
    }

    @Test
    void emptyCellsAndEnterWithoutMatchesSendNothingAndTheRadiusWaitsForTheConfig() {
        game.buildExampleWorld();
        openAndType("iron");
        // With this query 153, 82 is over an empty cell, so the click sends nothing; zz then
        // leaves no matches and Enter keeps the screen open.
        game.click(153, 82);
        game.type("zz");
        game.press(KEY_ENTER);
        assertTrue(game.client.f_91080_ instanceof FinderScreen);
        assertEquals(List.of(), shown);
        game.logout();
        // After logout no server config is loaded, and the screen draws no Radius line.
        game.client.m_91152_(new FinderScreen());
        assertFalse(game.renderScreen(0, 0).stream().anyMatch(line -> line.startsWith("text Radius")));
    }

    @Test
    void resultsComeThroughTheChannelAndFramesHideLabelsWithTheHudAndEndWhenClearedOrExpired() {
        List<Hit> hits = List.of(new Hit(new BlockPos(3, 64, 2), 5));
        sendResult(hits);
        // Hides the HUD for this frame only; the frame then holds the fill and outline but no
        // label.
        game.client.f_91066_.f_92062_ = true;
        List<String> frame = game.renderFrame();
        game.client.f_91066_.f_92062_ = false;
        // A full block at (3,64,2) lands at 2.50 to 3.50 on x, 1.50 to 2.50 on z and from -1.62 on
        // y, so the camera sits at x 0.5, y 65.62, z 0.5.
        assertEquals("outline 2.50 -1.62 1.50 to 3.50 -0.62 2.50 colour 3DE0FF alpha 0.90", frame.get(1));
        assertEquals(2, frame.size());
        sendResult(List.of());
        assertEquals(List.of(), game.renderFrame());
        // The empty result cleared the highlight and reported the radius 17 passed to sendResult.
        assertEquals(List.of("Found 5 items in 1 containers", "No matching containers within 17 blocks"), shown);
        sendResult(hits);
        // 12,001 ms is just past the 12-second highlight time (12,000 ms) that the config test
        // reads.
        Util.skipped += 12_001;
        assertEquals(List.of(), game.renderFrame());
    }
}

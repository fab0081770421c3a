// Stand-in for the host (Forge and the game): loads the mod, holds a small world, plays input. Tests use it too.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zallera.chestfinder.*;
import com.zallera.chestfinder.client.*;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public final class ExampleGame {

    public static final int KEY_Y = 89, KEY_ENTER = 257;
    /** Forge's own bus (MinecraftForge.EVENT_BUS in the game), beside each mod's bus. */
    public static final EventBus FORGE_BUS = new EventBus();

    public static final Item AIR = item("air", Items.f_41852_), DIAMOND = item("diamond", new Item()), IRON_INGOT = item("iron_ingot", new Item()),
            SHULKER_BOX = item("shulker_box", new Item());
    public static final BlockState CUBE = new BlockState(new Block(new AABB(0, 0, 0, 1, 1, 1))), CHEST = chest(ChestType.SINGLE);

    public final Minecraft client = Minecraft.m_91087_();
    public final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(ChestFinder.MODID);
    private final Path configDir;
    public ServerLevel level;
    public ServerPlayer player;

    /** Forge's start: the mod, each subscriber on the bus it names, the key mappings, the client config. */
    public ExampleGame(Path configDir) {
        this.configDir = configDir;
        new ChestFinder(context);
        // Only these three classes are registered, while Forge finds each @EventBusSubscriber
        // class by scanning the mod.
        for (Class<?> subscriber : List.of(FinderKeys.class, FinderClientEvents.class, ServerEvents.class)) {
            boolean modBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBus ? context.getModEventBus() : FORGE_BUS).register(subscriber);
        }
        context.getModEventBus().post(new RegisterKeyMappingsEvent(client.f_91066_));
        context.loadConfig(ModConfig.Type.CLIENT, configDir);
    }

    private static Item item(String path, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
    }

    public void startWorld() {
        // The config is read from the config folder here, while Forge reads server configs from
        // the world's serverconfig folder.
        context.loadConfig(ModConfig.Type.SERVER, configDir);
        level = new ServerLevel();
        player = new ServerPlayer(level, new BlockPos(0, 64, 0), UUID.randomUUID());
        client.f_91073_ = new ClientLevel();
        client.f_91074_ = new LocalPlayer(player, new ArrayList<>());
    }

    public void logout() {
        FORGE_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        context.loadConfig(ModConfig.Type.SERVER, null);
        client.m_91152_(null);
        client.f_91074_ = null;
    }

    public RandomizableContainerBlockEntity container(int x, int y, int z, BlockState state, ItemStack... stacks) {
        RandomizableContainerBlockEntity container = new RandomizableContainerBlockEntity(new BlockPos(x, y, z), 27);
        System.arraycopy(stacks, 0, container.items, 0, stacks.length);
        place(container, state);
        return container;
    }

    /** A block entity that is no Container and offers its stacks by the item-handler capability. */
    public void placeHandler(int x, int y, int z, ItemStack... stacks) {
        BlockEntity blockEntity = new BlockEntity(new BlockPos(x, y, z));
        blockEntity.capabilities.put(ForgeCapabilities.ITEM_HANDLER, new IItemHandler() {
            @Override
            public int getSlots() {
                return stacks.length;
            }

            @Override
            public ItemStack getStackInSlot(int slot) {
                return stacks[slot];
            }
        });
        place(blockEntity, CUBE);
    }

    private void place(BlockEntity blockEntity, BlockState state) {
        BlockPos pos = blockEntity.m_58899_();
        level.m_7726_().chunk(pos.x() >> 4, pos.z() >> 4).m_62954_().put(pos, blockEntity);
        // The state goes only to the client level and the block entity only to the server chunk,
        // while the game keeps both on each side.
        client.f_91073_.states.put(pos, state);
    }

    public static BlockState chest(ChestType type) {
        return new BlockState(new ChestBlock()).with(ChestBlock.f_51479_, type);
    }

    public static ItemStack diamonds(int count) {
        return new ItemStack(DIAMOND, count);
    }

    public static ItemStack shulker(ItemStack... contents) {
        ListTag items = new ListTag();
        for (ItemStack stack : contents) {
            items.add(stack.save());
        }
        return new ItemStack(SHULKER_BOX).setTag(new CompoundTag().put("BlockEntityTag", new CompoundTag().put("Items", items)));
    }

    public RandomizableContainerBlockEntity buildExampleWorld() {
        container(3, 64, 2, CHEST, diamonds(7));
        RandomizableContainerBlockEntity left = container(-4, 64, 5, chest(ChestType.LEFT), new ItemStack(IRON_INGOT, 16));
        container(-3, 64, 5, chest(ChestType.RIGHT), new ItemStack(IRON_INGOT, 8));
        container(6, 63, -5, CUBE, shulker(diamonds(12)));
        container(-6, 64, -3, CHEST, diamonds(3)).lootTable = "chests/dungeon";
        placeHandler(2, 65, -8, diamonds(4));
        container(20, 64, 0, CHEST, diamonds(9));
        level.m_7726_().chunk(1, 0).loaded = false;
        return left;
    }

    /** In game a key clicks key mappings; else the screen gets it, then Forge's Post event if unhandled. */
    public void press(int key) {
        Screen screen = client.f_91080_;
        if (screen == null) {
            KeyMapping.click(key);
        } else if (!screen.m_7933_(key, 0, 0)) {
            FORGE_BUS.post(new ScreenEvent.KeyPressed.Post(screen, key, 0, 0));
        }
    }

    public void type(String text) {
        text.chars().forEach(typed -> client.f_91080_.m_5534_((char) typed, 0));
    }

    public void click(double x, double y) {
        client.f_91080_.m_6375_(x, y, 0);
    }

    public void tick() {
        // The level's time rises before both client phases, which run back to back, while in the
        // game the server ticks apart from the client.
        level.gameTime++;
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public List<String> renderScreen(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        client.f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.drawn;
    }

    /** The boxes and labels of a frame at AFTER_TRANSLUCENT_BLOCKS, seen from the player's eyes. */
    public List<String> renderFrame() {
        LevelRenderer.DRAWN.clear();
        client.f_91062_.drawn.clear();
        // The camera is fixed at the eyes of a player standing at 0, 64, 0, while the game moves
        // it with the player each frame.
        Camera camera = new Camera(new Vec3(0.5, 65.62, 0.5));
        // Only this stage is posted, while Forge posts an event for each render stage of every
        // frame.
        FORGE_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), camera));
        List<String> drawn = new ArrayList<>(LevelRenderer.DRAWN);
        drawn.addAll(client.f_91062_.drawn);
        return drawn;
    }

    public static void main(String[] args) {
        ExampleGame game = new ExampleGame(Path.of("config"));
        game.startWorld();
        var doubleChestLeft = game.buildExampleWorld();

        game.press(KEY_Y);
        game.tick();
        game.type(args.length > 0 ? String.join(" ", args) : "diamond");
        print("search screen", game.renderScreen(133, 82));
        game.press(KEY_ENTER);
        printResult(game);

        AbstractContainerScreen<?> chestScreen = new AbstractContainerScreen<>(null);
        game.client.m_91152_(chestScreen);
        // The hovered slot is set directly here, while the game picks it from the mouse position.
        chestScreen.hoveredSlot = new Slot(doubleChestLeft, 0);
        for (int tick = 0; tick < 10; tick++) {
            game.tick(); // past the cooldown
        }
        game.press(KEY_Y);
        System.out.println("pressed Y over the iron ingots in a chest screen");
        printResult(game);
        game.logout();
    }

    private static void printResult(ExampleGame game) {
        print("action bar", game.client.f_91074_.shown());
        print("sounds", game.client.m_91106_().played);
        print("frame", game.renderFrame());
        game.client.f_91074_.shown().clear();
        game.client.m_91106_().played.clear();
    }

    private static void print(String heading, List<?> lines) {
        System.out.println(heading + ":");
        lines.forEach(line -> System.out.println("  " + line));
    }
}

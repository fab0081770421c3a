/*
 * A search screen over registry items: each init builds a catalogue with lowercased display names,
 * and every edit of the query box refilters it into matches. The first 45 matches fill a 9 by 5
 * grid; clicking a cell searches for that item, while Enter or the find-all button searches for
 * all matches, and both paths send a request through requestItems and close the screen. The query
 * survives reopening through a static field.
 */
package com.zallera.chestfinder.client;

import com.zallera.chestfinder.FinderConfig;
import com.zallera.chestfinder.network.FindRequestPacket;
import com.zallera.chestfinder.network.FinderNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class FinderScreen extends Screen {

    /**
     * Layout sizes in pixels: the panel is 10*2 + 9*20 = 200 wide and 84 + 5*20 = 184 high, and
     * the grid starts 44 below the panel top, an offset shared by click mapping and rendering.
     */
    private static final int COLUMNS = 9;
    private static final int ROWS = 5;
    private static final int CELL = 20;
    private static final int PADDING = 10;
    private static final int GRID_OFFSET = 44;

    private static final int PANEL = 0xEE15171C;
    private static final int BORDER = 0xFF3C4250;
    private static final int MUTED = 0xFF8A93A6;
    private static final int ACCENT_FILL = 0x553DE0FF;

    private record Entry(Item item, ItemStack stack, ResourceLocation id, String name) {}

    /**
     * Static, so the last typed query is restored the next time the screen opens; updateMatches
     * writes it on every change.
     */
    private static String lastQuery = "";

    private final List<Entry> catalog = new ArrayList<>();
    private List<Entry> matches = List.of();
    private EditBox search;

    private int left;
    private int top;
    private int panelWidth;
    private int panelHeight;

    public FinderScreen() {
        super(Component.m_237115_("chestfinder.screen.title"));
    }

    /** Sends a find request for the registry ids of the given items. */
    public static void requestItems(List<Item> items) {
        List<ResourceLocation> ids = new ArrayList<>();
        for (Item item : items) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            // Items without a registry id are skipped and at most FindRequestPacket.MAX_ITEMS ids
            // are kept, the rest dropped; nothing is sent when no id remains.
            if (id != null && ids.size() < FindRequestPacket.MAX_ITEMS) {
                ids.add(id);
            }
        }
        if (!ids.isEmpty()) {
            FinderNetwork.CHANNEL.sendToServer(new FindRequestPacket(ids));
        }
    }

    @Override
    protected void m_7856_() {
        // Rebuilt on every init, including resizes, and the panel position is recomputed to centre
        // on the current size.
        buildCatalog();
        panelWidth = PADDING * 2 + COLUMNS * CELL;
        panelHeight = 84 + ROWS * CELL;
        left = (f_96543_ - panelWidth) / 2;
        top = (f_96544_ - panelHeight) / 2;

        search = new EditBox(f_96547_, left + PADDING, top + 22, panelWidth - PADDING * 2, 16,
                Component.m_237115_("chestfinder.screen.search"));
        search.m_94199_(64);
        // The value is set before the responder is attached, so it does not trigger updateMatches;
        // the explicit call at the end of init fills matches instead.
        search.m_94144_(lastQuery);
        search.m_94151_(this::updateMatches);
        m_142416_(search);
        m_264313_(search);

        // Two equal buttons with a 4-pixel gap: (200 - 20 - 4) / 2 = 88 pixels each, placed 26
        // above the panel bottom.
        int buttonWidth = (panelWidth - PADDING * 2 - 4) / 2;
        int buttonY = top + panelHeight - 26;
        m_142416_(Button.m_253074_(Component.m_237115_("chestfinder.screen.find_all"),
                b -> findAll()).m_252987_(left + PADDING, buttonY, buttonWidth, 18).m_253136_());
        m_142416_(Button.m_253074_(CommonComponents.f_130656_,
                b -> m_7379_()).m_252987_(left + PADDING + buttonWidth + 4, buttonY, buttonWidth, 18).m_253136_());

        updateMatches(search.m_94155_());
    }

    private void buildCatalog() {
        catalog.clear();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item == Items.f_41852_) {
                continue;
            }
            ItemStack stack = new ItemStack(item);
            String name;
            try {
                // Lowercasing with the root locale matches the query's normalisation, so matching
                // is case-insensitive whatever the user's locale.
                name = stack.m_41786_().getString().toLowerCase(Locale.ROOT);
            } catch (RuntimeException ex) {
                name = ""; // a broken registry entry must not block the whole catalogue
            }
            catalog.add(new Entry(item, stack, ForgeRegistries.ITEMS.getKey(item), name));
        }
    }

    private void updateMatches(String query) {
        lastQuery = query;
        String normalized = query.trim().toLowerCase(Locale.ROOT);
        if (normalized.isEmpty()) {
            matches = List.of();
            return;
        }

        String namespace = null;
        // A leading @ selects a namespace prefix up to the first space: "@mine dia" keeps ids
        // whose namespace starts with "mine" and whose name or path contains "dia", and a lone "@"
        // leaves both parts empty, matching the whole catalogue.
        if (normalized.startsWith("@")) {
            int space = normalized.indexOf(' ');
            namespace = space < 0 ? normalized.substring(1) : normalized.substring(1, space);
            normalized = space < 0 ? "" : normalized.substring(space + 1).trim();
        }

        List<Entry> found = new ArrayList<>();
        for (Entry entry : catalog) {
            if (namespace != null && !entry.id().m_135827_().startsWith(namespace)) {
                continue;
            }
            // Both the display name and the id path are searched, so either the visible name or
            // the registry path finds the item.
            if (!normalized.isEmpty() && !entry.name().contains(normalized)
                    && !entry.id().m_135815_().contains(normalized)) {
                continue;
            }
            found.add(entry);
        }
        matches = found;
    }

    private void findAll() {
        if (matches.isEmpty()) {
            return;
        }
        // Every match is requested, not only the 45 shown, though requestItems caps the list at
        // MAX_ITEMS.
        requestItems(matches.stream().map(Entry::item).toList());
        m_7379_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter or numpad Enter searches for all matches.
        if (keyCode == 257 || keyCode == 335) {
            findAll();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // floor rather than an int cast keeps points just left of or above the grid negative: an
        // offset of -5 pixels gives -1 instead of 0.
        int col = (int) Math.floor((mouseX - left - PADDING) / CELL);
        int row = (int) Math.floor((mouseY - top - GRID_OFFSET) / CELL);
        if (col >= 0 && col < COLUMNS && row >= 0 && row < ROWS) {
            // Cells are numbered row by row, so row 1, column 2 is index 11; empty cells past the
            // matches fall through to the default click handling.
            int index = row * COLUMNS + col;
            if (index < matches.size()) {
                requestItems(List.of(matches.get(index).item()));
                m_7379_();
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280509_(left, top, left + panelWidth, top + panelHeight, PANEL);
        graphics.m_280637_(left, top, panelWidth, panelHeight, BORDER);

        graphics.m_280614_(f_96547_, f_96539_, left + PADDING, top + 8, 0xFFFFFFFF, false);
        Component radius = radiusText();
        graphics.m_280614_(f_96547_, radius, left + panelWidth - PADDING - f_96547_.m_92852_(radius),
                top + 8, MUTED, false);

        // Item grid: empty cells are drawn as well.
        int gridTop = top + GRID_OFFSET;
        // At most 45 stacks are drawn, and hover only counts over filled cells, so empty cells
        // never highlight or show a tooltip.
        int shown = Math.min(matches.size(), COLUMNS * ROWS);
        Entry hovered = null;
        for (int i = 0; i < COLUMNS * ROWS; i++) {
            int cx = left + PADDING + (i % COLUMNS) * CELL;
            int cy = gridTop + (i / COLUMNS) * CELL;
            boolean over = i < shown
                    && mouseX >= cx && mouseX < cx + CELL
                    && mouseY >= cy && mouseY < cy + CELL;
            graphics.m_280509_(cx + 1, cy + 1, cx + CELL - 1, cy + CELL - 1, over ? ACCENT_FILL : 0x18FFFFFF);
            if (i < shown) {
                graphics.m_280480_(matches.get(i).stack(), cx + 2, cy + 2);
                if (over) {
                    hovered = matches.get(i);
                }
            }
        }

        Component footer = footerText();
        graphics.m_280614_(f_96547_, footer, left + PADDING, gridTop + ROWS * CELL + 3, MUTED, false);

        // Widgets are drawn after the panel so they sit on top of it, and the hint and tooltip
        // come after them so nothing covers those.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        if (search.m_94155_().isEmpty()) {
            graphics.m_280614_(f_96547_, Component.m_237115_("chestfinder.screen.hint"),
                    search.m_252754_() + 4, search.m_252907_() + 4, 0xFF5E6573, false);
        }
        if (hovered != null) {
            graphics.m_280153_(f_96547_, hovered.stack(), mouseX, mouseY);
        }
    }

    private Component footerText() {
        String query = search.m_94155_();
        // The footer follows the raw box text, so a blank box shows nothing; above 45 matches it
        // reports 45 of the total.
        if (query.isBlank()) {
            return Component.m_237119_();
        }
        if (matches.isEmpty()) {
            return Component.m_237115_("chestfinder.screen.no_matches");
        }
        if (matches.size() > COLUMNS * ROWS) {
            return Component.m_237110_("chestfinder.screen.showing", COLUMNS * ROWS, matches.size());
        }
        return Component.m_237110_("chestfinder.screen.click_or_enter", matches.size());
    }

    private static Component radiusText() {
        // Reading the value can throw IllegalStateException before the server config is loaded;
        // the radius text is then left empty.
        try {
            return Component.m_237110_("chestfinder.screen.radius", FinderConfig.SEARCH_RADIUS.get());
        } catch (IllegalStateException notLoadedYet) {
            return Component.m_237119_();
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}

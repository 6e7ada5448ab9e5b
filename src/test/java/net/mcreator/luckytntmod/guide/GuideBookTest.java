/*
 * Drives the guide book the way a player would and checks where it goes and what it draws. join()
 * builds a world and player and points the client at them, and leave() undoes that, so every test
 * starts with no screen open. The helpers build on one another. open() and click() change the
 * page, and both confirm the result through page(). render() records what one frame draws, and
 * drawsPageNumber() and drawsIcon() read that record. The tests use these helpers to follow the
 * manual, the arrows, the home button, the contents links, every icon, every button against TABLE,
 * and the text shown on every page.
 */
package net.mcreator.luckytntmod.guide;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import Custom.blocks.BlockRegistry;
import Custom.gui.GUIButtonNoBackground;
import Custom.gui.GUIHomeButton;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.item.TNTInstructionManualItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.ChangePageButton;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/** The guide book: the manual opens it, its buttons turn the pages, pages draw text and icons, Escape closes it. */
class GuideBookTest {
    /** Page n is PAGES[n - 1] (its Gui class is PAGES[n - 1] + "Gui", its screen + "GuiWindow"). */
    private static final String[] PAGES = { "GuideBook", "GuideBook1", "GuideBook2", "GuideBookTNT", "GuideBookTNT1", "GuideBookTNT3",
            "GuideBookTNT4", "GuideBookTNT5", "GuideBookTNT6", "GuideBookTNT7", "GuideBookTNT8", "GuideBookTNT9", "GuideBookTNT10",
            "GuideBookTNT11", "GuideBookTNT12", "GuideBookTNT13", "GuideBookTNT14", "GuideBookTNT1b", "GuideBookGodTNT",
            "GuideBookGodTNT1", "GuideBookGodTNT2", "GuideBookGodTNT3", "GuideBookGodTNT4", "GuideBookTNT2", "GuideBookDDTNT",
            "GuideBookDDTNT1", "GuideBookDDTNT2", "GuideBookDynamite", "GuideBookDynamite1", "GuideBookDynamite2",
            "GuideBookDynamite3", "GuideBookCommands", "GuideBookDisasters", "GuideBookOtherItems", "GuideBookEntities",
            "GuideBookEntities1" };
    /** Navigation table (notes/gui.md section 2): "page: button id>target page ...". */
    private static final String[] TABLE = { "1: 1>2", "2: 0>1 1>3", "3: 0>2 1>4 2>18 3>24 4>28 5>32 6>33 7>34 8>35",
            "4: 0>3 1>5 2>6 3>7 4>8 5>9 6>10 7>11 8>12 9>13 10>14 11>15", "5: 0>4 2>15 3>16 4>17", "6: 0>4 1>7",
            "7: 0>6 1>8 2>4", "8: 0>7 1>9 2>4", "9: 0>8 1>10 2>4", "10: 0>9 1>11 2>4", "11: 0>10 1>12 2>4", "12: 0>11 1>13 2>4",
            "13: 0>12 1>14 2>4", "14: 0>13 1>15 2>4", "15: 0>14 1>16 2>4", "16: 0>15 1>17 2>5", "17: 0>16 2>5",
            "18: 0>3 2>19 3>20 4>21 5>22 6>23", "19: 0>18 1>20", "20: 0>18 1>19 2>21", "21: 0>18 1>20 2>22", "22: 0>18 1>21 2>23",
            "23: 0>18 1>22", "24: 0>3 2>25 3>26 4>27", "25: 0>24 2>26", "26: 0>24 1>25 2>27", "27: 0>24 1>26",
            "28: 0>3 2>29 3>30 4>31", "29: 0>28 2>30", "30: 0>28 1>29 2>31", "31: 0>28 1>30", "32: 0>3", "33: 0>3", "34: 0>3",
            "35: 0>3 1>36", "36: 0>35" };

    /**
     * One client object is used by the whole class, and join() and leave() set and clear its
     * player, world and screen fields around each test.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    private ServerWorld world;
    private ServerPlayerEntity player;

    /** A player joins a world; this JVM's client is that player's. */
    @BeforeEach
    void join() {
        // The argument passed to withFloor differs from test to test; this test uses 0 because it
        // never touches the floor.
        world = TestWorlds.withFloor(0);
        player = new ServerPlayerEntity(world, "reader");
        player.func_70107_b(0.5, 64, 0.5);
        world.func_217376_c(player);
        // Clears any screen left open, so the first page() after useManual() sees only the book
        // that the manual opened.
        mc.func_147108_a(null);
        mc.field_71439_g = new ClientPlayerEntity(mc, player);
        mc.field_71441_e = world;
        // The supplier hands out this test's server player; leave() resets it to return null so
        // that a later test cannot reach this player.
        SimpleChannel.clientPlayer = () -> player;
    }

    @AfterEach
    void leave() {
        mc.func_147108_a(null);
        mc.field_71439_g = null;
        mc.field_71441_e = null;
        SimpleChannel.clientPlayer = () -> null;
    }

    private void useManual() {
        ItemStack manual = new ItemStack(TNTInstructionManualItem.block);
        player.func_184611_a(Hand.MAIN_HAND, manual);
        // Uses the item through its own item object with the stack in the main hand, as a
        // right-click would; the tests expect this to open page 1.
        manual.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
    }

    /** The page shown: its number from the open screen's class, checked against the number the player's data holds. */
    private int page() {
        Screen screen = mc.field_71462_r;
        assertNotNull(screen, "no page open");
        String name = screen.getClass().getSimpleName();
        // Removes the "GuiWindow" suffix and finds the rest in PAGES, adding 1 because pages count
        // from 1. For example, "GuideBookTNT1GuiWindow" gives "GuideBookTNT1", which is index 4,
        // so this is page 5. A class that is not in PAGES gives 0.
        int n = Arrays.asList(PAGES).indexOf(name.substring(0, name.length() - "GuiWindow".length())) + 1;
        // The stored "page" value is read as a number and must agree with the screen class, so a
        // page whose screen and stored number disagree fails here.
        assertEquals(n, (int) player.getPersistentData().func_74769_h("page"), "stored page on " + name);
        return n;
    }

    private void open(int page) throws Exception {
        // Calls the page Gui class's static open(player, x, y, z) by reflection, with the position
        // 0, 64, 0; page 24, for example, loads "...gui.GuideBookTNT2Gui".
        Class.forName("net.mcreator.luckytntmod.gui." + PAGES[page - 1] + "Gui")
                .getMethod("open", PlayerEntity.class, int.class, int.class, int.class).invoke(null, player, 0, 64, 0);
        assertEquals(page, page());
    }

    private Widget button(Predicate<Widget> kind) {
        // Takes the first widget that matches, in the screen's button order, so a predicate that
        // several widgets satisfy picks the earliest one.
        for (Widget w : mc.field_71462_r.buttons())
            if (kind.test(w))
                return w;
        // page() is called inside the message, so when the open screen is not a known page the
        // failure reports that first.
        throw new AssertionError("no such button on page " + page());
    }

    private int click(Widget w) {
        // Clicks at 2 past the widget's two stored coordinates, so the point lands inside it; the
        // click must be handled, and page() then reports and checks the page it led to.
        assertTrue(mc.field_71462_r.func_231044_a_(w.field_230690_l_ + 2, w.field_230691_m_ + 2, 0), "click missed " + w);
        return page();
    }

    /** Renders the open page and returns the strings drawn. */
    private List<String> render() {
        // Both recorders are cleared first, so the returned strings and the icons that drawsIcon()
        // later reads come from this one render only.
        mc.field_71466_p.drawn.clear();
        mc.func_175599_af().guiItems.clear();
        mc.field_71462_r.func_230430_a_(new MatrixStack(), 200, 120, 0);
        List<String> texts = new ArrayList<>();
        for (FontRenderer.Text t : mc.field_71466_p.drawn)
            texts.add(t.text);
        return texts;
    }

    private boolean drawsPageNumber(int page) {
        render();
        for (FontRenderer.Text t : mc.field_71466_p.drawn)
            if (t.text.equals(Integer.toString(page)) && t.y == (240 - 180) / 2 + 165)
                return true;
        return false;
    }

    /**
     * Reads only the icons recorded by the most recent render(), so a call to render() or
     * drawsPageNumber() must come first.
     */
    private boolean drawsIcon(Item item) {
        for (ItemRenderer.Icon icon : mc.func_175599_af().guiItems)
            if (icon.stack.func_77973_b() == item)
                return true;
        return false;
    }

    @Test
    void theManualOpensTheBookAtPageOneWhereverItWasLeft() throws Exception {
        useManual();
        // On the first pass the book is already at page 1 from the useManual() above; on the
        // second pass it is first moved to page 9, to show that reopening does not resume where it
        // was left.
        for (int leftAt : new int[] { 1, 9 }) {
            if (leftAt > 1)
                open(leftAt);
            // Closes the book with the same key press escapeClosesTheBook checks, so the manual
            // opens a fresh screen.
            mc.field_71462_r.func_231046_a_(256, 0, 0);
            useManual();
            assertEquals(1, page());
            assertTrue(drawsPageNumber(1));
        }
    }

    @Test
    void forwardTurnsToTheNextPage() {
        useManual();
        assertEquals(2, click(button(w -> w instanceof ChangePageButton && ((ChangePageButton) w).isForward())));
        assertTrue(drawsPageNumber(2));
    }

    @Test
    void backTurnsToThePreviousPage() throws Exception {
        open(8);
        assertEquals(7, click(button(w -> w instanceof ChangePageButton && !((ChangePageButton) w).isForward())));
        assertTrue(drawsPageNumber(7));
    }

    @Test
    void homeGoesToTheSectionIndex() throws Exception {
        open(21);
        assertEquals(18, click(button(w -> w instanceof GUIHomeButton)));
        assertTrue(drawsPageNumber(18));
    }

    @Test
    void aContentsLinkOpensItsTopic() throws Exception {
        open(3);
        assertEquals(28, click(button(w -> "Dynamite".equals(w.func_230458_i_().getString()))));
        assertTrue(drawsPageNumber(28));
    }

    /** Every icon on the five index pages opens the page that describes it (the 40 plain dynamites share the generic page). */
    @Test
    void eachIconOpensThePageShowingIt() throws Exception {
        int icons = 0;
        for (int index : new int[] { 4, 5, 18, 24, 28 }) {
            open(index);
            // The button list is fetched again by index on each pass, because every click and
            // every reopen replaces the screen.
            for (int i = 0; i < mc.field_71462_r.buttons().size(); i++) {
                Widget w = mc.field_71462_r.buttons().get(i);
                Item item = w instanceof GUIButtonNoBackground ? ((GUIButtonNoBackground) w).getItem() : null;
                if (item == null)
                    continue;
                icons++;
                int target = click(w);
                // drawsPageNumber() also renders the target, which fills the icon record that
                // drawsIcon() reads on the next line.
                assertTrue(drawsPageNumber(target));
                // Page 29 is the shared page for plain dynamites, so icons on index 28 that lead
                // there are excused from having their own icon drawn.
                assertTrue(drawsIcon(item) || index == 28 && target == 29, item + " on page " + index + " led to page " + target);
                open(index);
            }
        }
        // The sums follow the order of the index list above: 63 icons on page 4, 19 on page 5, 29
        // on page 18, 20 on page 24 and 50 on page 28, 181 in all.
        assertEquals(63 + 19 + 29 + 20 + 50, icons);
    }

    /** The buttons on screen of each page reach exactly the targets of the table. */
    @Test
    void everyButtonOfEveryPageFollowsTheTable() throws Exception {
        for (String row : TABLE) {
            // The regex splits "3: 0>2 1>4" into "3", "0>2" and "1>4", so the first cell is the
            // page number and the rest are button cells.
            String[] cells = row.split(":? ");
            int page = Integer.parseInt(cells[0]);
            Set<Integer> targets = new TreeSet<>(), reached = new TreeSet<>();
            for (int c = 1; c < cells.length; c++)
                targets.add(Integer.parseInt(cells[c].split(">")[1]));
            open(page);
            // The count is taken once per page. Reopening the page before each click makes index i
            // refer to the same button again, provided the order is the same on every open.
            int buttons = mc.field_71462_r.buttons().size();
            for (int i = 0; i < buttons; i++) {
                reached.add(click(mc.field_71462_r.buttons().get(i)));
                open(page);
            }
            assertEquals(targets, reached, "buttons of page " + page);
        }
    }

    /** Every page draws its text translated (no raw key), its number, and the TNT pages their icons. */
    @Test
    void pagesDrawTranslatedTextAndIcons() throws Exception {
        LanguageMap lang = LanguageMap.func_74808_a();
        for (int page = 1; page <= PAGES.length; page++) {
            open(page);
            List<String> texts = render();
            for (String text : texts)
                assertFalse(text.matches("[a-z]+(\\.[a-z0-9_]+)+"), "raw key " + text + " on page " + page);
            assertTrue(drawsPageNumber(page));
            // Page 1 is the only page not required to show the book title.
            if (page > 1)
                assertTrue(texts.contains(lang.func_230503_a_("gui.guide.guidename")), "title on page " + page);
        }
        open(4);
        render();
        // Page 4 should draw 63 icons, the same count eachIconOpensThePageShowingIt clicks on it.
        assertEquals(63, mc.func_175599_af().guiItems.size());
        open(7);
        assertTrue(render().contains(lang.func_230503_a_("gui.tnt.ocean")));
        assertEquals(8, mc.func_175599_af().guiItems.size());
        assertTrue(drawsIcon(Item.func_150898_a(BlockRegistry.ocean_tnt)));
    }

    @Test
    void escapeClosesTheBook() {
        useManual();
        // The key press must be reported as handled, the screen must be gone afterwards, and key
        // repeat must be left off.
        assertTrue(mc.field_71462_r.func_231046_a_(256, 0, 0));
        assertNull(mc.field_71462_r);
        assertFalse(mc.field_195559_v.isRepeatEvents());
    }
}

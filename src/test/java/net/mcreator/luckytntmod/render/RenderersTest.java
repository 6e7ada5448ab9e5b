/*
 * Checks that the client-side renderers draw the mod's entities. Drawing goes into a recording
 * IRenderTypeBuffer.Impl whose draws can be filtered by kind ("block", "item", "name"); each draw
 * carries what was drawn, its overlay and its pose. The static block loads the mod once and hooks
 * RenderNameplateEvent, so a test can force the event's result through nameplateAnswer. render
 * draws one entity and checks that the matrix stack ends empty. light places a TNT block at AT and
 * ignites it to get the primed entity the tests then draw.
 */
package net.mcreator.luckytntmod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import Custom.blocks.BlockRegistry;
import Custom.blocks.TunnelingTNTBlock;
import Custom.blocks.state.LTMBlockStateProperties;
import Custom.blocks.state.StructureTNTStructure;
import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.mcreator.luckytntmod.TestWorlds;
import net.mcreator.luckytntmod.entity.MeteorEntity;
import net.mcreator.luckytntmod.entity.PrimedAnimalKingdomEntity;
import net.mcreator.luckytntmod.entity.PrimedDividingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedItemFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedPickyTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedPulsarTNTEntity;
import net.mcreator.luckytntmod.item.DynamiteItem;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TNTBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod's renderers, bound on ModelRegistryEvent by loading the mod, drawing entities into a recording buffer. */
class RenderersTest {
    /**
     * Where light places each block, on top of the floor.
     */
    static final BlockPos AT = new BlockPos(0, 64, 0);
    /** What the RenderNameplateEvent listener answers; null leaves the event untouched. */
    static Event.Result nameplateAnswer;

    static {
        TestWorlds.load();
        // Registered once for the whole class. nameplateAnswer is a shared static, so any test
        // that sets it must put it back to null, as the nameplate test does in its finally block.
        MinecraftForge.EVENT_BUS.addListener((RenderNameplateEvent e) -> {
            if (nameplateAnswer != null)
                e.setResult(nameplateAnswer);
        }, RenderNameplateEvent.class);
    }

    /**
     * Each call uses a new buffer and matrix stack, so one entity's draws never mix with
     * another's.
     */
    static IRenderTypeBuffer.Impl render(Entity entity, float partialTicks) {
        IRenderTypeBuffer.Impl buffer = new IRenderTypeBuffer.Impl();
        MatrixStack ms = new MatrixStack();
        Minecraft.func_71410_x().func_175598_ae().render(entity, partialTicks, ms, buffer, 15728880);
        // A depth other than 0 means the renderer pushed a pose it never popped, which would shift
        // whatever is drawn after it.
        assertEquals(0, ms.depth(), entity + " left pushed poses");
        return buffer;
    }

    /**
     * Fails unless the entity drew exactly one block, and returns that draw for its state, overlay
     * and pose.
     */
    static IRenderTypeBuffer.Draw block(Entity entity) {
        List<IRenderTypeBuffer.Draw> blocks = render(entity, 0).of("block");
        assertEquals(1, blocks.size(), entity + " drew " + blocks);
        return blocks.get(0);
    }

    /** Puts the state at AT and lights it as flint and steel would; returns the primed TNT. */
    static TNTEntity light(ServerWorld world, BlockState state) {
        // Marks every existing entity removed first, so the TNT found below can only be the one
        // this call primes.
        for (Entity e : TestWorlds.entities(world))
            e.func_70106_y(); // removed ones stay listed until the next tick
        // Puts the block at AT with flag 3 and calls catchFire with no face and no igniter.
        world.func_180501_a(AT, state, 3);
        ((TNTBlock) state.func_177230_c()).catchFire(state, world, AT, null, null);
        // Removes the block with flag 11, leaving only the primed entity behind.
        world.func_180501_a(AT, Blocks.field_150350_a.func_176223_P(), 11);
        // Returns the first live TNTEntity. It returns null when the block primed something that
        // is not a TNTEntity.
        for (Entity e : TestWorlds.entities(world))
            if (e instanceof TNTEntity && e.func_70089_S())
                return (TNTEntity) e;
        return null;
    }

    /**
     * Goes through every registered entity type in the luckytntmod namespace, builds each at (0.5,
     * 64, 0.5) and draws it at partial tick 0.5. Failures are gathered in a list instead of
     * asserted one by one, so a single run reports every bad type.
     */
    @Test
    void everyEntityTypeOfTheModHasARendererThatDrawsIt() {
        ServerWorld world = TestWorlds.withFloor(1);
        // As a lit tunneling TNT leaves it; without a facing its renderer draws no block.
        LuckytntmodModVariables.WorldVariables.get(world).TunnelingTNT = Direction.NORTH;
        // These two are meant to be unseen: their renderers draw no model at all.
        List<String> invisible = Arrays.asList("primed_phantom_tnt", "primed_troll_tnt");
        List<String> wrong = new ArrayList<>();
        int types = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITIES) {
            String name = type.getRegistryName().func_110623_a();
            if (!type.getRegistryName().func_110624_b().equals("luckytntmod"))
                continue;
            types++;
            Entity entity = type.func_200721_a(world);
            entity.func_70107_b(0.5, 64, 0.5);
            if (Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity) == null) {
                wrong.add(name + ": no renderer");
                continue;
            }
            IRenderTypeBuffer.Impl drawn = render(entity, 0.5F);
            // An entity counts as seen if it drew anything besides name tags.
            boolean seen = drawn.draws.size() > drawn.of("name").size();
            // A listed invisible type fails if it draws a model, and any other type fails if it
            // draws nothing.
            if (seen == invisible.contains(name))
                wrong.add(name + ": drew " + drawn.draws);
        }
        // Guards against a vacuous pass: with no types registered, the wrong list would be empty
        // too.
        assertTrue(types > 200, "only " + types + " types registered");
        assertEquals(new ArrayList<>(), wrong);
    }

    /**
     * Lights every TNT block in BlockRegistry and checks the primed entity draws the right block,
     * flashing in step with its fuse.
     */
    @Test
    void aLitTntDrawsItsOwnBlockFlashingWithItsFuse() throws IllegalAccessException {
        ServerWorld world = TestWorlds.withFloor(1);
        // Blocks whose primed entity draws some other block. A null entry means no block draw at
        // all, which skips the flash check.
        Map<Block, Block> drawnInstead = new HashMap<>();
        drawnInstead.put(BlockRegistry.death_ray, Blocks.field_150350_a); // the ray TNT is drawn as air
        drawnInstead.put(BlockRegistry.mimic_tnt, Blocks.field_150348_b); // the mimic looks like the block under it
        drawnInstead.put(BlockRegistry.phantom_tnt, null);
        drawnInstead.put(BlockRegistry.troll_tnt, null);
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        // getFields returns only public fields. The static check and the TNTBlock check filter out
        // everything that is not a TNT block.
        for (Field f : BlockRegistry.class.getFields()) {
            Object block = f.get(null);
            // The lucky TNTs prime a random other TNT, which draws that TNT's block.
            if (!Modifier.isStatic(f.getModifiers()) || !(block instanceof TNTBlock) || f.getName().startsWith("lucky_"))
                continue;
            TNTEntity tnt = light(world, ((Block) block).func_176223_P());
            if (tnt == null)
                continue; // lit into a meteor, bomb or disaster: covered by the loop over all types
            checked++;
            List<IRenderTypeBuffer.Draw> drawn = render(tnt, 0).of("block");
            // Without an entry in the map, a TNT must draw its own block.
            Block expected = drawnInstead.containsKey(block) ? drawnInstead.get(block) : (Block) block;
            Block got = drawn.isEmpty() ? null : ((BlockState) drawn.get(0).what).func_177230_c();
            // The flash should show exactly when fuse / 5 is even. For example, fuse 80 gives 16,
            // so it flashes; fuse 79 gives 15, so it does not.
            boolean flash = !drawn.isEmpty() && drawn.get(0).overlay == OverlayTexture.WHITE_FLASH;
            // Fails on the wrong block, on more than one block draw, or, when a block was drawn,
            // on a flash that does not match the fuse.
            if (got != expected || drawn.size() > 1 || got != null && flash != (tnt.func_184536_l() / 5 % 2 == 0))
                wrong.add(f.getName() + " at fuse " + tnt.func_184536_l() + " drew " + drawn + (flash ? " flashing" : ""));
        }
        // Guards the count of TNTs actually checked, since light returning null skips a block
        // silently.
        assertTrue(checked > 130, "only " + checked + " TNTs lit");
        assertEquals(new ArrayList<>(), wrong);
    }

    /**
     * Ticks the bastion TNT down to fuses 12, 7 and 2 and reads the single block draw at each.
     */
    @Test
    void theLastFuseTicksSwellTheBlockAndItFlashesEveryFiveTicks() {
        ServerWorld world = TestWorlds.withFloor(1);
        TNTEntity tnt = light(world, BlockRegistry.bastion_tnt.func_176223_P());
        // 12 / 5 = 2 and 2 / 5 = 0 are even, so those fuses flash; 7 / 5 = 1 is odd, so that one
        // does not.
        int[] fuses = { 12, 7, 2 };
        boolean[] flashes = { true, false, true };
        // The expected scale is 1 + 0.3 * p^4, where p is 0.2 at fuse 7 (1.00048) and 0.7 at fuse
        // 2 (about 1.072). At fuse 12 the block is not swollen yet.
        float[] scales = { 1.0F, 1.0F + 0.3F * 0.2F * 0.2F * 0.2F * 0.2F, 1.0F + 0.3F * 0.7F * 0.7F * 0.7F * 0.7F };
        for (int i = 0; i < fuses.length; i++) {
            while (tnt.func_184536_l() > fuses[i])
                world.tick();
            IRenderTypeBuffer.Draw d = block(tnt);
            assertEquals(BlockRegistry.bastion_tnt, ((BlockState) d.what).func_177230_c());
            assertEquals(flashes[i], d.overlay == OverlayTexture.WHITE_FLASH, "flash at fuse " + fuses[i]);
            // Indices 5 and 0 are diagonal entries of the 4x4 pose, so matching both shows the
            // block was scaled evenly.
            assertEquals(scales[i], d.pose[5], 1e-4, "scale at fuse " + fuses[i]);
            assertEquals(scales[i], d.pose[0], 1e-4, "scale at fuse " + fuses[i]);
        }
    }

    /**
     * Sets a fuse on five primed types and reads the shadow size stored in the renderer that draws
     * them.
     */
    @Test
    void aNegativeFuseHidesTheShadowOnlyForThatEntity() throws ReflectiveOperationException {
        ServerWorld world = TestWorlds.withFloor(1);
        // The shadow size is a field of EntityRenderer, so it is read by reflection after each
        // draw.
        Field shadow = EntityRenderer.class.getDeclaredField("field_76989_e");
        shadow.setAccessible(true);
        for (EntityType<?> type : Arrays.asList(PrimedDividingTNTEntity.entity, PrimedItemFireworkEntity.entity, PrimedPickyTNTEntity.entity,
                PrimedPulsarTNTEntity.entity, PrimedAnimalKingdomEntity.entity)) {
            // The fuse of -1 is drawn before 40 with the same renderer. The 0.5 expected at 40
            // shows the hidden shadow was put back and does not carry over to the next entity.
            for (int fuse : new int[] { -1, 40 }) {
                Entity tnt = type.func_200721_a(world);
                tnt.getClass().getField("field_70516_a").setInt(tnt, fuse);
                render(tnt, 0);
                // TNTRenderer's own shadow size is 0.5.
                assertEquals(fuse < 0 ? 0.0F : 0.5F, shadow.getFloat(Minecraft.func_71410_x().func_175598_ae().func_78713_a(tnt)),
                        type.getRegistryName() + " at fuse " + fuse);
            }
        }
    }

    /**
     * Both TNTs draw their own block with the state they were lit from: each of the four facings,
     * and each structure value.
     */
    @Test
    void theTunnelingTntDrawsItsFacingAndTheStructureTntItsStructure() {
        ServerWorld world = TestWorlds.withFloor(1);
        BlockState tunneling = BlockRegistry.tunneling_tnt.func_176223_P();
        for (Direction facing : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST }) {
            BlockState drawn = (BlockState) block(light(world, tunneling.func_206870_a(TunnelingTNTBlock.FACING, facing))).what;
            assertEquals(BlockRegistry.tunneling_tnt, drawn.func_177230_c());
            assertEquals(facing, drawn.func_177229_b(TunnelingTNTBlock.FACING));
        }
        BlockState structureTnt = BlockRegistry.structure_tnt.func_176223_P();
        for (StructureTNTStructure structure : StructureTNTStructure.values()) {
            TNTEntity tnt = light(world, structureTnt.func_206870_a(LTMBlockStateProperties.STRUCTURE, structure));
            // The primed entity keeps the structure in its persistent data, as the string
            // func_176610_l gives for that value.
            assertEquals(structure.func_176610_l(), tnt.getPersistentData().func_74779_i("structure"));
            BlockState drawn = (BlockState) block(tnt).what;
            assertEquals(BlockRegistry.structure_tnt, drawn.func_177230_c());
            assertEquals(structure, drawn.func_177229_b(LTMBlockStateProperties.STRUCTURE));
        }
    }

    /**
     * The thrown dynamite draws exactly one item, and that item is DynamiteItem.block.
     */
    @Test
    void aThrownDynamiteDrawsItsItem() {
        ServerWorld world = TestWorlds.withFloor(1);
        Entity dynamite = DynamiteItem.arrow.func_200721_a(world);
        List<IRenderTypeBuffer.Draw> items = render(dynamite, 0).of("item");
        assertEquals(1, items.size());
        assertEquals(DynamiteItem.block, ((ItemStack) items.get(0).what).func_77973_b());
    }

    /**
     * The table's first two rows show the event's answer overrides the entity's own setting both
     * ways. The last two show DEFAULT follows that setting. Each case is checked on a lit
     * lightning TNT and on a meteor.
     */
    @Test
    void theNameTagIsDrawnAsRenderNameplateEventDecides() {
        ServerWorld world = TestWorlds.withFloor(1);
        Entity[] entities = { light(world, BlockRegistry.lightning_tnt.func_176223_P()), MeteorEntity.entity.func_200721_a(world) };
        // answer, name tag visible by the entity's own setting, drawn?
        Object[][] cases = { { Event.Result.ALLOW, false, true }, { Event.Result.DENY, true, false },
                { Event.Result.DEFAULT, true, true }, { Event.Result.DEFAULT, false, false } };
        try {
            for (Entity entity : entities) {
                entity.func_200203_b(new StringTextComponent("Boom"));
                for (Object[] c : cases) {
                    nameplateAnswer = (Event.Result) c[0];
                    entity.func_174805_g((Boolean) c[1]);
                    List<IRenderTypeBuffer.Draw> names = render(entity, 0).of("name");
                    String what = entity.func_200600_R().getRegistryName() + " " + Arrays.toString(c);
                    assertEquals((Boolean) c[2] ? 1 : 0, names.size(), what);
                    if (!names.isEmpty())
                        assertEquals("Boom", ((ITextComponent) names.get(0).what).getString(), what);
                }
            }
        } finally {
            // Puts the shared answer back even when an assertion fails, so later tests see the
            // event untouched.
            nameplateAnswer = null;
        }
    }
}

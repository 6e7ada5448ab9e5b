/*
 * Registers a primed explosive entity and defines how it behaves once lit. CustomEntity drifts and
 * bounces while an 80-step fuse counts down with a particle each step, then explodes. At
 * detonation it forces the tile-drop game rule off around the blast and then restores it. It then
 * scatters two block states over surface blocks within seven blocks, throws several hundred candy
 * items of five colours and removes itself. The outer element class builds the EntityType, hands
 * it to the mod's element list and registers spawn placement during common setup.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPumpkinBombRenderer;
import net.mcreator.luckytntmod.item.BlueCandyItem;
import net.mcreator.luckytntmod.item.GreenCandyItem;
import net.mcreator.luckytntmod.item.PurpleCandyItem;
import net.mcreator.luckytntmod.item.RedCandyItem;
import net.mcreator.luckytntmod.item.YellowCandyItem;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedPumpkinBombEntity extends LuckytntmodModElements.ModElement {

    /**
     * Built once when the class loads and shared by every constructor below. The packet
     * constructor is the custom client factory, so the client builds the same CustomEntity type.
     * Settings are a tracking range of 80, an update interval of 3, velocity updates on, a size
     * given as 1f by 1f, and "primed_pumpkin_bomb" as both builder id and registry name.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_pumpkin_bomb").setRegistryName("primed_pumpkin_bomb"));

    public PrimedPumpkinBombEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        // Registers the renderer's model handler on the mod event bus and this element on the
        // Forge event bus; the 2 above goes to the element base class.
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedPumpkinBombRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // Adds a supplier, so the element list reads the static entity field only when it
        // registers entities.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Spawn rules for this type: on-ground placement checked against the
        // MOTION_BLOCKING_NO_LEAVES heightmap, with MonsterEntity::func_223324_d as the predicate.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {

        /**
         * Fuse counter in steps. It starts at 80, drops by one in each call of func_70071_h_ and
         * triggers detonation when it is exactly 0, so a negative value set through func_184534_a
         * never explodes.
         */
        public int field_70516_a = 80;
        /**
         * Holds whether the tile-drop rule was on before detonation. It starts true and is only
         * ever cleared, which is enough because the entity is removed in the same step it is read.
         */
        public boolean tilesDropping = true;
        @Nullable
        public LivingEntity igniter;

        /**
         * The packet's contents are not read; the instance is built from the shared entity type,
         * as the two-argument constructor does.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Places the bomb at x, y, z and gives it a small kick. An angle d0 drawn in [0, 2π) sets
         * a horizontal speed of 0.02 in that direction, with 0.2 upward: for d0 = 0 the motion is
         * (0, 0.2, -0.02). The three following fields are also set to the spawn coordinates.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, 0.2F, -Math.cos(d0) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        public IPacket<?> func_213297_N() {
            // Uses Forge's entity spawn packet, which is what lets the packet constructor above
            // run on the client.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            // Reports this class's own counter, the one that func_70071_h_ counts down.
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            // Passes the value to the parent and also copies it into this class's counter; without
            // the copy the countdown below would ignore the new value.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        /**
         * Runs motion, then the fuse countdown, then detonation. With the fuse at 1, the decrement
         * brings it to 0 and the same call detonates, so a full fuse of 80 explodes on the 80th
         * call.
         */
        public void func_70071_h_() {
            // Unless func_189652_ae() is true, 0.04 is taken from vertical motion before moving.
            // Motion is then scaled by 0.98, and when field_70122_E is set it is multiplied by
            // (0.7, -0.5, 0.7), halving and reversing vertical speed.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                func_70030_z();

                // Particle with colour values 1, 0.5, 0 and scale 1, one block above the entity's
                // position, with zero speed.
                this.field_70170_p.func_195594_a(new RedstoneParticleData(1.0F, 0.5F, 0.0F, 1.0F), this.func_226277_ct_(),
                        this.func_226278_cu_() + 1.0D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }

            if (this.field_70516_a == 0) {
                World world = this.field_70170_p;
                double x = this.func_226277_ct_();
                double y = this.func_226278_cu_();
                double z = this.func_226281_cx_();

                // Switch the tile-drop rule off for the explosion, turning it back on afterwards only if it was on
                if (!(Boolean) field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
                    tilesDropping = false;
                // Written false unconditionally, so the explosion runs with the rule off; the flag
                // read just above decides whether it is set back to true afterwards.
                field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
                // Power 8 at the entity's position with this entity as source, no fire and BREAK
                // mode. func_77278_a runs only when func_201670_d() is false, while
                // func_77279_a(false) runs on both sides; both finish before the rule is restored.
                Explosion explosion = (new Explosion(world, this, null, null, x, y, z, 8, false, Explosion.Mode.BREAK));
                if (!field_70170_p.func_201670_d())
                    explosion.func_77278_a();
                explosion.func_77279_a(false);
                // If the rule was off before, nothing is written, and it stays off.
                if (tilesDropping)
                    field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
                // Surface scatter, skipped when func_201670_d() is true. Offsets from -7 to 7 on
                // each axis give a 15 × 15 × 15 cube of 3375 positions around the entity.
                if (!field_70170_p.func_201670_d()) {
                    for (int h = -7; h < 8; h++)
                        for (int i = -7; i < 8; i++)
                            for (int j = -7; j < 8; j++) {
                                // A position qualifies when its block's func_149638_a value is
                                // under 100, its material is not Material.field_151579_a, and the
                                // block directly above has that material.
                                if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + h, this.func_226278_cu_() + i, this.func_226281_cx_() + j))
                                        .func_177230_c().func_149638_a() < 100
                                        && field_70170_p.func_180495_p(
                                                new BlockPos(this.func_226277_ct_() + h, this.func_226278_cu_() + i, this.func_226281_cx_() + j))
                                                .func_185904_a() != Material.field_151579_a
                                        && field_70170_p
                                                .func_180495_p(new BlockPos(this.func_226277_ct_() + h, this.func_226278_cu_() + i + 1, this.func_226281_cx_() + j))
                                                .func_185904_a() == Material.field_151579_a) {
                                    // Each qualifying position has a 5% chance to change, split
                                    // evenly between Blocks.field_196625_cS and
                                    // Blocks.field_196628_cT, so each state lands on about 2.5% of
                                    // qualifying positions; flag 3 is passed with it.
                                    if (Math.random() < 0.05) {
                                        if (Math.random() < 0.5)
                                            field_70170_p.func_180501_a(
                                                    new BlockPos(this.func_226277_ct_() + h, this.func_226278_cu_() + i, this.func_226281_cx_() + j),
                                                    Blocks.field_196625_cS.func_176223_P(), 3);
                                        else
                                            field_70170_p.func_180501_a(
                                                    new BlockPos(this.func_226277_ct_() + h, this.func_226278_cu_() + i, this.func_226281_cx_() + j),
                                                    Blocks.field_196628_cT.func_176223_P(), 3);
                                    }
                                }
                            }
                }

                // Each loop bound is re-evaluated with a fresh Math.random() on every check, so
                // the count is not one uniform draw. Red gives 30 to 40 items: index 39 passes
                // only when the draw exceeds 0.9, and index 40 can never pass. The same rule gives
                // 60 to 80 green, 40 to 55 blue, 20 to 25 purple and 70 to 100 yellow, with counts
                // skewed toward the low end.
                for (int a = 0; a < 30 + Math.random() * 10.0; a++) {
                    ItemEntity ent = new ItemEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                            new ItemStack(RedCandyItem.block, 1));
                    // Horizontal speeds are differences of two draws in [0, 0.5), so they fall in
                    // (-0.5, 0.5) centred on zero; upward speed is in [0, 1). Every item starts at
                    // the entity's exact position.
                    ent.func_213293_j(Math.random() * 0.5 - Math.random() * 0.5, Math.random(), Math.random() * 0.5 - Math.random() * 0.5);
                    field_70170_p.func_217376_c(ent);
                }
                for (int b = 0; b < 60 + Math.random() * 20.0; b++) {
                    ItemEntity ent = new ItemEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                            new ItemStack(GreenCandyItem.block, 1));
                    ent.func_213293_j(Math.random() * 0.5 - Math.random() * 0.5, Math.random(), Math.random() * 0.5 - Math.random() * 0.5);
                    field_70170_p.func_217376_c(ent);
                }
                for (int c = 0; c < 40 + Math.random() * 15.0; c++) {
                    ItemEntity ent = new ItemEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                            new ItemStack(BlueCandyItem.block, 1));
                    ent.func_213293_j(Math.random() * 0.5 - Math.random() * 0.5, Math.random(), Math.random() * 0.5 - Math.random() * 0.5);
                    field_70170_p.func_217376_c(ent);
                }
                for (int d = 0; d < 20 + Math.random() * 5.0; d++) {
                    ItemEntity ent = new ItemEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                            new ItemStack(PurpleCandyItem.block, 1));
                    ent.func_213293_j(Math.random() * 0.5 - Math.random() * 0.5, Math.random(), Math.random() * 0.5 - Math.random() * 0.5);
                    field_70170_p.func_217376_c(ent);
                }
                for (int f = 0; f < 70 + Math.random() * 30.0; f++) {
                    ItemEntity ent = new ItemEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                            new ItemStack(YellowCandyItem.block, 1));
                    ent.func_213293_j(Math.random() * 0.5 - Math.random() * 0.5, Math.random(), Math.random() * 0.5 - Math.random() * 0.5);
                    field_70170_p.func_217376_c(ent);
                }
                // Called last, after the explosion, the block scatter and all candy are in place.
                this.func_70106_y();
            }
        }
    }
}

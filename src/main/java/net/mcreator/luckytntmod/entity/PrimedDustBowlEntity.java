/*
 * Registers a primed-TNT entity that, after its fuse counter reaches zero, rewrites the terrain in
 * a sphere of radius 25 around itself. The static EntityType, element wiring, spawn rule, launch
 * and motion match the drilling TNT in this package; the difference lies in func_70071_h_. While
 * the fuse runs, that method scatters particles. At zero it runs a zero-size explosion, then on
 * the server visits each position of the sphere and applies an ordered chain of block replacements
 * before removing the entity.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedDustBowlRenderer;
import net.minecraft.block.BedBlock;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.GrassBlock;
import net.minecraft.block.WetSpongeBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedDustBowlEntity extends LuckytntmodModElements.ModElement {
    /**
     * Same builder settings as the drilling TNT under the id primed_dust_bowl; the packet
     * constructor serves as client factory for copies spawned from func_213297_N.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_dust_bowl").setRegistryName("primed_dust_bowl");

    public PrimedDustBowlEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedDustBowlRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Fuse counter, starting at 120; read by func_184536_l, overwritten by func_184534_a and
         * counted down in func_70071_h_.
         */
        public int field_70516_a = 120;
        @Nullable
        public LivingEntity igniter;

        /**
         * Ignores the packet's contents and builds from the static type, so a client copy starts
         * with field_70516_a at 120.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Launch as for the drilling TNT: random angle d0, horizontal speed 0.02, vertical 0.2;
         * igniter may be null.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            // The parent receives the value too, but the countdown below reads only this class's
            // field.
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Gravity 0.04, movement, 0.98 damping and the (0.7, -0.5, 0.7) bounce when
            // field_70122_E is set all run before the fuse check on every call.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
            }

            // The decrement comes before the zero test, so a fuse of 1 detonates in the same call.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                // One particle per call at height +0.5; each horizontal offset is the difference
                // of two Math.random() * 6 values, so it lies between -6 and 6 and clusters near
                // 0.
                this.field_70170_p.func_195594_a(ParticleTypes.field_197613_f, this.func_226277_ct_() + Math.random() * (5 + 1) - Math.random() * (5 + 1), this.func_226278_cu_() + 0.5f, this.func_226281_cx_() + Math.random() * (5 + 1) - Math.random() * (5 + 1), 0, 0, 0);
            }
            if (this.field_70516_a == 0) {
                // Unlike the drilling TNT, this explosion is not passed to any block afterwards;
                // the terrain change below comes only from direct block writes.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // A client copy stops here: the blocks below are rewritten on the server only.
                if (this.field_70170_p.func_201670_d()) {
                    this.func_70106_y();
                    return;
                }
                {
                    // The cube runs from -25 to 25 on each axis, 51³ = 132651 positions, of which
                    // only those at Euclidean distance 25 or less are changed: (15, 20, 0) at
                    // exactly 25 is, (18, 18, 0) at about 25.5 is not. x is outermost and y comes
                    // before z, so for a fixed (xN, zN) the position below was already processed
                    // when the plant step reads it.
                    for (int xN = -25; xN < 25 + 1; xN++) {
                        for (int yN = -25; yN < 25 + 1; yN++) {
                            for (int zN = -25; zN < 25 + 1; zN++) {
                                double distance = Math.sqrt((xN * xN) + (yN * yN) + (zN * zN));
                                // The checks below act on one position in a fixed order and each
                                // reads the block again, so a later check sees what an earlier one
                                // wrote: a block cleared as a flowing fluid is tested against the
                                // material list in its new state, and a GrassBlock turned to dirt
                                // comes after the earth-material rule, so this pass leaves it
                                // dirt.
                                if (distance <= 25) {
                                    if (((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)))
                                            .func_177230_c() instanceof FlowingFluidBlock)) {
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_150350_a.func_176223_P(), 3); // deleting flowing fluids
                                    }

                                    // The seven-material test sees the state the fluid step left,
                                    // and each of its comparisons fetches the block again from the
                                    // world.
                                    if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_203243_f
                                            || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_204868_h
                                            || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151588_w
                                            || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151597_y
                                            || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151596_z
                                            || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151598_x
                                            || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151584_j) {
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_150350_a.func_176223_P(), 3); // deleting blocks of the listed materials
                                    }

                                    if ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)))
                                            .func_177230_c() instanceof WetSpongeBlock) {
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_150360_v.func_176223_P(), 3); // drying wet sponges
                                    }

                                    if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151578_c) {
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_150354_m.func_176223_P(), 3); // converting earth materials to sand
                                    }

                                    if ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)))
                                            .func_177230_c() instanceof GrassBlock) {
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_150346_d.func_176223_P(), 3); // converting grass blocks to dirt
                                    }

                                    // Plant step: a block of material field_151585_k or
                                    // field_151582_l is replaced by Blocks.field_196555_aI when
                                    // the block below reports canSustainPlant for that block
                                    // facing UP, and cleared when it does not; any other block
                                    // matches neither inner case and is left alone. Because the ||
                                    // stops early, the ground is queried only for those two
                                    // materials. The block below is read after its own rewrites
                                    // when it lies inside the sphere, e.g. ground just changed by
                                    // the earth-material step.
                                    if ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() != Material.field_151585_k
                                            && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() != Material.field_151582_l)
                                            || !((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN - 1, this.func_226281_cx_() + zN)))
                                            .func_177230_c().canSustainPlant(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN - 1, this.func_226281_cx_() + zN)), this.field_70170_p,
                                            new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN - 1, this.func_226281_cx_() + zN), Direction.UP, (IPlantable) Blocks.field_196555_aI.func_176223_P().func_177230_c()))) {
                                        if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151585_k
                                                || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151582_l) {
                                            this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                            Blocks.field_150350_a.func_176223_P(), 3); // deleting plants whose ground can't hold a dead bush
                                        }
                                    } else {
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_196555_aI.func_176223_P(), 3); // generates dead bushes
                                    }

                                    // The last two steps swap material field_151593_r for
                                    // Blocks.field_196724_fH and material field_151580_n for
                                    // Blocks.field_196556_aL; the BedBlock test keeps beds of that
                                    // material unchanged.
                                    if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151593_r) {
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_196724_fH.func_176223_P(), 3);
                                    }

                                    if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)).func_185904_a() == Material.field_151580_n
                                            && !((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)))
                                            .func_177230_c() instanceof BedBlock)) {
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_196556_aL.func_176223_P(), 3);
                                    }
                                }
                            }
                        }
                    }
                }
                // The server removes the entity only after the full scan, so the whole sphere
                // changes within this one call.
                this.func_70106_y();
            }
        }
    }
}

/*
 * Registers a TNT entity that reshapes a 150-block radius around itself when its 240-tick
 * countdown runs out. On that tick it fires a zero-power explosion and builds the cluster features
 * held in grass and melon. Then, only when field_72995_K is false, it makes five passes in order:
 * replacing tagged and listed blocks in a sphere, resurfacing one block per column, and placing a
 * Features entry, grass and melon on sampled columns. The earlier passes change which block the
 * later column scans find first, so their order matters. The outer class adds the type to the mod
 * element list and sets a ground spawn placement during common setup.
 */
package net.mcreator.luckytntmod.entity;

import com.google.common.collect.ImmutableSet;

import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedJungleTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.blockstateprovider.WeightedBlockStateProvider;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.Features;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedJungleTNTEntity extends LuckytntmodModElements.ModElement {
    public static EntityType entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_jungle_tnt").setRegistryName("primed_jungle_tnt");

    public PrimedJungleTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedJungleTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add((Supplier<EntityType<?>>) () -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * This class's own countdown, returned by func_184536_l and set by func_184534_a; it
         * starts at 240 ticks.
         */
        public int field_70516_a = 240;
        @Nullable
        public LivingEntity igniter;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2.0F);
            this.func_213293_j(-Math.sin(d0) * (double) 0.02, (double) 0.2F, -Math.cos(d0) * (double) 0.02);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        /**
         * Passes the value to the parent and mirrors it here, because the tick below reads only
         * this class's counter.
         */
        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() { // tick
            // Motion: 0.04 is added downward unless func_189652_ae, then the entity moves, 0.98
            // drag applies, and a (0.7, -0.5, 0.7) scale is applied on ground contact.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c((double) 0.0F, -0.04D, (double) 0.0F));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D); // spawnParticles

                //particles animation ↑

            }
            // Runs on the tick the countdown hits zero and ends in removal, so it runs at most
            // once; a negative value from func_184534_a is never decremented, so this branch then
            // never runs.
            if (this.field_70516_a == 0) {
                // Power 0.0F with Mode.BREAK; doExplosionA here is not guarded by field_72995_K.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, false, Explosion.Mode.BREAK);
                explosion.func_77278_a(); // doExplosionA
                explosion.func_77279_a(false); // doExplosionB
                // The weighted provider picks field_150349_c three times as often as
                // field_196554_aH (75% to 25%); the builder also gets a one-block set and the
                // count 32.
                BlockClusterFeatureConfig JUNGLE_VEGETATION_CONFIG = ((new BlockClusterFeatureConfig.Builder(
                        new WeightedBlockStateProvider()
                                .func_227407_a_(Blocks.field_150349_c.func_176223_P(), 3)
                                .func_227407_a_(Blocks.field_196554_aH.func_176223_P(), 1), SimpleBlockPlacer.field_236447_c_))
                        .func_227319_b_(ImmutableSet.of(Blocks.field_196661_l.func_176223_P()))).func_227315_a_(32).func_227317_b_().func_227322_d_();

                ConfiguredFeature grass = Feature.field_227248_z_.func_225566_b_(JUNGLE_VEGETATION_CONFIG).func_227228_a_(Features.Placements.field_244002_m).func_242731_b(25);
                ConfiguredFeature melon = (Feature.field_227248_z_
                        .func_225566_b_((new BlockClusterFeatureConfig.Builder(new SimpleBlockStateProvider((Blocks.field_150440_ba.func_176223_P())), SimpleBlockPlacer.field_236447_c_)).func_227315_a_(64)
                                .func_227317_b_().func_227316_a_(ImmutableSet.of(Blocks.field_196658_i.getBlock())).func_227314_a_().func_227317_b_().func_227322_d_()))
                        .func_227228_a_(Features.Placements.field_244002_m);
                // The cost is large: the first pass alone visits 301³, about 27.3 million offsets,
                // of which about 14.1 million lie inside the radius-150 sphere.
                if (!field_70170_p.field_72995_K) {
                    for (int offX = -150; offX < 151; offX++) {
                        for (int offY = -150; offY < 151; offY++) {
                            for (int offZ = -150; offZ < 151; offZ++) {
                                // The largest square sum is 3 × 150² = 67,500, so the int sum
                                // cannot overflow before sqrt.
                                double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
                                if (distance <= 150) {
                                    BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ);
                                    // A block is replaced only if its func_149638_a() is below 100
                                    // and it is in the logs, leaves or flowers tag or is one of
                                    // five listed blocks.
                                    if (this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100
                                            && (BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:logs")).func_230235_a_(this.field_70170_p.func_180495_p(pos).func_177230_c())
                                            || BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:leaves")).func_230235_a_(this.field_70170_p.func_180495_p(pos).func_177230_c())
                                            || BlockTags.func_199896_a().func_241834_b(new ResourceLocation("minecraft:flowers")).func_230235_a_(this.field_70170_p.func_180495_p(pos).func_177230_c())
                                            || this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150433_aE
                                            || this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150349_c
                                            || this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_196804_gh
                                            || this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_196554_aH
                                            || this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_196805_gi
                                    )) {
                                        this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                                    }
                                }
                            }
                        }
                    }
                    // Second pass: for each column within radius 150, act on the first position
                    // from height 256 down where func_149638_a() is below 100 and
                    // Block.func_220064_c holds, setting it to field_196658_i unless a
                    // FlowingFluidBlock is above.
                    for (int offX = -150; offX < 151; offX++) {
                        for (int offZ = -150; offZ < 151; offZ++) {
                            double distance = Math.sqrt(offX * offX + offZ * offZ);
                            if (distance <= 150) {
                                boolean foundBlock = false;
                                for (int offY = 256; offY > 0; offY--) {
                                    // Height is absolute, not relative to the entity, so every
                                    // column is scanned from 256 down to 1 and height 0 is never
                                    // checked.
                                    BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ);
                                    if (this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100
                                    ) {
                                        this.field_70170_p.func_180495_p(pos).func_177230_c();
                                        // foundBlock is set even when the fluid check skips the
                                        // replacement, so that column gets no change lower down;
                                        // the scan still runs to height 1 without acting.
                                        if (Block.func_220064_c(field_70170_p, pos) && !foundBlock) {
                                            if (!(this.field_70170_p.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof FlowingFluidBlock)) {
                                                this.field_70170_p.func_180501_a(pos, Blocks.field_196658_i.func_176223_P(), 3);
                                            }
                                            foundBlock = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Third pass samples every 15 blocks (21 × 21 points) within radius 160, so
                    // (150, 45), at about 156.6, is included, while (150, 150), at about 212, is
                    // not.
                    for (int offX = -150; offX < 151; offX += 15) {
                        for (int offZ = -150; offZ < 151; offZ += 15) {
                            double distance = Math.sqrt(offX * offX + offZ * offZ);
                            if (distance <= 160) {
                                boolean foundBlock = false;
                                for (int offY = 256; offY > 0; offY--) {
                                    BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ);
                                    this.field_70170_p.func_180495_p(pos).func_177230_c();
                                    // Unlike the second pass, this needs no func_149638_a() test,
                                    // and the fluid check is part of the condition, so a column
                                    // with fluid above its top keeps scanning downward.
                                    if (Block.func_220064_c(field_70170_p, pos) && !(this.field_70170_p.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof FlowingFluidBlock) && !foundBlock) {
                                        // Placement goes one block above the found position, only
                                        // in a ServerWorld, with a fresh unseeded Random each
                                        // time.
                                        if (this.field_70170_p instanceof ServerWorld) {
                                            Features.field_243914_cG.func_242765_a((ISeedReader) this.field_70170_p, null, new Random(), pos.func_177984_a());
                                        }
                                        foundBlock = true;
                                    }
                                }
                            }
                        }
                    }
                    // Fourth pass places grass on every second column (151 × 151 points before the
                    // radius check), with the same column rule, and casts the world directly to
                    // ISeedReader.
                    for (int offX = -150; offX < 151; offX += 2) {
                        for (int offZ = -150; offZ < 151; offZ += 2) {
                            double distance = Math.sqrt(offX * offX + offZ * offZ);
                            if (distance <= 150) {
                                boolean foundBlock = false;
                                for (int offY = 256; offY > 0; offY--) {
                                    BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ);
                                    this.field_70170_p.func_180495_p(pos).func_177230_c();
                                    if (Block.func_220064_c(field_70170_p, pos) && !(this.field_70170_p.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof FlowingFluidBlock) && !foundBlock) {
                                        grass.func_242765_a((ISeedReader) this.field_70170_p, null, new Random(), pos.func_177984_a());
                                        foundBlock = true;
                                    }
                                }
                            }
                        }
                    }
                    // Fifth pass places melon on an 11 × 11 grid spaced 30 apart, within radius
                    // 150, e.g. (150, 0) but not (120, 120), at about 169.7.
                    for (int offX = -150; offX < 151; offX += 30) {
                        for (int offZ = -150; offZ < 151; offZ += 30) {
                            double distance = Math.sqrt(offX * offX + offZ * offZ);
                            if (distance <= 150) {
                                boolean foundBlock = false;
                                for (int offY = 256; offY > 0; offY--) {
                                    BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ);
                                    this.field_70170_p.func_180495_p(pos).func_177230_c();
                                    if (Block.func_220064_c(field_70170_p, pos) && !(this.field_70170_p.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof FlowingFluidBlock) && !foundBlock) {
                                        melon.func_242765_a((ISeedReader) this.field_70170_p, null, new Random(), pos.func_177984_a());
                                        foundBlock = true;
                                    }
                                }
                            }
                        }
                    }
                }

                // Removal sits outside the field_72995_K check, so it happens on both sides once
                // the countdown reaches zero.
                this.func_70106_y(); // remove
            }


                }


                }
}

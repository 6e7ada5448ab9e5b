/*
 * Registers a primed TNT entity that has the same module wiring, shared type and spawn-packet
 * pairing as the other TNT entities here and differs only in its CustomEntity. Its fuse starts at
 * 180, and each fuse tick sends eight particles outward. At zero it runs a strength-0 explosion
 * and then, on the server, turns to air every block that lies within radius 100, sits in the 31
 * layers from the TNT's level upward, and has a func_149638_a value under 200. Unlike the mining
 * variant it makes no fluid check and treats ores like any other block.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedMountaintopRemovalRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedMountaintopRemovalEntity extends LuckytntmodModElements.ModElement {
    /**
     * Shared static type; the client factory and func_213297_N work together so a client rebuilds
     * the entity from the spawn packet.
     */
    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1.0F, 1.0F).func_206830_a("primed_mountaintop_removal").setRegistryName("primed_mountaintop_removal");

    /**
     * Runs on construction, hooking the renderer's model handler into the mod bus and this element
     * into the Forge bus.
     */
    public PrimedMountaintopRemovalEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedMountaintopRemovalRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {

        /**
         * Fuse counter starting at 180, read by func_184536_l, written together with the parent's
         * value by func_184534_a, and counted down in the tick method.
         */
        public int field_70516_a = 180;
        @Nullable
        public LivingEntity igniter;

        /**
         * The packet is ignored, so a client copy starts with the 180 default and no igniter.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * The random angle d0 in [0, 2π) gives a 0.02 horizontal push in that direction plus 0.2
         * upward, e.g. d0 = 0 gives (0, 0.2, -0.02).
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            func_213293_j(-Math.sin(d0) * 0.02, (double) 0.2F, -Math.cos(d0) * 0.02);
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
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Same motion as the mining TNT: 0.04 of gravity unless disabled, then a move, 98% of
            // the velocity kept, and a halved, reversed bounce on the ground.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // Eight particles start 0.5 above the TNT, all sinking at 0.05: four move along the
            // axes at 0.2, and four move diagonally with 0.1 per axis, about 0.14 overall, so the
            // diagonal ones spread more slowly.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        0.2D, -0.05D, 0.0D);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        -0.2D, -0.05D, 0.0D);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        0.0D, -0.05D, 0.2D);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        0.0D, -0.05D, -0.2D);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        0.1D, -0.05D, 0.1D);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        -0.1D, -0.05D, 0.1D);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        0.1D, -0.05D, -0.1D);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        -0.1D, -0.05D, -0.1D);
            }
            // Because of the decrement above, the 180 default goes off on the 180th tick; a fuse
            // set to 0 goes off on the next tick, and a negative one never matches.
            if (this.field_70516_a == 0) {
                // Strength 0, so the loops below do the clearing; the object is still run and
                // passed to each removed block.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                        this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // A client copy stops here: the blocks below are rewritten on the server only.
                if (this.field_70170_p.func_201670_d()) {
                    this.func_70106_y();
                    return;
                }
                // clear the upper half-sphere of radius 100 above the TNT
                for (int xi = -100; xi < 101; ++xi) {
                    // The y offsets stop at 30, so only the 31 lowest layers of the half-sphere
                    // are visited, and at yi = 30 the kept disc has a radius of about 95.4. That
                    // is 201 × 31 × 201 = 1,252,431 offsets, each read with a block-state lookup,
                    // all in a single tick.
                    for (int yi = 0; yi < 31; ++yi) {
                        for (int zi = -100; zi < 101; ++zi) {
                            // This is the straight-line distance, not its square, so the limit is
                            // 100: (60, 0, 80) lies exactly at 100 and is kept, while (60, 30, 75)
                            // at about 100.6 is not.
                            double distanceSq = Math.sqrt((xi) * (xi) + (yi) * (yi) + (zi) * (zi));
                            {
                                if (distanceSq <= 100) {
                                    // Only blocks with a func_149638_a value below 200 are
                                    // changed; those at 200 or more fall into the empty branch.
                                    if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi,
                                            this.func_226281_cx_() + zi)).func_177230_c().func_149638_a() < 200)) {
                                    } else {
                                        // Every qualifying block, ore or not, gets func_180652_a
                                        // with the shared explosion and is then overwritten with
                                        // air; no drop call is made.
                                        Block bl = field_70170_p
                                                .func_180495_p(new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi,
                                                        this.func_226281_cx_() + zi))
                                                .func_177230_c();
                                        bl.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi,
                                                this.func_226281_cx_() + zi), explosion);
                                        field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi,
                                                this.func_226281_cx_() + zi), Blocks.field_150350_a.func_176223_P(), 3);
                                    }
                                }
                            }
                        }
                    }
                }
                // Removed after clearing; the client copy was already removed by the early return.
                this.func_70106_y();
            }
        }
    }
}

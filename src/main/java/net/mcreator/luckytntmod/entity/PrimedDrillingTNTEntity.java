/*
 * Registers a primed-TNT entity that, when its fuse counter field_70516_a runs out, cuts a narrow
 * vertical shaft instead of dealing an ordinary blast. The outer element builds the EntityType
 * once in a static field, adds it to the mod's element list in initElements and sets a ground
 * spawn rule in init, while CustomEntity does the work. Each call of func_70071_h_ applies motion
 * and counts the fuse down with particles. At zero it runs a zero-size explosion, then on the
 * server only removes the qualifying blocks of the shaft before removing the entity.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedDrillingTNTRenderer;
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
public class PrimedDrillingTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once at class load and used by all three CustomEntity constructors; the packet
     * constructor is the client factory, so the spawn packet from func_213297_N yields a client
     * copy of this same 1 by 1 type.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_drilling_tnt").setRegistryName("primed_drilling_tnt");

    public PrimedDrillingTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedDrillingTNTRenderer.ModelRegisterHandler());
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
         * Fuse counter: starts at 80, returned by func_184536_l and overwritten by func_184534_a.
         */
        public int field_70516_a = 80;
        @Nullable
        public LivingEntity igniter;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * A random angle d0 in [0, 2π) fixes the horizontal speed at 0.02 with vertical speed 0.2,
         * e.g. d0 = 0 gives (0, 0.2, -0.02); igniter may be null.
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
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Gravity of 0.04 per call unless func_189652_ae is true, then move, damp by 0.98, and
            // with field_70122_E set reverse and halve vertical speed; e.g. vy 0.2 becomes 0.16,
            // then 0.1568.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
            }

            // Decrementing before the zero test means a fuse of 1 detonates in this same call,
            // while a negative value never enters either branch.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 1.4f, this.func_226281_cx_(), 0, -0.1f, 0);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() + 0.5, this.func_226278_cu_() + 1.2f, this.func_226281_cx_() + 0.5, 0, -0.1f, 0);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() - 0.5, this.func_226278_cu_() + 1.2f, this.func_226281_cx_() - 0.5, 0, -0.1f, 0);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() + 0.5, this.func_226278_cu_() + 1.2f, this.func_226281_cx_() - 0.5, 0, -0.1f, 0);
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() - 0.5, this.func_226278_cu_() + 1.2f, this.func_226281_cx_() + 0.5, 0, -0.1f, 0);
            }
            if (this.field_70516_a == 0) {
                // The explosion is kept so that each removed block can be handed it through
                // func_180652_a below.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // A client copy stops here: the blocks below are rewritten on the server only.
                if (this.field_70170_p.func_201670_d()) {
                    this.func_70106_y();
                    return;
                }
                {
                    Explosion _explosion = explosion;
                    // If the entity's own position holds a FlowingFluidBlock, no block is removed,
                    // but the entity still is.
                    if (!((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
                            .func_177230_c() instanceof FlowingFluidBlock))) {
                        // x and z run from -4 to 3 and y from 90 below to 9 above. Only columns
                        // with horizontal distance under 4 pass, so -4 on either axis never does
                        // and (3, 2) at about 3.6 does, giving a round shaft 7 wide and 100 tall.
                        for (int xN = -4; xN < 4; xN++) {
                            for (int yN = -90; yN < 10; yN++) {
                                for (int zN = -4; zN < 4; zN++) {
                                    double distance = Math.sqrt((xN * xN) + (zN * zN));
                                    // Blocks whose func_149638_a is 100 or more are left in place.
                                    if ((distance < 4) && (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN)))
                                            .func_177230_c().func_149638_a() < 100) {
                                        Block block = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN))
                                                .func_177230_c();
                                        // func_180652_a runs on the block before its position is
                                        // overwritten with the default state of
                                        // Blocks.field_150350_a.
                                        block.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN), _explosion);
                                        this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xN, this.func_226278_cu_() + yN, this.func_226281_cx_() + zN),
                                        Blocks.field_150350_a.func_176223_P(), 3);
                                    }
                                }
                            }
                        }
                    }
                }
                this.func_70106_y();
            }
        }
    }
}

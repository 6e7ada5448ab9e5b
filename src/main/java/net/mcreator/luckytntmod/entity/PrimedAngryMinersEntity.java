/*
 * Registers a primed TNT variant that sprays two colours of dust during an 80-tick fuse, then
 * gives a zero-power blast and releases a group of angry miners at its position. The static type
 * goes into the element list, and setup registers a ground spawn placement for it. After the
 * igniting constructor's random hop, each tick applies TNT-like physics and counts the fuse down
 * with particles. At zero the tick explodes, spawns 7 to 11 AngryMinerEntity instances and removes
 * itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedAngryMinersRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedAngryMinersEntity extends LuckytntmodModElements.ModElement {

    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_angry_miners").setRegistryName("primed_angry_miners");

    public PrimedAngryMinersEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedAngryMinersRenderer.ModelRegisterHandler());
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
         * The countdown read by the getter and the tick; 80 ticks is four seconds.
         */
        public int field_70516_a = 80;
        @Nullable
        public LivingEntity igniter;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World worldIn) {
            super(type, worldIn);
        }

        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // Random angle in [0, 2π), with a 0.02 horizontal push that way and 0.2 upward.
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02, 0.2f, -Math.cos(d0) * 0.02);
            // The previous position is set to the spawn point so rendering does not interpolate
            // from another spot.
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
            return field_70516_a;
        }

        /**
         * Passes the new fuse to the parent and also stores it here, because the getter and tick
         * read this class's counter.
         */
        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                // Gravity of 0.04 unless disabled, then the move and 0.98 drag; on the ground,
                // horizontal speed drops to 70% and vertical speed is reversed and halved.
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                // First burst of eight orange dust particles, 1 to 2 blocks above the entity, each
                // jittered horizontally strictly between -0.25 and 0.25.
                for (int x = 0; x < 8; ++x) {
                    this.field_70170_p.func_195594_a(new RedstoneParticleData(0.5F, 0.3F, 0.0F, 1F),
                            this.func_226277_ct_() + Math.random() * .25 - Math.random() * .25, this.func_226278_cu_() + 1 + Math.random(),
                            this.func_226281_cx_() + Math.random() * .25 - Math.random() * .25, 0, 0, 0);
                }
                // Second burst of eight yellow dust particles, 2 to 2.25 blocks above, with the
                // same jitter.
                for (int x = 0; x < 8; ++x) {
                    this.field_70170_p.func_195594_a(new RedstoneParticleData(1F, 1F, 0.0F, 1F),
                            this.func_226277_ct_() + Math.random() * .25 - Math.random() * .25, this.func_226278_cu_() + 2 + Math.random() * .25,
                            this.func_226281_cx_() + Math.random() * .25 - Math.random() * .25, 0, 0, 0);
                }
            }
            if (this.field_70516_a == 0) {
                // Power 0 with no fire, so the blast is minimal and the miners are the payload.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                        this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // The loop bound is 6 plus a rounded roll of 0 to 4, and it is recomputed with a
                // fresh random value on every check. Values i = 0 to 6 always pass, and i = 10
                // passes only on a roll of 4, so between 7 and 11 miners spawn. For example, if
                // every roll rounds to 0, seven appear.
                for (double i = 0.0D; i <= 6L + Math.round(Math.random() * 4.0D); ++i) {
                    Entity summon = new AngryMinerEntity.CustomEntity(AngryMinerEntity.entity, this.field_70170_p);
                    // Each miner is placed at the TNT's current position before it is added to the
                    // world.
                    summon.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
                    this.field_70170_p.func_217376_c(summon);
                }
                // Removing the entity straight after the summons keeps the zero-fuse branch from
                // running twice.
                this.func_70106_y();
            }
        }
    }
}

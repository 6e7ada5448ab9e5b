/*
 * Defines and registers a dark TNT entity that falls like regular TNT, trails black dust, and on
 * reaching zero sets off a zero-strength explosion and passes 13000 to func_241114_a_ on a
 * ServerWorld. The outer element registers the shared EntityType and its spawn placement.
 * CustomEntity counts down in field_70516_a from 80 inside func_70071_h_.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedNightTNTRenderer;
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
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedNightTNTEntity extends LuckytntmodModElements.ModElement {
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_night_tnt").setRegistryName("primed_night_tnt"));

    public PrimedNightTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedNightTNTRenderer.ModelRegisterHandler());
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
         * Starts at 80, so the blast comes on the 80th call to func_70071_h_.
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

        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // r is a random angle in [0, 2π). The entity gets a 0.2 upward kick plus a 0.02
            // sideways nudge in that direction; for example, r = π/2 gives (−0.02, 0.2, about 0).
            double r = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(r) * 0.02, 0.2F, -Math.cos(r) * 0.02);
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
            // The value is stored in the parent first, then in the local countdown that
            // func_184536_l returns.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Pulls 0.04 downward each call unless func_189652_ae is true, then applies the 0.98
            // damping and the landing bounce.
            if (!this.func_189652_ae()) this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // Once the countdown is decremented, a value of 1 reaches 0 and falls straight into
            // the blast branch below in the same call.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                // RedstoneParticleData with colour (0, 0, 0) and scale 1 puts a black dust
                // particle one block above the entity.
                this.field_70170_p.func_195594_a(new RedstoneParticleData(0, 0, 0, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
            }

            if (this.field_70516_a == 0) {
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // The instanceof check limits func_241114_a_(13000) to a ServerWorld, whereas the
                // explosion above is processed on either side.
                if (this.field_70170_p instanceof ServerWorld) ((ServerWorld)this.field_70170_p).func_241114_a_(13000);
                // Removal stops the zero countdown from firing again.
                this.func_70106_y();
            }
        }
    }
}

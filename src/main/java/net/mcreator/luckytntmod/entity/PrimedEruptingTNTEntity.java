/*
 * Registers a primed TNT entity type that falls while its 120-call fuse runs and sends up four
 * jets of particles from its top corners. Over the last 60 calls it fires a projectile almost
 * straight up every third call, then sets off a zero-strength blast. The outer element builds the
 * static type, lists it in initElements and sets its ground spawn rule in init; CustomEntity holds
 * the fuse and the nextTNT counter that paces the shots.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedEruptingTNTRenderer;
import net.mcreator.luckytntmod.item.EruptingProjectileItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedEruptingTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_erupting_tnt").setRegistryName("primed_erupting_tnt");
	public PrimedEruptingTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedEruptingTNTRenderer.ModelRegisterHandler());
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
		 * Fuse of 120 calls of func_70071_h_, kept in this class; shooting starts once it falls
		 * below 60.
		 */
		public int field_70516_a = 120;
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
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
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

		/**
		 * Calls left until the next shot; it starts at 0, so the first call that qualifies shoots
		 * at once.
		 */
		public int nextTNT;
		@Override
		public void func_70071_h_() {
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
				this.func_70030_z();
				// Four particles at the corners, 0.5 from the centre on each sideways axis and one
				// block up, each drifting 0.05 outward on both sideways axes and 0.2 upward.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() + 0.5, this.func_226278_cu_() + 1, this.func_226281_cx_() + 0.5, 0.05D, 0.2D, 0.05D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() - 0.5, this.func_226278_cu_() + 1, this.func_226281_cx_() - 0.5, -0.05D, 0.2D, -0.05D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() + 0.5, this.func_226278_cu_() + 1, this.func_226281_cx_() - 0.5, 0.05D, 0.2D, -0.05D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() - 0.5, this.func_226278_cu_() + 1, this.func_226281_cx_() + 0.5, -0.05D, 0.2D, 0.05D);
			}
			// Runs after the countdown, so from a start of 120 the first shot comes when the fuse
			// reads 59. nextTNT is set to 3 and decremented in the same call, which gives shots at
			// 59, 56, and so on down to 2: twenty in all, none at 0. A fuse set below 60 through
			// func_184534_a starts shooting on the next call.
			if(this.field_70516_a < 60){
				if(nextTNT == 0){
					Entity projectile = EruptingProjectileItem.shoot(this.field_70170_p, this, 1f, 0, 0);
					// The velocity from shoot is replaced: the sideways parts each lie between
					// -0.2 and 0.2, and the upward part lies between 3 and 5.
					projectile.func_213293_j(Math.random()/5-Math.random()/5, 3 + Math.random()*2, Math.random()/5-Math.random()/5);
					projectile.func_70015_d(100);
					nextTNT = 3;
				}
				nextTNT--;
			}
			// Runs in the same call as the last countdown step, after the shooting check.
			if (this.field_70516_a == 0) {
				Explosion explosion= new Explosion(field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				this.func_70106_y();
			}
		}
	}
}

/*
 * Defines a primed explosive entity registered the same way and moving the same way as the reverse
 * variant, but with an 80-count fuse, one particle per step and a random outcome at zero. A roll
 * below 0.2 gives a size-10 explosion with the GameRules.field_223603_f rule forced off, then
 * restored only if it had been on; any other roll gives a size-zero explosion, leaving the rule
 * alone.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedRouletteTNTRenderer;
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
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedRouletteTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * One shared type with a 1.0 by 1.0 hitbox; both constructors and initElements use this
	 * instance, and spawn packets are turned back into entities through the packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1.0f, 1.0f).func_206830_a("primed_roulette_tnt").setRegistryName("primed_roulette_tnt"));
	public PrimedRouletteTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedRouletteTNTRenderer.ModelRegisterHandler());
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
		 * Fuse counter starting at 80; since it is decremented before the zero check, detonation
		 * falls on the 80th call of func_70071_h_.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Becomes false only when the game rule was already off, so the rule is not switched back
		 * on afterwards.
		 */
		public boolean tilesDropping = true;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Launches with a random angle in [0, 2π), horizontal speed 0.02 and upward speed 0.2.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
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

		/**
		 * Keeps the superclass fuse and this counter equal; negative values skip both checks
		 * below, so the entity never detonates.
		 */
		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Adds -0.04 to vertical velocity, moves, damps by 0.98, and when field_70122_E is set
			// multiplies by (0.7, -0.5, 0.7), flipping and halving vertical speed.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// One particle per step, 0.5 above the entity, with no velocity.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_() + 0.5d, func_226281_cx_(),
						0, 0, 0);
			}
			if (this.field_70516_a == 0) {
				// One in five chance of a real, drop-free explosion; otherwise a harmless one
				if (Math.random() < 0.2) {
					// Record the rule's prior state and turn it off before the explosion runs.
					if (!(boolean)field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
						tilesDropping = false;
					}
					field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
					// Size 10; func_77278_a runs only when func_201670_d is false, while
					// func_77279_a(false) runs either way.
					Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_(), 10, false, Explosion.Mode.BREAK);
					if (!field_70170_p.func_201670_d()) {
						explosion.func_77278_a();
					}
					explosion.func_77279_a(false);
					if (tilesDropping) {
						field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
					}
				} else {
					// Size 0, with both explosion calls made whatever func_201670_d returns.
					Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
					explosion.func_77278_a();
					explosion.func_77279_a(false);
				}
				func_70106_y();
			}
		}
	}
}

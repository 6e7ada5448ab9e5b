/*
 * Registers a primed-TNT entity type whose countdown field_70516_a starts at 300 and drops by one
 * on each call of func_70071_h_. Above 205 it falls and slides, and while the countdown is
 * positive it draws three rings of particles. From 205 down it is held still, and every 20th value
 * fires an explosion whose strength grows by 2 each time. The entity removes itself once the
 * countdown reaches 0.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPulseTNTRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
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
public class PrimedPulseTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Builds a 1×1 type with tracking range 80 and update interval 3; the client factory builds
	 * the entity from the packet returned by func_213297_N.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f).func_206830_a("primed_pulse_tnt").setRegistryName("primed_pulse_tnt"));
	public PrimedPulseTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus()
				.register(new PrimedPulseTNTRenderer.ModelRegisterHandler());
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
		public int field_70516_a = 300;
		/**
		 * Explosion strength for the next pulse: 0 at count 200, then 2, 4, and so on up to 20 at
		 * count 0.
		 */
		public int strength = 0;
		public boolean tilesDropping = true;
		/**
		 * Degrees-to-radians factor for the particle rings.
		 */
		public double toRad = Math.PI / 180;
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
			// A random heading in [0, 2π) gives a 0.02 sideways kick on top of a 0.2 upward push.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// Only a player igniter has its UUID stored, under "uuid" in persistent data.
			if(igniter instanceof PlayerEntity) {
				if(igniter != null)
					this.getPersistentData().func_74778_a("uuid", ((PlayerEntity)igniter).func_110124_au().toString());
			}
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			// Reports this class's own countdown field, which func_184534_a keeps in step with the
			// superclass value.
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Movement runs only above 205: gravity unless func_189652_ae() is true, 0.98 drag,
			// and on ground 0.7 friction with vertical speed halved and reversed.
			if (this.field_70516_a > 205) {
				if (!this.func_189652_ae()) {
					this.func_213317_d(this.func_213322_ci().func_72441_c(0.0, -0.04, 0.0));
				}
				this.func_213315_a(MoverType.SELF, this.func_213322_ci());
				this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
				if (this.field_70122_E) {
					this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
				}
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// 60 angles at 6° steps over three rings (radius 0.75 at the base, 1 at +0.5, 0.75
				// at +1) make 180 particles per call.
				for (double angle = 0; angle < 360; angle += 6) {
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.4f, 0.4f, 1f, 0.75f), this.func_226277_ct_() + 0.75 * Math.cos(angle * toRad), this.func_226278_cu_(),
							this.func_226281_cx_() + 0.75 * Math.sin(angle * toRad), 0, 0, 0);
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.4f, 0.4f, 1f, 0.75f), this.func_226277_ct_() + 1 * Math.cos(angle * toRad), this.func_226278_cu_()+0.5,
							this.func_226281_cx_() + 1 * Math.sin(angle * toRad), 0, 0, 0);
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.4f, 0.4f, 1f, 0.75f), this.func_226277_ct_() + 0.75 * Math.cos(angle * toRad), this.func_226278_cu_()+1,
							this.func_226281_cx_() + 0.75 * Math.sin(angle * toRad), 0, 0, 0);
				}
			}
			if (this.field_70516_a <= 205) {
				this.func_213293_j(0.0, 0.0, 0.0);
			}
			// Checked after the decrement, so with the 300 start pulses fire at 200, 180, ..., 0,
			// eleven in all.
			if (this.field_70516_a <= 205 && this.field_70516_a % 20 == 0) {
				// Tile drops are switched off during the pulse and restored afterwards if they were on
				if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					// Once this reads false the flag stays false, so the rule is not switched back
					// on later.
					tilesDropping = false;
				}
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), strength, false, Explosion.Mode.BREAK);
				if(!field_70170_p.func_201670_d()) {
					// func_77278_a runs only when func_201670_d() is false, while
					// func_77279_a(false) runs either way.
					explosion.func_77278_a();
				}
				explosion.func_77279_a(false);
				if(tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				// Raised after use, so the last pulse, at count 0, uses strength 20.
				strength = strength + 2;
			}
			if (this.field_70516_a == 0) {
				// Runs after the final pulse at 0, so that pulse still fires.
				this.func_70106_y();
			}
		}
	}
}

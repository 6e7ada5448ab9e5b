/*
 * Registers a primed TNT entity with a 360-tick fuse that sprays particles outward on every tick.
 * Once under 260 ticks remain, it launches volleys of 40 projectiles through
 * SolarEruptionProjectileItem.shoot every 20 ticks, and a size-0 explosion removes it at the end.
 * The outer element builds the type, lists it with the mod's entities and sets its spawn placement
 * in common setup. Inside the entity, the fuse field and the nextTNT counter together pace the
 * volleys, and only the tick override advances them.
 */
package net.mcreator.luckytntmod.entity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSolarEruptionRenderer;
import net.mcreator.luckytntmod.item.SolarEruptionProjectileItem;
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
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedSolarEruptionEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Client copies come from the packet constructor through the custom client factory. Tracking
	 * range is 80 and updates are sent every 3 ticks.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(1f, 1f).func_206830_a("primed_solar_eruption").setRegistryName("primed_solar_eruption"));
	public PrimedSolarEruptionEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSolarEruptionRenderer.ModelRegisterHandler());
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
		 * The tick override reads this countdown; starting from 360, the explosion comes on tick
		 * 360.
		 */
		public int field_70516_a = 360;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Counts ticks until the next volley. It starts at 0, so the first volley fires on the
		 * first tick the fuse is below 260.
		 */
		public int nextTNT;
		/**
		 * Unit diagonals scaled to 0.4, so (1,0,1) becomes about (0.283, 0, 0.283). Diagonal
		 * particles therefore leave exactly as fast as the axis-aligned ones at 0.4.
		 */
		public Vector3d vec1 = new Vector3d(1, 0, 1).func_72432_b().func_186678_a(0.4);
		public Vector3d vec2 = new Vector3d(-1, 0, -1).func_72432_b().func_186678_a(0.4);
		public Vector3d vec3 = new Vector3d(1, 0, -1).func_72432_b().func_186678_a(0.4);
		public Vector3d vec4 = new Vector3d(-1, 0, 1).func_72432_b().func_186678_a(0.4);
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Sets a random horizontal push of length 0.02 plus 0.2 upward and matches the previous
		 * position to the spawn point. The igniter is kept in the field.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			func_70015_d(500);
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// The tick reads only this class's field, so the setter writes it as well as the
			// parent's value.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Adds gravity of 0.04 unless it is switched off, moves, then applies 0.98 drag. On
			// the ground, vertical speed is flipped and halved, so -0.2 becomes +0.1, and
			// horizontal speed is scaled by 0.7.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
			}
			// Each counting tick emits eight particles half a block out along the four axes and
			// four diagonals, each moving outward at 0.4. It also places four motionless particles
			// of a second type at the corners, one block up.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 0.5,
						this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0.4, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 0.5,
						this.func_226278_cu_() + 0.5, this.func_226281_cx_(), -0.4, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(),
						this.func_226278_cu_() + 0.5, this.func_226281_cx_() - 0.5, 0, 0, -0.4);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(),
						this.func_226278_cu_() + 0.5, this.func_226281_cx_() + 0.5, 0, 0, 0.4);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 0.5,
						this.func_226278_cu_() + 0.5, this.func_226281_cx_() + 0.5, vec1.field_72450_a, 0, vec1.field_72449_c);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 0.5,
						this.func_226278_cu_() + 0.5, this.func_226281_cx_() - 0.5, vec2.field_72450_a, 0, vec2.field_72449_c);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 0.5,
						this.func_226278_cu_() + 0.5, this.func_226281_cx_() - 0.5, vec3.field_72450_a, 0, vec3.field_72449_c);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 0.5,
						this.func_226278_cu_() + 0.5, this.func_226281_cx_() + 0.5, vec4.field_72450_a, 0, vec4.field_72449_c);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197595_F, this.func_226277_ct_() + 0.5,
						this.func_226278_cu_() + 1, this.func_226281_cx_() + 0.5, 0, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197595_F, this.func_226277_ct_() + 0.5,
						this.func_226278_cu_() + 1, this.func_226281_cx_() - 0.5, 0, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197595_F, this.func_226277_ct_() - 0.5,
						this.func_226278_cu_() + 1, this.func_226281_cx_() + 0.5, 0, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197595_F, this.func_226277_ct_() - 0.5,
						this.func_226278_cu_() + 1, this.func_226281_cx_() - 0.5, 0, 0, 0);
			}
			// The fuse first drops below 260 at 259, when nextTNT is 0, so that tick fires.
			// Volleys then come 20 ticks apart, at fuse values 259, 239, ... 19. That makes
			// thirteen volleys, or 520 projectiles.
			if (this.field_70516_a < 260) {
				if (this.nextTNT == 0) {
					for (int count0 = 0; count0 < (int) 40; ++count0) {
						Entity entityarrow = SolarEruptionProjectileItem.shoot(this.field_70170_p, this, 1, 0, 0);
						// Sets each projectile's velocity after shoot returns. X and Z each come
						// from random(0..3) minus random(0..3), so they fall within ±3, and Y is
						// from 5 up to 6.5.
						entityarrow.func_213293_j(Math.random() * 3 - Math.random() * 3, 5 + Math.random() * 1.5, Math.random() * 3 - Math.random() * 3);
						entityarrow.func_70015_d(500);
					}
					this.nextTNT = 20;
					// Plays the sound at the entity's block position with volume 3 and pitch 1.
					this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
							SoundEvents.field_187904_gd, SoundCategory.NEUTRAL, 3, 1);
				}
				// Runs on every tick below 260, including the firing tick, so setting 20 yields a
				// 20-tick gap: 20 becomes 19 at once and reaches 0 nineteen ticks later.
				this.nextTNT = (int) (this.nextTNT - 1);
			}
			// At 0, both explosion steps run with size 0 in BREAK mode and the entity is removed
			// on whichever side this tick runs.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				this.func_70106_y();
			}
		}
	}
}

/*
 * Defines a primed TNT that falls and bounces while a 720-tick fuse counts down. Every 60 fuse
 * ticks it rains 13 LittleMeteorEntity instances from high above a wide area, and it ends with a
 * zero-size explosion. The static type, the bus registrations in the constructor, initElements
 * handing the type to the shared elements list and the ground spawn placement in init all follow
 * the same element pattern.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedMeteorStormRenderer;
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
public class PrimedMeteorStormEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The same CustomEntity::new reference is the client factory, so client copies come through
	 * the packet constructor.
	 */
	public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_meteor_storm")
			.setRegistryName("primed_meteor_storm");

	public PrimedMeteorStormEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedMeteorStormRenderer.ModelRegisterHandler());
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
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Starts at x, y, z with 0.2 upward speed and 0.02 sideways along (-sin, -cos) of a random
		 * angle in [0, 2π); the igniter may be null.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double angle = worldIn.field_73012_v.nextDouble() * (float) (2 * Math.PI);
			double velocity = 0.02;
			this.func_213293_j(-Math.sin(angle) * velocity, 0.2f, -Math.cos(angle) * velocity);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		/**
		 * Fuse in ticks, read through func_184536_l and replaced by func_184534_a.
		 */
		public int field_70516_a = 720;
		@Nullable
		public LivingEntity igniter;

		@Override
		public int func_184536_l() {
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			Entity entity = this;
			// Each tick takes 0.04 off vertical motion unless func_189652_ae is true, moves by the
			// motion, then multiplies it by 0.98.
			if (!entity.func_189652_ae()) {
				entity.func_213317_d(entity.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			entity.func_213315_a(MoverType.SELF, entity.func_213322_ci());
			entity.func_213317_d(entity.func_213322_ci().func_186678_a(0.98D));
			// On field_70122_E the motion is scaled by (0.7, -0.5, 0.7), so a fall at -0.2 turns
			// into a rise of 0.1.
			if (entity.field_70122_E) {
				entity.func_213317_d(entity.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (field_70516_a > 0) {
				field_70516_a = field_70516_a - 1;
				entity.func_70030_z();
				entity.field_70170_p
						.func_195594_a(
								ParticleTypes.field_197601_L,
								entity.func_226277_ct_(), entity.func_226278_cu_() + 0.5D, entity.func_226281_cx_(), 0, 0, 0);
			}
			// Because the decrement comes first, a 720 fuse triggers at 660, 600, … 60 and 0: 12
			// waves of 13, or 156 meteors. Horizontal offsets reach up to 200 blocks each way,
			// with the subtraction of two random terms clustering them near the centre, and
			// heights are 100 to 220 blocks above.
			if ((field_70516_a % 60) == 0) {
				{
					int count = 0;
					{
						for(count = 0; count < (int)(13); count++) {
							Entity _cachedEntity = new LittleMeteorEntity.CustomEntity(LittleMeteorEntity.entity, entity.field_70170_p);
							_cachedEntity.func_70107_b((entity.func_226277_ct_() + (Math.random() * 200) -(Math.random() * 200)), (entity.func_226278_cu_() + 100 + (Math.random() * 120)), (entity.func_226281_cx_() + (Math.random() * 200) -(Math.random() * 200)));
							entity.field_70170_p.func_217376_c(_cachedEntity);
						}
					}
				}
			}
			// The last wave has already spawned in this tick before the explosion.
			if (field_70516_a == 0) {
				Explosion _explosion_1 = new Explosion(entity.field_70170_p, entity, null, null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
						(float) 0, false, Explosion.Mode.BREAK);
				_explosion_1.func_77278_a();
				_explosion_1.func_77279_a(false);
				entity.func_70106_y();
			}
		}

	}
}

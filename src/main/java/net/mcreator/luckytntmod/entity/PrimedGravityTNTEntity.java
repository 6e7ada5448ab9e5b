/*
 * Defines an entity type named primed_gravity_tnt, 1 by 1 in size, adds it to the element's entity
 * list and, in init, gives it a spawn placement entry; it also hooks a renderer handler onto the
 * mod event bus. CustomEntity is a TNTEntity whose counter field_70516_a starts at 300. Each call
 * of func_70071_h_ moves it, counts down while emitting a ring of particles, and once the counter
 * is below 200 changes the vectors of other entities within 25 blocks, pulling them toward it or
 * lifting the nearest ones. When the counter reaches 0 it creates a size-0 Explosion, runs both of
 * its steps and calls func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedGravityTNTRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedGravityTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads; the packet and coordinate constructors of CustomEntity both
	 * pass this type, so client copies and server instances share it.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_gravity_tnt").setRegistryName("primed_gravity_tnt");
	public PrimedGravityTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedGravityTNTRenderer.ModelRegisterHandler());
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
		 * Declared here with its own start value of 300. func_184534_a forwards a new value to the
		 * TNTEntity version before storing it here, and func_184536_l reports this field, so the
		 * countdown below is what callers read.
		 */
		public int field_70516_a = 300;
		@Nullable public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Packet contents are not read, so a client copy starts from the field initialisers
			// with its counter at 300.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// A random angle in [0, 2π). For example, an angle of π/2 gives the vector (-0.02,
			// 0.2, 0): a small horizontal push plus 0.2 upward.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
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
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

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
			// The decrement is guarded, so the counter stops at 0. The explosion branch below
			// therefore runs on the call that finishes the count, which is the 300th call from the
			// start value.
			if (this.field_70516_a > 0) {
				this.field_70516_a--;
				this.func_70030_z();
				// One particle sits at the centre and eight more form a ring at y + 0.5: four at 2
				// blocks along x and z, and four at 1.5 on both axes. Each gets a vector pointing
				// back toward the centre; the one at x + 2, for example, gets -0.2 on x.
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() + 2, this.func_226278_cu_() + 0.5, this.func_226281_cx_(), -0.2, 0, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() - 2, this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0.2, 0, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_() + 2, 0, 0, -0.2);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_() - 2, 0, 0, 0.2);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() + 1.5, this.func_226278_cu_() + 0.5, this.func_226281_cx_() - 1.5, -0.1, 0, 0.1);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() - 1.5, this.func_226278_cu_() + 0.5, this.func_226281_cx_() + 1.5, 0.1, 0, -0.1);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() + 1.5, this.func_226278_cu_() + 0.5, this.func_226281_cx_() + 1.5, -0.1, 0, -0.1);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() - 1.5, this.func_226278_cu_() + 0.5, this.func_226281_cx_() - 1.5, 0.1, 0, 0.1);
			}
			// pull nearby entities toward the center and launch those that get too close
			if (field_70516_a < 200) {
				// The box is 50 blocks wide and centred here, so its corners lie further than 25
				// blocks away; the distance test below trims it to a sphere. The first argument
				// keeps this entity out of the list.
				List<Entity> entityList = field_70170_p.func_72839_b(this,
						new AxisAlignedBB(this.func_226277_ct_() - 25, this.func_226278_cu_() - 25, this.func_226281_cx_() - 25, this.func_226277_ct_() + 25, this.func_226278_cu_() + 25, this.func_226281_cx_() + 25));
				for (Entity localEntity : entityList) {
					double distance = Math.sqrt((this.func_226277_ct_() - localEntity.func_226277_ct_()) * (this.func_226277_ct_() - localEntity.func_226277_ct_())
							+ (this.func_226278_cu_() - localEntity.func_226278_cu_()) * (this.func_226278_cu_() - localEntity.func_226278_cu_())
							+ (this.func_226281_cx_() - localEntity.func_226281_cx_()) * (this.func_226281_cx_() - localEntity.func_226281_cx_()));
					double x = localEntity.func_226277_ct_() - this.func_226277_ct_();
					double y = localEntity.func_226278_cu_() - this.func_226278_cu_();
					double z = localEntity.func_226281_cx_() - this.func_226281_cx_();
					// Any TNTEntity is left alone, including other CustomEntity instances, and so
					// is any arrow.
					if (!(localEntity instanceof TNTEntity) && !(localEntity instanceof AbstractArrowEntity)) {
						if (localEntity instanceof PlayerEntity) {
							// Players for which func_184812_l_ returns true are skipped. Every
							// other player gets the same treatment as the non-player entities in
							// the else branch.
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
								if (distance > 2 && distance < 25) {
									// An entity whose vector already has a y of 5 or more, such as
									// one just lifted to 6 below, is not pulled until that value
									// drops under 5.
									if (localEntity.func_213322_ci().func_82617_b() < 5) {
										// The new vector is the unit direction toward this entity
										// plus 0.1 on y. An entity 10 blocks away along +x, at the
										// same y and z, gets (-1, 0.1, 0).
										localEntity.func_213293_j(-x / distance, -y / distance + 0.1, -z / distance);
									}
								}
								// Inside 2 blocks the entity keeps its x and z parts and gets 6 on
								// y. At exactly 2, neither branch changes it.
								if (distance < 2) {
									localEntity.func_213293_j(localEntity.func_213322_ci().func_82615_a(), 6, localEntity.func_213322_ci().func_82616_c());
								}
							}
						} else {
							if (distance > 2 && distance < 25) {
								if (localEntity.func_213322_ci().func_82617_b() < 5) {
									localEntity.func_213293_j(-x / distance, -y / distance + 0.1, -z / distance);
								}
							}
							if (distance < 2) {
								localEntity.func_213293_j(localEntity.func_213322_ci().func_82615_a(), 6, localEntity.func_213322_ci().func_82616_c());
							}
						}
					}
				}
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				this.func_70106_y();
			}
		}
	}
}

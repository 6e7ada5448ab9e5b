/*
 * Defines a primed explosive entity type and registers it, its renderer handler and its spawn
 * placement. Its update method moves the entity with a downward pull, drag and bounce, counts
 * field_70516_a down from 300, and draws a sphere of particles on every fourth count. Once the
 * counter is under 200, it pulls nearby entities toward itself and flings away any within 2
 * blocks. At zero it builds a size-0 explosion, launches every entity in a 70-block box outward,
 * weakening the launch for each solid block in the way, and removes itself.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedKnockbackTNTRenderer;
import net.minecraft.block.Block;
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
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.math.AxisAlignedBB;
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
public class PrimedKnockbackTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1F, 1F).func_206830_a("primed_knockback_tnt").setRegistryName("primed_knockback_tnt"));
	/**
	 * Both registrations happen in the constructor, so they are in place before any setup event
	 * reaches this element.
	 */
	public PrimedKnockbackTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedKnockbackTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * The getter, the setter and the update method all use this counter. Starting at 300, the
		 * pull phase begins on the 101st update (value 199) and the blast comes on the 300th.
		 */
		public int field_70516_a = 300;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * d0 is a random heading in [0, 2π). It gives a sideways push of 0.02 along (-sin d0, -cos
		 * d0) and a lift of 0.2, so d0 = 0 gives (0, 0.2, -0.02).
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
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
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}
		@Override
		public void func_70071_h_() {
			// Adds 0.04 downward unless func_189652_ae is true, moves, then damps by 0.98. When
			// field_70122_E is set, horizontal speed is scaled by 0.7 and vertical speed is
			// reversed at half size, so -0.4 becomes 0.2.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04D, 0));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// The sphere has radius 2 and is centred 0.5 above the entity. There are 30 values
				// of i (0 to 348 by 12) and 30 values of j (0 to 174 by 6), so each burst emits
				// 900 particles.
				if (field_70516_a % 4 == 0) {
					for (double i = 0; i < 360; i += 12) {
						for (double j = 0; j < 180; j += 6) {
							this.field_70170_p.func_195594_a(new RedstoneParticleData((float) 0.2, (float) 0.8, (float) 0.2, (float) 0.75),
									this.func_226277_ct_() + 2D * Math.cos(Math.toRadians(i)) * Math.sin(Math.toRadians(j)), this.func_226278_cu_() + 0.5 + 2D * Math.sin(Math.toRadians(i)) * Math.sin(Math.toRadians(j)),
									this.func_226281_cx_() + 2D * Math.cos(Math.toRadians(j)), 0, 0, 0);
						}
					}
				}
			}
			// Runs on every update below 200, including the final one at zero, just before the
			// blast code.
			if (field_70516_a < 200) {
				double x;
				double y;
				double z;
				List<Entity> _entfound = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 30, this.func_226278_cu_() - 30,
						this.func_226281_cx_() - 30, this.func_226277_ct_() + 30, this.func_226278_cu_() + 30, this.func_226281_cx_() + 30));
				for (Entity entityiterator : _entfound) {
					double dst = Math.sqrt((this.func_226277_ct_() - entityiterator.func_226277_ct_()) * (this.func_226277_ct_() - entityiterator.func_226277_ct_())
							+ (this.func_226278_cu_() - entityiterator.func_226278_cu_()) * (this.func_226278_cu_() - entityiterator.func_226278_cu_())
							+ (this.func_226281_cx_() - entityiterator.func_226281_cx_()) * (this.func_226281_cx_() - entityiterator.func_226281_cx_()));
					x = entityiterator.func_226277_ct_() - this.func_226277_ct_();
					y = entityiterator.func_226278_cu_() - this.func_226278_cu_();
					z = entityiterator.func_226281_cx_() - this.func_226281_cx_();
					double dist = (Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.1F);
					double reducer = 1;
					// counts the solid blocks on the line between this and the entity
					for (int a = 1; a < (dist); a++) {
						this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (x * a / dist), this.func_226278_cu_() + (y * a / dist),
								this.func_226281_cx_() + (z * a / dist))).func_177230_c();
						if (Block.func_220064_c(this.field_70170_p, (new BlockPos(this.func_226277_ct_() + (x * a / dist),
								this.func_226278_cu_() + (y * a / dist), this.func_226281_cx_() + (z * a / dist))))) {
							reducer += 1;
						}
					}
					// Other primed explosives and arrows are skipped. A player is handled only
					// when func_184812_l_ is false, and then by the same rules as any other
					// entity.
					if (!((entityiterator instanceof TNTEntity) || (entityiterator instanceof AbstractArrowEntity))) {
						if (entityiterator instanceof PlayerEntity) {
							if (!((PlayerEntity) entityiterator).func_184812_l_()) {
								// Between 2 and 25 blocks, and only while the entity's speed is
								// under 3, its motion becomes the unit vector toward this entity
								// plus 0.1 upward. An entity 10 blocks east gets (-1, 0.1, 0);
								// entities 25 or more away are left alone.
								if (dst > 2 && dst < 25 && entityiterator.func_213322_ci().func_72433_c() < 3) {
									entityiterator.func_213293_j(-x / dst, -y / dst + 0.1F, -z / dst);
								}
								// Inside 2 blocks the entity is thrown outward instead, at 6 times
								// the unit direction sideways and 8 times vertically, so an entity
								// 1 block above gets (0, 8, 0).
								if (dst < 2) {
									entityiterator.func_213317_d(new Vector3d(x / dst * 6, y / dst * 8, z / dst * 6));
								}
							}
						} else {
							if (dst > 2 && dst < 25 && entityiterator.func_213322_ci().func_72433_c() < 3) {
								entityiterator.func_213293_j(-x / dst, -y / dst + 0.1F, -z / dst);
							}
							if (dst < 2) {
								entityiterator.func_213317_d(new Vector3d(x / dst * 6, y / dst * 8, z / dst * 6));
							}
						}
					}
				}
			}
			if (field_70516_a == 0) {
				Explosion boom = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f,
						false, Explosion.Mode.BREAK);
				boom.func_77278_a();
				boom.func_77279_a(false);
				double x;
				double y;
				double z;
				List<Entity> _entfound = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 70, this.func_226278_cu_() - 70,
						this.func_226281_cx_() - 70, this.func_226277_ct_() + 70, this.func_226278_cu_() + 70, this.func_226281_cx_() + 70));
				for (int kl = 0; kl < _entfound.size(); kl++) {
					Entity entityiterator = _entfound.get(kl);
					x = entityiterator.func_226277_ct_() - this.func_226277_ct_();
					// y works out to the entity's height offset plus 2, which tilts every launch
					// upward. dst is half the straight distance plus 0.1, which keeps the divisor
					// above zero.
					y = (entityiterator.func_226278_cu_() + 1) - this.func_226278_cu_() + 1;
					z = entityiterator.func_226281_cx_() - this.func_226281_cx_();
					double dist = (Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2))) + 0.1F;
					double dst = Math.sqrt(Math.abs((this.func_226277_ct_() - entityiterator.func_226277_ct_()) * (this.func_226277_ct_() - entityiterator.func_226277_ct_())
							+ (this.func_226278_cu_() - entityiterator.func_226278_cu_()) * (this.func_226278_cu_() - entityiterator.func_226278_cu_())
							+ (this.func_226281_cx_() - entityiterator.func_226281_cx_()) * (this.func_226281_cx_() - entityiterator.func_226281_cx_())))
							/ 2 + 0.1F;
					// Starts at 1 and rises by one for each sample point where Block.func_220064_c
					// is true. The sample points are spaced about a block apart along the line.
					double reducer = 1;
					// counts the solid blocks on the line between this and the entity
					for (int a = 1; a < (dist); a++) {
						this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (x * a / dist), this.func_226278_cu_() + (y * a / dist),
								this.func_226281_cx_() + (z * a / dist))).func_177230_c();
						if (Block.func_220064_c(this.field_70170_p, (new BlockPos(this.func_226277_ct_() + (x * a / dist),
								this.func_226278_cu_() + (y * a / dist), this.func_226281_cx_() + (z * a / dist))))) {
							reducer += 1;
						}
					}
					// The new motion replaces the old one. For an entity 10 blocks east at the
					// same height with a clear line, x=10, y=2 and dst=5.1, giving about (11.8,
					// 2.4, 0); with three blocks in the way, reducer is 4 and the result is about
					// (2.9, 0.6, 0). As x/dst tends to 2, distant entities get nearly the same
					// speed, and only blocking lowers it.
					entityiterator.func_213317_d(new Vector3d(x / dst * 6 / reducer, y / dst * 6 / reducer, z / dst * 6 / reducer));
				}
				this.func_70106_y();
			}
		}
	}
}

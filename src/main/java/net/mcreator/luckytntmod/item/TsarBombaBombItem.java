/*
 * Defines a projectile entity type, ArrowCustomEntity, which carries out a large area detonation,
 * plus a static shoot helper that spawns one. The entity type is built once as the static field
 * arrow and handed to the mod's element list through initElements. shoot creates and spawns an
 * instance. Its tick override and its entity hit handler each decide when to call explode. explode
 * works in a fixed order: particles, then damage and knockback to nearby entities, then crater
 * carving and block replacement. It calls func_70106_y last.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.block.NuclearWasteBlock;
import net.mcreator.luckytntmod.entity.renderer.TsarBombaBombRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class TsarBombaBombItem extends LuckytntmodModElements.ModElement {
	/**
	 * Built from ArrowCustomEntity::new for both the regular and the custom client factory, with
	 * tracking range 80 and update interval 1.
	 */
	@ObjectHolder("luckytntmod:tsar_bomba_bomb")
	public static final EntityType arrow = (EntityType) (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new,
			EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(1f, 1f).func_206830_a("tsar_bomba_bomb")
			.setRegistryName("tsar_bomba_bomb"));
	/**
	 * The number 47 goes unchanged to the ModElement superclass, and a renderer model handler is
	 * registered on the mod event bus.
	 */
	public TsarBombaBombItem(LuckytntmodModElements instance) {
		super(instance, 47);
		FMLJavaModLoadingContext.get().getModEventBus().register(new TsarBombaBombRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// A supplier is added rather than the value, so the list reads arrow whenever the supplier
		// is called.
		elements.entities.add(() -> arrow);
	}
	/**
	 * explode is reached from two places: the tick override and the entity hit handler.
	 */
	public static class ArrowCustomEntity extends AbstractArrowEntity {
		/**
		 * Starts at 1000 and drops by one per tick in func_70071_h_; getFuse exposes the current
		 * value.
		 */
		public int fuse = 1000;
		/**
		 * Numerator of the damage falloff in explode.
		 */
		public int baseDamage = 600;
		public int getFuse(){
			return this.fuse;
		}
		/**
		 * The spawn packet is not read; the entity type always comes from the static arrow field.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}
		public void explode(){
			if (!(field_70170_p instanceof ServerWorld)) {
				// Runs only when the world is not a ServerWorld: nine loops draw 9700 particles in
				// total. Each offset of the form random*a - random*a lies in (-a, a) and clusters
				// around zero, so every loop forms a blob of half-width a at a fixed height above
				// the entity.
				int count = 0;
				while (count < 1500) {
					field_70170_p.func_195590_a(new RedstoneParticleData(1, 2, 0, 10), true, this.func_226277_ct_() + Math.random() * 60 - Math.random() * 60, this.func_226278_cu_() + Math.random() * 3 - Math.random() * 3, this.func_226281_cx_() + Math.random() * 60 - Math.random() * 60, 0, 0, 0);
					count = count + 1;
				}
				count = 0;
				while (count < 1000) {
					field_70170_p.func_195590_a(new RedstoneParticleData(1, 2, 0, 10), true, this.func_226277_ct_() + Math.random() * 20 - Math.random() * 20, this.func_226278_cu_() + 3 + Math.random() * 3 - Math.random() * 3, this.func_226281_cx_() + Math.random() * 20 - Math.random() * 20, 0, 0, 0);
					count = count + 1;
				}
				count = 0;
				while (count < 800) {
					field_70170_p.func_195590_a(new RedstoneParticleData(1, 2, 0, 10), true, this.func_226277_ct_() + Math.random() * 10 - Math.random() * 10, this.func_226278_cu_() + Math.random() * 3 - Math.random() * 3, this.func_226281_cx_() + Math.random() * 10 - Math.random() * 10, 0, 0, 0);
					count = count + 1;
				}
				count = 0;
				while (count < 600) {
					field_70170_p.func_195590_a(new RedstoneParticleData(1, 2, 0, 10), true, this.func_226277_ct_() + Math.random() * 6 - Math.random() * 6, this.func_226278_cu_() + 4 + Math.random() * 3 - Math.random() * 3, this.func_226281_cx_() + Math.random() * 6 - Math.random() * 6, 0, 0, 0);
					count = count + 1;
				}
				count = 0;
				while (count < 600) {
					field_70170_p.func_195590_a(new RedstoneParticleData(1, 2, 0, 10), true, this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2, this.func_226278_cu_() + 15 + Math.random() * 12 - Math.random() * 12, this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2, 0, 0, 0);
					count = count + 1;
				}
				count = 0;
				while (count < 600) {
					field_70170_p.func_195590_a(new RedstoneParticleData(1, 2, 0, 10), true, this.func_226277_ct_() + Math.random() * 6 - Math.random() * 6, this.func_226278_cu_() + 22 + Math.random() * 3 - Math.random() * 3, this.func_226281_cx_() + Math.random() * 6 - Math.random() * 6, 0, 0, 0);
					count = count + 1;
				}
				count = 0;
				while (count < 2000) {
					field_70170_p.func_195590_a(new RedstoneParticleData(1, 2, 0, 10), true, this.func_226277_ct_() + Math.random() * 12 - Math.random() * 12, this.func_226278_cu_() + 24 + Math.random() * 6 - Math.random() * 6, this.func_226281_cx_() + Math.random() * 12 - Math.random() * 12, 0, 0, 0);
					count = count + 1;
				}
				count = 0;
				while (count < 600) {
					field_70170_p.func_195590_a(new RedstoneParticleData(1, 2, 0, 10), true, this.func_226277_ct_() + Math.random() * 6 - Math.random() * 6, this.func_226278_cu_() + 29 + Math.random() * 3 - Math.random() * 3, this.func_226281_cx_() + Math.random() * 6 - Math.random() * 6, 0, 0, 0);
					count = count + 1;
				}
				count = 0;
				while (count < 2000) {
					// The final 2000 particles get random velocities in (-2, 2) per axis instead
					// of zero.
					field_70170_p.func_195590_a(ParticleTypes.field_197594_E, true, this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2, this.func_226278_cu_() + 22 + Math.random() * 2 - Math.random() * 2, this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2, (double) (Math.random() * 2 - Math.random() * 2), (double) (Math.random() * 2 - Math.random() * 2), (double) (Math.random() * 2 - Math.random() * 2));
					count = count + 1;
				}
			}
			// Built with power 0 on both sides, then used as the damage source and passed to each
			// removed block's callback in the crater loop.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// Gathers entities other than this one from a box 180 wide, 130 tall and 180 deep
			// around the bomb.
			List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 90, this.func_226278_cu_() - 65, this.func_226281_cx_() - 90, this.func_226277_ct_() + 90, this.func_226278_cu_() + 65, this.func_226281_cx_() + 90));
			for (int i = 0; i < entityList.size(); i++) {
				Entity localEntity = entityList.get(i);
				double x = localEntity.func_226277_ct_() - this.func_226277_ct_();
				// Only magnitude, the ray and the knockback use this offset.
				double y = localEntity.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1);
				double z = localEntity.func_226281_cx_() - this.func_226281_cx_();
				// The +1 terms on y cancel, so magnitude and distance end up numerically equal:
				// straight-line separation plus 0.1, which keeps later divisions away from zero.
				double magnitude = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.1f;
				double distance = Math.sqrt(Math.abs(((this.func_226277_ct_()) - localEntity.func_226277_ct_()) * ((this.func_226277_ct_()) - localEntity.func_226277_ct_()) + ((this.func_226278_cu_()) - localEntity.func_226278_cu_()) * ((this.func_226278_cu_()) - localEntity.func_226278_cu_()) + ((this.func_226281_cx_()) - localEntity.func_226281_cx_()) * ((this.func_226281_cx_()) - localEntity.func_226281_cx_()))) + 0.1f;
				// For an entity 10 blocks away, distance is 10.1 and the damage is round(600 /
				// 6.05) = 99 before obstruction.
				double damageToDeal = Math.round(baseDamage / (distance / 2 + 1));
				// every non-air block on the line to the entity weakens damage and knockback
				double reducer = 1;
				// Samples points at j/magnitude of the way along the offset, with j running from 1
				// while below magnitude. At magnitude 10.1 that gives ten points. Each point whose
				// material is not field_151579_a adds 2, so two such points give reducer 5.
				for (int j = 1; j < magnitude; j++) {
					if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x * j / magnitude, this.func_226278_cu_() + y * j / magnitude, this.func_226281_cx_() + z * j / magnitude)).func_185904_a() != Material.field_151579_a) {
						reducer = reducer + 2;
					}
				}
				// Continuing the example, 99 / 5 = 19.8 is passed on. The abs guards the sign,
				// since damageToDeal is never negative here.
				localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(damageToDeal / reducer));
				if (localEntity instanceof PlayerEntity) {
					// By Java precedence this reads (!a && !b) || !c, so the push is applied when
					// the first two checks both fail, or whenever field_75100_b is false.
					if (!((PlayerEntity) localEntity).func_184812_l_() && !((PlayerEntity) localEntity).func_175149_v() || !((PlayerEntity) localEntity).field_71075_bZ.field_75100_b) {
						// The direction is a unit vector times 4, divided by reducer; an
						// unobstructed entity gets length about 4, and with reducer 5 it gets 0.8.
						localEntity.func_213317_d(new Vector3d(x / distance * 4 / reducer, y / distance * 4 / reducer, z / distance * 4 / reducer));
					}
				} else {
					localEntity.func_213317_d(new Vector3d(x / distance * 4 / reducer, y / distance * 4 / reducer, z / distance * 4 / reducer));
				}
			}
			// The terrain work below runs only when func_201670_d is false.
			if (!field_70170_p.func_201670_d()) {
				for (int offX = -85; offX < 86; offX++) {
					for (int offY = -55; offY < 56; offY++) {
						for (int offZ = -85; offZ < 86; offZ++) {
							// The result is negative. It is 0.0125 times the horizontal radius,
							// added as a cone term to the cosine sum.
							double distance = -Math.sqrt((0.0125f * offX * 0.0125f * offX + 0.0125f * offZ * 0.0125f * offZ));
							// At the center both cosines are 1, so the result is 27.5 * 2 = 55
							// minus up to 1.5. At offX 80, offZ 0 it is 27.5 * (2cos(1) - 1) ≈
							// 2.2, minus the random part.
							double functionResult = 27.5 * (Math.cos(0.0125f * (offX - offZ)) + Math.cos(0.0125f * (offX + offZ)) + distance) - Math.random() * 1.5;
							// A column is cleared from -r to r, where r is the rounded result, so
							// the crater is deepest at the center and shallow at the rim. The offY
							// range of ±55 covers the largest possible r. Nonpositive results
							// clear nothing.
							if (Math.abs(offY) <= Math.round(Math.abs(functionResult)) && functionResult > 0) {
								// Only blocks whose func_149638_a value is below 200 are removed.
								// Every position is shifted 3 down from the bomb.
								if ((float) 200 > field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 3, this.func_226281_cx_() + offZ)).func_177230_c().func_149638_a()) {
									Block blockAt = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 3, this.func_226281_cx_() + offZ)).func_177230_c();
									blockAt.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 3, this.func_226281_cx_() + offZ), explosion);
									field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 3, this.func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
				}
				// Covers 501 × 101 × 501, about 25 million positions. The two distance checks
				// below cut the work down to spheres of radius 100 and 250.
				for (int offX = -250; offX < 251; offX++) {
					for (int offY = -50; offY < 51; offY++) {
						for (int offZ = -250; offZ < 251; offZ++) {
							double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
							// Math.random is drawn on every iteration before the distance test, so
							// about 30% of positions within radius 100 are candidates.
							if (Math.random() < 0.3f && distance < 100) {
								Block blockAt = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_177230_c();
								if (Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))) {
									// The block above is replaced only if its material is one of
									// the six listed.
									if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY + 1, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151579_a || field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY + 1, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151585_k || field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY + 1, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151582_l || field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY + 1, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_242934_h || field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY + 1, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151581_o || field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY + 1, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151597_y) {
										field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY + 1, this.func_226281_cx_() + offZ), NuclearWasteBlock.block.func_176223_P(), 3);
									}
								}
							}
							// The box corners reach past 250, so this check limits the clearing of
							// field_151584_j material to a sphere.
							if (distance < 250 && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151584_j) {
								field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
							}
						}
					}
				}
			}
			func_70106_y();
		}
		@Override
		public IPacket<?> func_213297_N() {
			// Delegates to Forge's NetworkHooks so the client side is built through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		protected ItemStack func_184550_j() {
			return null;
		}
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Nothing happens, not even the superclass handling, when the result carries no
			// entity.
			if (result.func_216348_a() != null) {
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = result;
					Entity localEntity = entityRay.func_216348_a();
					// A player for whom func_184812_l_ is true stops the handler without
					// detonating; any other entity triggers explode.
					if (localEntity instanceof PlayerEntity) {
						if (((PlayerEntity) localEntity).func_184812_l_()) {
							return;
						} else {
							explode();
						}
					} else {
						explode();
					}
				}
			}
		}
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// A bomb that went off on a hit in the parent tick is gone already.
			if (this.field_70128_L)
				return;
			// The material at the entity's own position is checked each tick. Any material other
			// than field_151579_a, or a true field_70254_i, triggers explode.
			if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_185904_a() != Material.field_151579_a || this.field_70254_i) {
				explode();
			}
			// The fuse also drops on a tick in which explode ran.
			fuse = fuse - 1;
		}
	}
	/**
	 * The entity is spawned into the world before it is returned, so callers can still adjust it
	 * afterwards.
	 */
	public static ArrowCustomEntity shoot(World world, double x, double y, double z, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, x, y, z, world);
		// The direction passed is the zero vector, with speed factor power * 2 and spread 0.
		entityarrow.func_70186_c(0, 0, 0, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(0);
		entityarrow.func_70240_a(0);
		world.func_217376_c(entityarrow);
		return entityarrow;
	}
}

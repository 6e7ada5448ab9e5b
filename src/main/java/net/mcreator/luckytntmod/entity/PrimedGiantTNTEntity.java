/*
 * Defines a 10-by-10-block primed TNT entity whose fuse ends in a huge crater and a blast that
 * damages and throws every other entity within 90 blocks horizontally and 65 vertically. The
 * element registers the entity type, its renderer handler and its spawn placement. Each tick,
 * CustomEntity moves like vanilla TNT and counts its own fuse down. At zero it builds a zero-size
 * explosion that serves as the damage source and block-destroy context, hits nearby entities,
 * carves the crater on the server with block drops switched off, and removes itself.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedGiantTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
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
public class PrimedGiantTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Hit box is 10 by 10; the client builds instances through the packet constructor, which pairs
	 * with the Forge spawn packet returned by func_213297_N.
	 */
	@SuppressWarnings("unchecked")
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(10f, 10f)).func_206830_a("primed_giant_tnt")
					.setRegistryName("primed_giant_tnt");

	/**
	 * Hooks the renderer handler onto the mod event bus and this element onto the Forge event bus.
	 */
	public PrimedGiantTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus()
				.register(new PrimedGiantTNTRenderer.ModelRegisterHandler());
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
		 * Own fuse counter in ticks; 200 is 10 seconds at 20 ticks per second.
		 */
		public int field_70516_a = 200;
		/**
		 * Damage at distance zero; it shrinks with distance and with blocks in the way.
		 */
		public float baseDamage = 600f;
		/**
		 * Stays true unless the drop rule was already off, so the rule is re-enabled only if this
		 * entity turned it off.
		 */
		public boolean tilesDropping = true;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Starts with a small push of 0.02 in a random horizontal direction and 0.2 upward; the
		 * previous-position fields are set to the spawn point so the first frame does not
		 * interpolate from the origin.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		/**
		 * Forge's spawning packet makes the client use the packet constructor registered as the
		 * custom client factory.
		 */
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
		 * Vanilla TNT motion: 0.04 gravity unless gravity is off, a move, 0.98 drag, then on the
		 * ground horizontal speed drops to 70% and vertical speed flips and halves.
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				func_213317_d(func_213322_ci().func_72441_c(0, -0.04, 0));
			}
			func_213315_a(MoverType.SELF, func_213322_ci());
			func_213317_d(func_213322_ci().func_186678_a(0.98));
			if (this.field_70122_E) {
				func_213317_d(func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
			}
			if (this.field_70516_a > 0) {
				this.field_70516_a = this.field_70516_a - 1;
				this.func_70030_z();
				// The particle rises 9.5 blocks to sit near the top of the tall box.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(),
						this.func_226278_cu_() + 9.5, this.func_226281_cx_(), 0, 0, 0);
			}
			// Runs once, when the counter reaches zero; after the steps below the entity is
			// removed.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);

				// Block drops are switched off while the crater is carved and restored afterwards
				GameRules.BooleanValue BOOL = field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f);
				if (!BOOL.func_223572_a()) {
					this.tilesDropping = false;
				}
				BOOL.func_223570_a(false, field_70170_p.func_73046_m());

				// Every entity except this one inside a 180 by 130 by 180 box centred on the TNT.
				List<Entity> entityList = (List<Entity>) this.field_70170_p.func_72839_b(this,
						new AxisAlignedBB(this.func_226277_ct_() - 90.0D, this.func_226278_cu_() - 65.0D,
								this.func_226281_cx_() - 90.0D, this.func_226277_ct_() + 90.0D,
								this.func_226278_cu_() + 65.0D, this.func_226281_cx_() + 90.0D));
				DamageSource modDamage = DamageSource.func_94539_a(explosion);
				for (int i = 0; i < entityList.size(); i++) {
					Entity localEntity = (Entity) entityList.get(i);

					double X = localEntity.func_226277_ct_() - this.func_226277_ct_();
					double Y = localEntity.func_226278_cu_() + 1.0D - (this.func_226278_cu_() + 1.0D);
					double Z = localEntity.func_226281_cx_() - this.func_226281_cx_();
					// t and tR both give the straight distance plus 0.1, which keeps the divisions
					// below off zero.
					double t = Math.sqrt(Math.pow(X, 2.0D) + Math.pow(Y, 2.0D) + Math.pow(Z, 2.0D)) + 0.1F;
					double tR = Math.sqrt(Math.abs((this.func_226277_ct_() - localEntity.func_226277_ct_())
							* (this.func_226277_ct_() - localEntity.func_226277_ct_())
							+ (this.func_226278_cu_() - localEntity.func_226278_cu_())
									* (this.func_226278_cu_() - localEntity.func_226278_cu_())
							+ (this.func_226281_cx_() - localEntity.func_226281_cx_())
									* (this.func_226281_cx_() - localEntity.func_226281_cx_())))
							+ 0.1F;
					// Example: at tR = 10, damage is 600 / (10 / 2.5 + 1) = 120.
					double dmg = Math.round(baseDamage / ((tR / 2.5D) + 1.0D));
					// Each solid block between the blast and the entity weakens damage and knockback
					double r = 1.0D;
					// Samples about one point per block along the line to the entity; each non-air
					// point adds 2, so two stone blocks in the way give r = 5 and cut the 120
					// above to 24.
					for (int j = 1; j < t; j++) {
						if (this.field_70170_p
								.func_180495_p(new BlockPos(this.func_226277_ct_() + (X * j / t),
										this.func_226278_cu_() + (Y * j / t), this.func_226281_cx_() + (Z * j / t)))
								.func_185904_a() != Material.field_151579_a) {
							r += 2.0D;
						}
					}

					localEntity.func_70097_a(modDamage, (float) Math.abs(dmg / r));

					if (localEntity instanceof PlayerEntity) {
						// && binds tighter than ||, so a player is thrown unless they are in
						// creative or spectator and also flying.
						if (!((PlayerEntity) localEntity).func_184812_l_() && !((PlayerEntity) localEntity).func_175149_v()
								|| !((PlayerEntity) localEntity).field_71075_bZ.field_75100_b) {
							// Push points away from the blast with length about 2 / r.
							localEntity.func_213317_d(
									new Vector3d(X / tR * 2.0D / r, Y / tR * 2.0D / r, Z / tR * 2.0D / r));
						}
					} else {
						localEntity.func_213317_d(new Vector3d(X / tR * 2.0D / r, Y / tR * 2.0D / r, Z / tR * 2.0D / r));
					}
				}
				// The crater is carved on the server only; 171 × 111 × 171 positions are checked,
				// shifted 3 blocks below the entity.
				if (!field_70170_p.func_201670_d()) {
					for (int x = -85; x < 86; x++) {
						for (int y = -55; y < 56; y++) {
							for (int z = -85; z < 86; z++) {
								// Half-depth falls with horizontal distance: at the centre it is
								// 27.5 × 2 = 55 less up to 1.5 of noise; at x = 80, z = 0 it is
								// about 27.5 × (2cos 1 − 1) ≈ 2.2, so the hole is a wide shallow
								// bowl.
								double r = -Math.sqrt(0.0125F * x * 0.0125F * x + 0.0125F * z * 0.0125F * z);
								double functionResult = (27.5D * (Math.cos(0.0125F * (x - z))
										+ Math.cos(0.0125F * (x + z)) + r)) - Math.random() * 1.5D;
								if ((Math.abs(y) <= Math.round(Math.abs(functionResult))) && (functionResult > 0.0D)) {
									// Only blocks whose explosion resistance is below 200 are
									// removed.
									if (this.field_70170_p.func_180495_p(
											new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3.0D,
													this.func_226281_cx_() + z))
											.func_177230_c().func_149638_a() < 200) {
										Block destroyedBlock = this.field_70170_p
												.func_180495_p(new BlockPos(this.func_226277_ct_() + x,
														this.func_226278_cu_() + y - 3.0D, this.func_226281_cx_() + z))
												.func_177230_c();
										// The block gets its explosion-destroy callback before
										// being set to air with flag 3, which updates neighbours
										// and clients.
										destroyedBlock.func_180652_a(this.field_70170_p,
												new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3.0D,
														this.func_226281_cx_() + z), explosion);
										this.field_70170_p.func_180501_a(
												new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3.0D,
														this.func_226281_cx_() + z),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
				if (tilesDropping) {
					BOOL.func_223570_a(true, field_70170_p.func_73046_m());
				}
				func_70106_y();
			}
		}
	}
}

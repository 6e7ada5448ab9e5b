/*
 * Defines a primed explosive entity and registers it: the outer element builds one shared
 * EntityType, puts a renderer handler and itself on the event buses, and adds the type to the
 * mod's entity list. The nested entity counts a fuse down on each func_70071_h_ call while
 * applying gravity, drag and bounce, and emits a two-ring particle pattern. When the fuse hits
 * zero it fires a size-zero explosion and then copies blocks within a 50-block sphere to mirrored
 * positions above. The GameRules.field_223603_f rule is off during the copy and is switched back
 * on only if it was on.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedReverseTNTRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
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
public class PrimedReverseTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once and shared: both nested constructors pass it to super, and initElements hands it
	 * out through a supplier. The hitbox is 1.0 by 1.0, and the client factory rebuilds entities
	 * from spawn packets through the packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1.0f, 1.0f).func_206830_a("primed_reverse_tnt").setRegistryName("primed_reverse_tnt"));
	public PrimedReverseTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedReverseTNTRenderer.ModelRegisterHandler());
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
		 * Fuse counter starting at 140; because it is decremented before the zero check,
		 * detonation happens on the 140th call of func_70071_h_.
		 */
		public int field_70516_a = 140;
		/**
		 * Becomes false only if the game rule was already off at detonation, so the rule is then
		 * not switched back on.
		 */
		public boolean tilesDropping = true;
		@Nullable
		public LivingEntity igniter;
		/**
		 * The packet contents are not read; the entity is built from the shared type alone.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * d0 is a random angle in [0, 2π); the launch velocity is 0.02 horizontally along it and
		 * 0.2 upward, so d0 = 0 gives (0, 0.2, -0.02).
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
			// Uses the Forge spawn packet so the client builds the entity through the custom
			// client factory set on the type.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		/**
		 * Keeps the superclass fuse and this counter equal; a negative value fails both the > 0
		 * and == 0 checks, so the entity neither counts down nor detonates.
		 */
		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Unless func_189652_ae is true, -0.04 is added to vertical velocity; after moving,
			// velocity is scaled by 0.98, and when field_70122_E is set, by (0.7, -0.5, 0.7).
			// Example: vertical -0.4 becomes -0.392, then 0.196.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// Emits 16 particles drifting at -0.2: eight at 1.5 above on offsets 0.7 along the
			// axes and 0.6 on the diagonals, eight at 2.0 above on 0.3 and 0.2.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_() + 1.5d, func_226281_cx_() + 0.7f,
						0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_() + 1.5d, func_226281_cx_() - 0.7f,
						0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.7f, func_226278_cu_() + 1.5d, func_226281_cx_(),
						0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.7f, func_226278_cu_() + 1.5d, func_226281_cx_(),
						0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.6f, func_226278_cu_() + 1.5d,
						func_226281_cx_() + 0.6f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.6f, func_226278_cu_() + 1.5d,
						func_226281_cx_() - 0.6f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.6f, func_226278_cu_() + 1.5d,
						func_226281_cx_() - 0.6f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.6f, func_226278_cu_() + 1.5d,
						func_226281_cx_() + 0.6f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_() + 0.5d + 1.5d,
						func_226281_cx_() + 0.3f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_() + 0.5d + 1.5d,
						func_226281_cx_() - 0.3f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.3f, func_226278_cu_() + 0.5d + 1.5d,
						func_226281_cx_(), 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.3f, func_226278_cu_() + 0.5d + 1.5d,
						func_226281_cx_(), 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.2f, func_226278_cu_() + 0.5d + 1.5d,
						func_226281_cx_() + 0.2f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.2f, func_226278_cu_() + 0.5d + 1.5d,
						func_226281_cx_() - 0.2f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.2f, func_226278_cu_() + 0.5d + 1.5d,
						func_226281_cx_() + 0.2f, 0, -0.2d, 0);
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.2f, func_226278_cu_() + 0.5d + 1.5d,
						func_226281_cx_() - 0.2f, 0, -0.2d, 0);
			}
			// Reached on the same call that takes the counter from 1 to 0; the explosion runs
			// before the game rule is touched.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Remember whether the rule was already off, then force it off for the block copy.
				if (!(boolean)field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					tilesDropping = false;
				}
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
				if (!field_70170_p.func_201670_d()) {
					// Mirror the surrounding blocks upwards, 40 blocks above the entity
					for (int x = -50; x <= 50; x++) {
						// The loops span 50 below to 20 above and 50 out horizontally; the
						// distance check trims this to a radius-50 sphere cut flat 20 blocks up.
						for (int y = -50; y <= 20; y++) {
							for (int z = -50; z <= 50; z++) {
								double distance = Math.sqrt(x * x + y * y + z * z);
								BlockPos pos = new BlockPos(func_226277_ct_() + x, func_226278_cu_() + y, func_226281_cx_() + z);
								if (distance <= 50) {
									if (field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() <= 100) {
										// difference is how far the source lies below the entity,
										// making the target a reflection across the plane 20 above
										// it. Example: entity at 64, source at 60 gives difference
										// 4 and target 108; a source at 84 maps onto itself.
										int difference = (int)func_226278_cu_() - pos.func_177956_o();
										BlockPos pos2 = new BlockPos(pos.func_177958_n(), func_226278_cu_() + difference + 40, pos.func_177952_p());
										// Copies only when both source and target give
										// func_149638_a() at most 100.
										if (field_70170_p.func_180495_p(pos2).func_177230_c().func_149638_a() <= 100)
											field_70170_p.func_180501_a(pos2, field_70170_p.func_180495_p(pos), 3);
									}
								}
							}
						}
					}
				}
				// Restores the rule only if it was on before detonation.
				if (tilesDropping) {
					field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
				}
				func_70106_y();
			}
		}
	}
}

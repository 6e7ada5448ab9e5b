/*
 * Defines a primed explosive entity that falls and bounces. When its countdown ends it runs a
 * zero-strength explosion and then, on the server, replaces each qualifying block within 10 blocks
 * of it with ice. The outer ModElement builds the type once, adds it to the element list, and
 * registers the renderer handler and spawn placement. The nested CustomEntity holds the countdown
 * and does the motion, blast and freezing on each update.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedFreezeTNTRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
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
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedFreezeTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once at class load: a MISC type of size 1 by 1, tracking range 80, update interval 3,
	 * with client copies made by the packet constructor.
	 */
	public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
			.func_206830_a("primed_freeze_tnt").setRegistryName("primed_freeze_tnt");

	/**
	 * The renderer handler goes on the mod event bus and this element on the Forge event bus.
	 */
	public PrimedFreezeTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedFreezeTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Spawn placement is ON_GROUND on the MOTION_BLOCKING_NO_LEAVES heightmap, tested by
		// MonsterEntity::func_223324_d.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Countdown in updates, starting at 80; func_184536_l returns it and func_184534_a
		 * overwrites it.
		 */
		public int field_70516_a = 80;

		@Nullable
		public LivingEntity igniter;

		/**
		 * This is the client factory; the packet is not read, and only the type and world are
		 * passed on.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn packet, so the client builds its copy through the custom client
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			// The base setter runs first, then this copy is updated so both stay equal.
			this.field_70516_a = fuseIn;
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Random heading d0 in [0, 2π): horizontal speed 0.02 along (-sin d0, -cos d0) and 0.2
		 * upward.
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

		/**
		 * Adds -0.04 vertically unless func_189652_ae is true, moves, and damps the velocity by
		 * 0.98. While field_70122_E is set it scales the velocity by (0.7, -0.5, 0.7).
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0d, -0.04d, 0.0d));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// The decrement comes before the zero test, so a countdown of 1 fires in this call; a
			// negative countdown never fires.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Strength 0 with Explosion.Mode.BREAK; the two calls below run on both sides
				// before the client returns.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, (this.func_226277_ct_()), (this.func_226278_cu_()), (this.func_226281_cx_()), 0,
						false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// turn the non-air blocks of a sphere into ice
				for (int i = -10; i <= 10; i++)
					for (int j = -10; j <= 10; j++)
						for (int k = -10; k <= 10; k++) {
							// The loops run over -10..10, so the sphere reaches 10 blocks on
							// both sides of each axis.
							if (Math.sqrt(i * i + j * j + k * k) <= 10) {
								// A block qualifies only if func_149638_a is below 101 and it is
								// not air. Example: offset (6,8,0) is exactly 10 away and
								// included, while (6,8,1) is about 10.05 away and skipped.
								if (this.field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j, (this.func_226281_cx_()) + k)).func_177230_c()
										.func_149638_a() < 101 && this.field_70170_p
										.func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j, (this.func_226281_cx_()) + k)).func_185904_a() != Material.field_151579_a) {
									// The hook runs with the explosion while the old block is
									// still in place, so it sees the block being replaced.
									this.field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j, (this.func_226281_cx_()) + k)).func_177230_c()
											.func_180652_a(this.field_70170_p, new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j, (this.func_226281_cx_()) + k),
													explosion);
									// Flag 3 is passed with the ice state, and the block is
									// replaced in place.
									this.field_70170_p.func_180501_a(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j, (this.func_226281_cx_()) + k),
											(Blocks.field_150432_aD.func_176223_P()), 3);
								}
							}
						}
				// Reached on the server only after every qualifying block in the sphere has been
				// replaced.
				this.func_70106_y();
			}
		}
	}
}

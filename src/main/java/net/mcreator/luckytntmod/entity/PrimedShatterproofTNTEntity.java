/*
 * Defines and registers a TNT-like entity that, after an 80-step countdown, runs a zero-strength
 * explosion and then, on the server, converts blocks in a sphere of radius 10 into
 * Blocks.field_150343_Z. The element class builds the EntityType and registers the renderer
 * handler and the spawn placement. CustomEntity holds the countdown and does all its work in
 * func_70071_h_. Each block is first given func_180652_a with the explosion and only then
 * overwritten with flag 3. A client copy runs the countdown and both explosion calls but stops
 * before touching any blocks.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedShatterproofTNTRenderer;
import net.minecraft.block.Block;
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
import net.minecraft.particles.RedstoneParticleData;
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
public class PrimedShatterproofTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Same builder settings as the other primed elements: a 1x1 box, range 80, update interval 3
	 * and a packet-based client factory.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
					.func_206830_a("primed_shatterproof_tnt").setRegistryName("primed_shatterproof_tnt");

	public PrimedShatterproofTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedShatterproofTNTRenderer.ModelRegisterHandler());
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
		 * Decremented once per func_70071_h_ call; the explosion happens on the step it reaches
		 * zero, which is the 80th step after spawn.
		 */
		public int field_70516_a = 80; // Shatterproof TNT starts with a fuse of 4 seconds
		@Nullable
		public LivingEntity igniter; // Igniter

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedShatterproofTNTEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Pushes 0.02 horizontally in a direction chosen by nextDouble() times 2π, plus 0.2
		 * upward; igniter is stored, but func_70071_h_ never reads it.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedShatterproofTNTEntity.entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, 0.2F, -Math.cos(d0) * 0.02D);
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
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// Keeps the parent's value and this class's field in step, because the countdown and
			// func_184536_l read only the local field.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Gravity of 0.04, the move, 0.98 damping and a (0.7, -0.5, 0.7) bounce when
			// field_70122_E holds; a horizontal speed of 0.02 drops to 0.0196 after one step.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (field_70516_a > 0) {
				--this.field_70516_a; // Decrement fuse
				this.func_70030_z();

				// Particles
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.1F, 0.1F, 0.1F, 1.0F), this.func_226277_ct_(), this.func_226278_cu_() + 1.0D, this.func_226281_cx_(),
						0.0D, 0.0D, 0.0D);
				// A second particle with RGB (0.5, 0.3, 0.8) is placed at the same point as the
				// (0.1, 0.1, 0.1) one, one block above the entity.
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.5F, 0.3F, 0.8F, 1.0F), this.func_226277_ct_(), this.func_226278_cu_() + 1.0D, this.func_226281_cx_(),
						0.0D, 0.0D, 0.0D);
			}
			// Checked after the decrement, so this runs on the same step the count reaches zero,
			// or on the next step if func_184534_a set it to 0.
			if (field_70516_a == 0) {
				// Strength 0; the same object is later passed to each replaced block's
				// func_180652_a.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK); // Create explosion
				// Both calls run on client and server alike, before the side check below.
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Like the silk touch variant, blocks are replaced only on the server; a client copy
				// stops here.
				if (this.field_70170_p.field_72995_K) {
					this.func_70106_y(); // Remove TNT
					return;
				}

				// Replace nearby blocks
				double distance;
				int x, y, z;

				// Offsets run from -10 to 10. The sphere therefore reaches 10 blocks on both
				// sides of each axis.
				for (x = -10; x <= 10; x++) {
					for (y = -10; y <= 10; y++) {
						for (z = -10; z <= 10; z++) {
							distance = Math.sqrt((x * x) + (y * y) + (z * z));

							if (distance <= 10) {
								// Each position is the entity's coordinates plus the offset,
								// floored by BlockPos; a block whose func_149638_a() is 100 or
								// more is left alone, a strict bound unlike the <= 100 in the silk
								// touch variant.
								if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
										.func_177230_c().func_149638_a() < 100) {
									// Positions whose material is Material.field_151579_a are
									// skipped, so empty space inside the sphere is not filled.
									if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
											.func_185904_a() == Material.field_151579_a)) {
										// transform all non-air blocks within a radius of 10 blocks into obsidian
										Block blockAt = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
												.func_177230_c();
										// Called while the old block is still in place, before the
										// next call overwrites it with flag 3.
										blockAt.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z),
												explosion);
										field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z),
												Blocks.field_150343_Z.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
				// On the server this is reached only after the whole sphere has been processed.
				this.func_70106_y(); // Remove TNT
			}
		}
	}
}

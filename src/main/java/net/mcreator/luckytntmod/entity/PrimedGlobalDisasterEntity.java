/*
 * Defines a 1-block primed TNT entity that, after a 240-tick fuse spent drawing three dark
 * particle rings, replaces every block with explosion resistance under 200 inside a 50-block
 * sphere with air. The element registers the entity type, renderer handler and spawn placement.
 * CustomEntity ticks like vanilla TNT with its own fuse counter. At zero it runs a zero-size
 * explosion, which is reused as the context for each block's destroy callback; then the server
 * rewrites the sphere and the entity removes itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedGlobalDisasterRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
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
public class PrimedGlobalDisasterEntity extends LuckytntmodModElements.ModElement {
	@SuppressWarnings("unchecked")
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_global_disaster")
					.setRegistryName("primed_global_disaster");

	/**
	 * Hooks the renderer handler onto the mod event bus and this element onto the Forge event bus.
	 */
	public PrimedGlobalDisasterEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus()
				.register(new PrimedGlobalDisasterRenderer.ModelRegisterHandler());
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
		 * Own fuse counter; 240 ticks is 12 seconds at 20 ticks per second.
		 */
		public int field_70516_a = 240;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Multiplier from degrees to radians, π / 180.
		 */
		public double toRad = 0.0174532925199432957D;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Small random horizontal push of 0.02 and a 0.2 upward kick; previous positions equal the
		 * spawn point so rendering does not slide in from elsewhere.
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
		 * Forge's spawning packet lets the client build the entity through the packet constructor.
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
			// Updates both the parent's fuse and the counter the tick actually reads.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		/**
		 * Gravity 0.04 unless disabled, move, 0.98 drag, and on the ground a 70% horizontal
		 * slowdown with the vertical speed flipped and halved.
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
				// Three particle rings around the entity, one per axis plane
				for (double j = 0; j < 360D; j += 6D) {
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2F, 0.2F, 0.2F, 0.75F),
							this.func_226277_ct_() + 2 * Math.cos(j * toRad), this.func_226278_cu_() + 0.5D,
							this.func_226281_cx_() + 2 * Math.sin(j * toRad), 0, 0, 0);
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2F, 0.2F, 0.2F, 0.75F),
							this.func_226277_ct_() + 2 * Math.cos((j * toRad)),
							this.func_226278_cu_() + 0.5D + 2 * Math.sin(j * toRad), this.func_226281_cx_(), 0,
							0, 0);
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2F, 0.2F, 0.2F, 0.75F),
							this.func_226277_ct_(), this.func_226278_cu_() + 0.5D + 2 * Math.cos((j * toRad)),
							this.func_226281_cx_() + 2 * Math.sin(j * toRad), 0, 0, 0);

				}
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					func_70106_y();
					return;
				}

				// Scans a 101-block cube, about 1.03 million positions, and keeps only offsets no
				// farther than 50 blocks from the centre, giving a sphere.
				for (int x = -50; x <= 50; x++) {
					for (int y = -50; y <= 50; y++) {
						for (int z = -50; z <= 50; z++) {
							double tR = Math.sqrt(x * x + y * y + z * z);
							if (tR <= 50.0D) {
								// Blocks with explosion resistance of 200 or more are left
								// standing.
								if (this.field_70170_p
										.func_180495_p(new BlockPos(this.func_226277_ct_() + x,
												this.func_226278_cu_() + y, this.func_226281_cx_() + z))
										.func_177230_c().func_149638_a() < 200) {
									Block destroyedBlock = this.field_70170_p
											.func_180495_p(new BlockPos(this.func_226277_ct_() + x,
													this.func_226278_cu_() + y, this.func_226281_cx_() + z))
											.func_177230_c();
									// Each block gets its explosion-destroy callback with the
									// zero-size explosion before being set to air with flag 3,
									// which notifies neighbours and sends the change to clients.
									destroyedBlock.func_180652_a(this.field_70170_p,
											new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
													this.func_226281_cx_() + z),
											explosion);
									this.field_70170_p.func_180501_a(
											new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
													this.func_226281_cx_() + z),
											Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
				}
				
				func_70106_y();
			}
		}
	}
}

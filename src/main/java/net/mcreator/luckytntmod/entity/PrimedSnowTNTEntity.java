/*
 * Registers a primed TNT entity with an 80-tick fuse that trails a particle while it counts down,
 * then runs a size-0 explosion. On the server, it also fills a 15-block sphere with one fixed
 * block wherever the target's material is in a listed set and the block beneath passes a base
 * check. The outer element builds the type, adds it to the mod's entity list and sets its spawn
 * placement in common setup. All per-tick work, including the usual bouncing motion, happens in
 * the inner class's tick override.
 */
package net.mcreator.luckytntmod.entity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSnowTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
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
public class PrimedSnowTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Client copies come from the packet constructor through the custom client factory. Tracking
	 * range is 80 and updates are sent every 3 ticks.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f).func_206830_a("primed_snow_tnt").setRegistryName("primed_snow_tnt"));
	public PrimedSnowTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSnowTNTRenderer.ModelRegisterHandler());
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
		 * The tick override reads and decrements this field; starting from 80, the explosion comes
		 * on the 80th tick.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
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
			// The decrement comes first, so the zero check below fires on the same tick the count
			// reaches 0. Until then, one particle appears half a block above the entity each tick.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(),
						this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0, 0, 0);
			}
			// The explosion runs on every side; only the block pass after it is restricted to the
			// server.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// The whole fill pass is skipped when the block at the entity's own position is a
				// FlowingFluidBlock.
				if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
						.func_177230_c() instanceof FlowingFluidBlock)) {
					// The bounds are uneven: X and Z run from -15 to 14, and Y runs from 15 down
					// to -14. For example, (-15,0,0) at distance 15 is visited, but (15,0,0) and
					// (0,-15,0) are not.
					for (int offX = (int) -(15); offX < (int) 15; offX++) {
						for (int offY = (int) 15; offY > (int) -(15); offY--) {
							for (int offZ = (int) -(15); offZ < (int) 15; offZ++) {
								double dist = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
								// Keeps only the sphere. For example, (10,10,5) has distance
								// exactly 15 and is kept, while (10,10,6) at about 15.36 is
								// skipped.
								if (dist <= 15) {
									this.field_70170_p
											.func_180495_p(
													new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1, this.func_226281_cx_() + offZ))
											.func_177230_c();
									// A block is placed when the block one lower passes
									// Block.func_220064_c or has material field_151584_j, and the
									// target has one of the five listed materials. Because Y runs
									// downward, a new block only ever sits under positions already
									// checked. So within one pass, a placed block never becomes
									// the base for another placement.
									if ((((Block.func_220064_c(this.field_70170_p,
											new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1, this.func_226281_cx_() + offZ)))
											|| (this.field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1,
															this.func_226281_cx_() + offZ))
													.func_185904_a() == Material.field_151584_j))
											&& (((((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
													this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151579_a))
													|| (this.field_70170_p
															.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
																	this.func_226281_cx_() + offZ))
															.func_185904_a() == Material.field_151585_k))
													|| (this.field_70170_p
															.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
																	this.func_226281_cx_() + offZ))
															.func_185904_a() == Material.field_151582_l))
													|| (this.field_70170_p
															.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
																	this.func_226281_cx_() + offZ))
															.func_185904_a() == Material.field_242934_h))
													|| (this.field_70170_p
															.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
																	this.func_226281_cx_() + offZ))
															.func_185904_a() == Material.field_151581_o))) {
										// Flag 3 updates neighbours and sends the change to
										// clients.
										this.field_70170_p.func_180501_a(
												new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
												Blocks.field_150433_aE.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
				// Only the server path reaches this line; the client removed itself before the
				// pass.
				this.func_70106_y();
			}
		}
	}
}

/*
 * Defines a primed explosive entity with a bouncing flight and an 80-tick fuse that emits green
 * dust. On detonation it runs a zero-radius explosion and, on the server and outside flowing fluid
 * blocks, reshapes the surface within 10 blocks horizontally. A first pass replaces the topmost
 * free surface of random columns with one block and a random block on top of it. A second pass
 * then replaces enclosed surface blocks, so ground laid by the first pass can count as an
 * enclosing neighbour.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedFarmingTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.properties.BlockStateProperties;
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
public class PrimedFarmingTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
			.func_206830_a("primed_farming_tnt").setRegistryName("primed_farming_tnt");

	public PrimedFarmingTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedFarmingTNTRenderer.ModelRegisterHandler());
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
		 * This fuse field shadows the superclass copy; the getter, the setter and the tick all use
		 * this one.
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

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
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
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// The movement here matches the other primed entities: gravity 0.04, a 0.98 damping,
			// and a bounce that reverses and halves vertical speed on the ground.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// The fuse counts down from 80 and reaches 0 on the 80th tick; the same tick
			// detonates.
			if (this.field_70516_a > (int) 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0, 1, 0, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				// Unlike the extinction entity, the second explosion call receives false here.
				explosion.func_77279_a(false);	

				// On the client, or when the entity's own block is a flowing fluid block, both
				// surface passes are skipped and only the explosion and removal happen.
				if (!this.field_70170_p.func_201670_d() && !(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// Plant random crops on farmland at the topmost solid surface of each column within radius 10
					for (int x = -10; x < 11; x++){
						for (int z = -10; z < 11; z++){
							double distance = Math.sqrt(x*x+z*z);
							// Only columns inside a circle of radius 10 within the 21×21 square
							// qualify, each with a 50% chance. For example, offset (6,8) has
							// distance 10 and qualifies, while (7,8) has about 10.6 and does not.
							if (distance <= 10 && Math.random()<0.5){
								boolean foundBlock = false;
								// The scan runs from y 256 down to 1 without breaking, and
								// foundBlock lets only the highest match in each column act.
								for (int y = 256; y > 0; y--){
									// Offsets are added to the entity's double coordinates and
									// BlockPos floors the result, so with x = -3.5 and offset 2
									// the column is x = -2.
									BlockPos pos = new BlockPos(this.func_226277_ct_() + x, y, this.func_226281_cx_() + z);
									BlockPos pos2 = new BlockPos(this.func_226277_ct_() + x, y+1, this.func_226281_cx_() + z);
									// Both the block and the one above it must report a
									// func_149638_a value under 100; otherwise the column is not
									// changed at that height.
									if (this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100 && this.field_70170_p.func_180495_p(pos2).func_177230_c().func_149638_a() < 100 
									){
										// A match is a block with a solid top under a block
										// without one.
										if (Block.func_220064_c(this.field_70170_p, pos)
							&& !Block.func_220064_c(this.field_70170_p, pos2)) {
											if (foundBlock == false) {
												// Rounding over 0..5 gives 0 and 5 half the odds of
												// the other values: a random value below 0.1 yields
												// 0, 0.9 or more yields 5, and 0.35 gives 1.75,
												// which rounds to case 2.
												int switchVar = (int) Math.round(0 + (5 - 0) * Math.random());
												BlockState tstate = null;
												switch (switchVar) {
													case 0:
														// The same rounding over 0..7 makes 0 and 7 each
														// 1/14 likely and each middle value 1/7; case 3
														// instead sets a different property over 0..3.
														tstate = Blocks.field_150459_bM.func_176223_P()
																	 .func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(0 + (7 - 0) * Math.random()));
														break;
													case 1:
														tstate = Blocks.field_150469_bN
																		.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(0 + (7 - 0) * Math.random()));
														break;
													case 2:
														tstate = Blocks.field_150464_aj
																		.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(0 + (7 - 0) * Math.random()));
														break;
													case 3:
														tstate = Blocks.field_185773_cZ
																		.func_176223_P().func_206870_a(BlockStateProperties.field_208168_U, (int) Math.round(0 + (3 - 0) * Math.random()));
														break;
													case 4:
														tstate = Blocks.field_150393_bb
																		.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(0 + (7 - 0) * Math.random()));
														break;
													case 5:
														tstate = Blocks.field_150394_bc
																		.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(0 + (7 - 0) * Math.random()));
														break;
												}
												// The surface block is replaced first, with its
												// property set to 7, and the chosen block is placed
												// directly above it, both with flag 3.
												if (tstate != null){
													this.field_70170_p.func_180501_a(pos, Blocks.field_150458_ak
													.func_176223_P().func_206870_a(BlockStateProperties.field_208133_ah, 7), 3);
													this.field_70170_p.func_180501_a(pos2, tstate,  3);
												}
												// The flag is set once a match is handled, so lower
												// matches in the same column are ignored.
												foundBlock = true;
											}
										}
									}
								}
							}	
						}	
					}
					// Place water at surface spots enclosed on all four sides by solid blocks or farmland
					for (int x = -10; x < 11; x++){
						for (int z = -10; z < 11; z++){				
							double distance = Math.sqrt(x*x+z*z);
							// The second pass uses the same circle but only a 20% chance per
							// column, and it runs after the first pass has finished.
							if (distance <= 10 && Math.random()<0.2){
								boolean foundBlock = false;
								for (int y = 256; y > 0; y--){
									BlockPos pos = new BlockPos(this.func_226277_ct_() + x, y, this.func_226281_cx_() + z);
									if (this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100 
									){
										// The first block from the top that has a value under 100
										// and is either solid-topped or Blocks.field_150458_ak
										// decides the outcome for the column.
										if ((Block.func_220064_c(this.field_70170_p, pos)
										|| this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150458_ak)
										&& foundBlock == false) {
											// All four horizontal neighbours must be solid-topped
											// or Blocks.field_150458_ak. The value-under-100 rule
											// is not applied to the neighbours.
											if (Block.func_220064_c(this.field_70170_p, pos.func_177978_c())
											|| this.field_70170_p.func_180495_p(pos.func_177978_c()).func_177230_c() == Blocks.field_150458_ak){
												if (Block.func_220064_c(this.field_70170_p, pos.func_177974_f())
												|| this.field_70170_p.func_180495_p(pos.func_177974_f()).func_177230_c() == Blocks.field_150458_ak){
													if (Block.func_220064_c(this.field_70170_p, pos.func_177968_d())
													|| this.field_70170_p.func_180495_p(pos.func_177968_d()).func_177230_c() == Blocks.field_150458_ak){
														if (Block.func_220064_c(this.field_70170_p, pos.func_177976_e())
														|| this.field_70170_p.func_180495_p(pos.func_177976_e()).func_177230_c() == Blocks.field_150458_ak){
															this.field_70170_p.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
														}
													}
												}
											}
											// The flag is set whether or not the block was
											// replaced, so only the topmost candidate in each
											// column is tried.
											foundBlock = true;
										}
									}
								}
							}	
						}	
					}
				}
				// Removal runs even when the surface passes were skipped, so the entity always
				// leaves once it detonates.
				this.func_70106_y();
			}
		}
	}
}

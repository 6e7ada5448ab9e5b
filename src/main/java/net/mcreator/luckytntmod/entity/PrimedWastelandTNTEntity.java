/*
 * Registers a primed explosive that throws particles over a wide area during a long fuse, runs a
 * zero-strength blast, and then converts blocks within a sphere of radius 75 into barren ground.
 * Registration follows the same pattern as the other primed entities: the constructor hooks the
 * buses, initElements hands over the type, and init adds a ground placement rule. CustomEntity
 * keeps its own fuse counter, read by the getter, set by the setter and counted down in
 * func_70071_h_. That method moves the entity, emits particles on the client while the fuse runs,
 * and at 0 performs the block conversion on the server only before removing itself. Each block is
 * judged by the state it had before its own rewrite, while the block below it is read live.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedWastelandTNTRenderer;
import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DeadBushBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.WetSpongeBlock;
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
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedWastelandTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * 1×1 type with tracking range 80 and update interval 3; the client factory pairs with the
	 * spawn packet from func_213297_N.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f)).func_206830_a("primed_wasteland_tnt").setRegistryName("primed_wasteland_tnt");
	public PrimedWastelandTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedWastelandTNTRenderer.ModelRegisterHandler());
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
		
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// Random angle in [0, 2π) with horizontal speed 0.02 and upward speed 0.2; an angle of
			// 0 gives motion (0, 0.2, -0.02).
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		
		/**
		 * Default fuse of 180; with the countdown below, the blast comes on the 180th update.
		 */
		public int field_70516_a = 180;
		
		@Nullable
		public LivingEntity igniter;
		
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
			// Motion step: gravity of 0.04 unless disabled, move, damp by 0.98, and on ground
			// scale by (0.7, -0.5, 0.7), so a landing bounces back up at half its vertical speed.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// 200 attempts per update, each drawing a particle only on a non-server world; the
				// x and z offsets are the difference of two values in [0, 30), so they lie in
				// (-30, 30) and cluster near 0, and y is 1 ± 0.5 above the entity.
				for (int count = 0; count < 200; ++count) {
					
					if (!(this.field_70170_p instanceof ServerWorld)) {

						// Each velocity component is the difference of two values in [0, 0.05), so
						// it lies in (-0.05, 0.05).
						this.field_70170_p.func_195590_a(ParticleTypes.field_197613_f, true, this.func_226277_ct_() + Math.random() * 30 - Math.random() * 30, this.func_226278_cu_() + 1 + Math.random() * 0.5 - Math.random() * 0.5, this.func_226281_cx_() + Math.random() * 30 - Math.random() * 30, Math.random() * 0.05 - Math.random() * 0.05, Math.random() * 0.05 - Math.random() * 0.05, Math.random() * 0.05 - Math.random() * 0.05);

					}
					
				}
				
				
			} if (this.field_70516_a == 0){
				// Zero-strength explosion at the entity's position, run in both stages before any
				// block is rewritten.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (!(this.field_70170_p instanceof ServerWorld)) {
					this.func_70106_y();
					return;
				}
				
				// turn every block within a radius of 75 that is not too blast resistant into wasteland
				for (int offX = -75; offX < 75; ++offX) {
					
					for (int offY = -75; offY < 75; ++offY) {
						
						for (int offZ = -75; offZ < 75; ++offZ) {
							
							// The squares are int products of at most 3 × 75² = 16875, so they
							// cannot overflow before the root.
							double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
						
							// The resistance of the block type is read before any rewrite at this
							// position, so a block of 200 or more is left alone even if its
							// material matches a rule below.
							if (distance < 75 && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 200) {
								
								BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ);
								BlockPos below = pos.func_177977_b();
								// State, block and material are captured once, and every rule
								// below tests this original state, so when two rules match the
								// same position, the later write replaces the earlier one.
								BlockState state = this.field_70170_p.func_180495_p(pos);
								Block block = state.func_177230_c();
								Material material = state.func_185904_a();

								if (block instanceof FlowingFluidBlock || material == Material.field_203244_i || material == Material.field_204868_h ||
										material == Material.field_203243_f || material == Material.field_151589_v || material == Material.field_151581_o ||
										material == Material.field_151588_w || material == Material.field_151584_j || material == Material.field_151597_y ||
										material == Material.field_151596_z) {
									
									// Every write here uses flag 3; fluid blocks and the ten
									// listed materials all get the same default state.
									this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
									
								}
								
								// Blocks that carry BlockStateProperties.field_208198_y keep their
								// type and other properties, and only that property is set false.
								if (state.func_235901_b_(BlockStateProperties.field_208198_y)) {
									
									this.field_70170_p.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, false), 3);
									
								}
								
								if (block == Blocks.field_196658_i) {
									
									this.field_70170_p.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 3);
									
								}
								
								// below is read live, not captured; because offY grows in the
								// middle loop, a block below inside the sphere was processed
								// earlier, so a Blocks.field_196658_i there has already become
								// Blocks.field_150346_d. The six listed materials become
								// Blocks.field_196555_aI when the block below can sustain it and
								// Blocks.field_150350_a otherwise, and DeadBushBlock instances are
								// left as they are by both branches.
								if (this.field_70170_p.func_180495_p(below).func_177230_c().canSustainPlant(this.field_70170_p.func_180495_p(below), this.field_70170_p, below, Direction.UP, (IPlantable)Blocks.field_196555_aI.func_176223_P().func_177230_c())
										&& (material == Material.field_215713_z || material == Material.field_215712_y || material == Material.field_151572_C || material == Material.field_242934_h || material == Material.field_151585_k || material == Material.field_151582_l) && !(block instanceof DeadBushBlock)) {
									
									this.field_70170_p.func_180501_a(pos, Blocks.field_196555_aI.func_176223_P(), 3);
									
								} else if ((material == Material.field_215713_z || material == Material.field_215712_y || material == Material.field_151572_C ||
										material == Material.field_242934_h || material == Material.field_151585_k || material == Material.field_151582_l)
										&& !(block instanceof DeadBushBlock)) {
									
									this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
									
								}
								
								if (block instanceof WetSpongeBlock) {
									
									this.field_70170_p.func_180501_a(pos, Blocks.field_150360_v.func_176223_P(), 3);
									
								}

								// This material is swapped for Blocks.field_196556_aL, except for
								// beds, which keep their state.
								if (material == Material.field_151580_n && !(block instanceof BedBlock)) {
									
									this.field_70170_p.func_180501_a(pos, Blocks.field_196556_aL.func_176223_P(), 3);
									
								}

								if (material == Material.field_151593_r) {
									
									this.field_70170_p.func_180501_a(pos, Blocks.field_196724_fH.func_176223_P(), 3);
									
								}

							}
								
						}
						
					}
					
				}
				
				// Removal after the scan means the whole rewrite runs once, in the same server
				// update that reached 0.
				this.func_70106_y();
			}
		}
		
	}
}

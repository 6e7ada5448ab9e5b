/*
 * Builds a primed block entity whose fuse starts at 160 and runs down by one on each func_70071_h_
 * call. While the fuse burns, each call applies the motion step, may replace one random nearby
 * spot with Blocks.field_205164_gk, and raises the value read from func_72820_D by 400. When the
 * fuse reaches 0, the entity sets off a zero-strength explosion and removes itself. On the server
 * only, it also rewrites blocks in a flattened sphere, lays field_150433_aE and field_150432_aD in
 * the shell around that sphere, and gives an effect and particles to living entities in a box. The
 * outer element makes the EntityType once in a static field, adds it to elements.entities in
 * initElements, and registers its spawn placement in init.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedStoneColdRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedStoneColdEntity extends LuckytntmodModElements.ModElement {

	/**
	 * Built once when the class loads and shared by every CustomEntity constructor below,
	 * including the packet one, so copies made from a spawn packet get the same type; it is 1 by 1
	 * and both its id and its registry name are primed_stone_cold.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
			.func_206830_a("primed_stone_cold").setRegistryName("primed_stone_cold");

	public PrimedStoneColdEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus()
				.register(new PrimedStoneColdRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// A supplier is added rather than the type itself, so the static entity field is read
		// whenever the list is used.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Spawn placement is ON_GROUND on the MOTION_BLOCKING_NO_LEAVES heightmap, with
		// MonsterEntity::func_223324_d as the placement test.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {

		/**
		 * Remaining fuse, 160 by default; func_184534_a writes it together with the superclass
		 * copy, and func_184536_l reads this field instead of the superclass copy.
		 */
		public int field_70516_a = 160;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * d0 is an angle in [0, 2π), so the push is 0.02 long sideways plus 0.2 upward; for
		 * example, d0 = 0 gives velocity (0, 0.2, -0.02). The three previous-position fields are
		 * set to the same spawn point.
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
			// Motion order on each call: subtract 0.04 from vertical velocity unless
			// func_189652_ae() is true, move, damp every axis by 0.98, and if field_70122_E is
			// set, scale x and z by 0.7 and y by -0.5, so vy -0.4 becomes 0.2.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// Runs while the fuse is positive; a fuse of 1 is brought to 0 here, and the finale
			// below then runs in the same call. With the default 160, the time value is raised by
			// 160 × 400 = 64000 in all.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.9f, 1.0f, 1.0F), this.func_226277_ct_(),
						this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
				{
					// one random spot within 15 blocks is frozen while the fuse burns
					double x = this.func_226277_ct_() + (Math.random() * 15 - Math.random() * 15);
					// Each offset is a difference of two values in [0, 15), so it lies strictly
					// between -15 and 15 and clusters near 0. x, y and z are drawn once per call,
					// so all 7 passes below test the same position.
					double y = this.func_226278_cu_() + (Math.random() * 15 - Math.random() * 15);
					double z = this.func_226281_cx_() + (Math.random() * 15 - Math.random() * 15);
					for (int index0 = 0; index0 < 7; index0++) {
						// A spot changes only when !func_201670_d(), its block's func_149638_a()
						// is below 200 and its material is not Material.field_151579_a. Its
						// block's func_180652_a gets a fresh zero-strength Explosion centred on
						// this entity before the spot is set.
						if (!field_70170_p.func_201670_d() && field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c()
								.func_149638_a() < 200
								&& field_70170_p.func_180495_p(new BlockPos(x, y, z))
										.func_185904_a() != Material.field_151579_a) {
							Block blockAt = field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
							blockAt.func_180652_a(field_70170_p,
									new BlockPos(x, y, z),
									new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
											this.func_226278_cu_(), this.func_226281_cx_(), 0, false,
											Explosion.Mode.BREAK));
							field_70170_p.func_180501_a(new BlockPos(x, y, z),
									Blocks.field_205164_gk.func_176223_P(), 3);
							// The sound is played at the entity's position, not at the changed
							// spot.
							field_70170_p.func_184133_a(null,
									new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									SoundEvents.field_187567_bP, SoundCategory.BLOCKS, (float) 1, (float) 1);
						}
					}
				}
				// advance the world time while the fuse burns
				if (field_70170_p instanceof ServerWorld)
					((ServerWorld) field_70170_p)
							.func_241114_a_(((ServerWorld) field_70170_p).func_72820_D() + 400);
			}
			// Checked after the decrement above, so it catches the call that took the fuse from 1
			// to 0, and also a fuse already set to 0.
			if (this.field_70516_a == 0) {
				{
					// Both explosion methods run on client and server alike; the same object is
					// then handed to func_180652_a of every block replaced in the loop below.
					Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
							this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
					explosion.func_77278_a();
					explosion.func_77279_a(false);
					if (!field_70170_p.func_201670_d()) {
						// freeze every block within 90 blocks
						for (int index1 = 0; index1 < 181; index1++) {
							for (int index2 = 0; index2 < 81; index2++) {
								for (int index3 = 0; index3 < 181; index3++) {
									// index1 and index3 run from 0 to 180, but index2 only from 0
									// to 80, so the radius-90 sphere is cut to offsets -40..40 in
									// y, and 181 × 81 × 181 = 2,653,641 positions are tested. For
									// example, index1 = 0, index2 = 40, index3 = 90 is exactly 90
									// away and is kept, at offset (-90, 0, 0).
									double distance = Math.sqrt((index1 - 90) * (index1 - 90)
											+ (index2 - 40) * (index2 - 40)
											+ (index3 - 90) * (index3 - 90));
									// These are the same two filters as for the random spot:
									// func_149638_a() below 200, and material not
									// Material.field_151579_a.
									if (distance <= 90
											&& field_70170_p.func_180495_p(new BlockPos(
													this.func_226277_ct_() + (index1 - 90),
													this.func_226278_cu_() + (index2 - 40),
													this.func_226281_cx_() + (index3 - 90))).func_177230_c()
													.func_149638_a() < 200
											&& field_70170_p.func_180495_p(new BlockPos(
													this.func_226277_ct_() + (index1 - 90),
													this.func_226278_cu_() + (index2 - 40),
													this.func_226281_cx_() + (index3 - 90)))
													.func_185904_a() != Material.field_151579_a) {
										double x = this.func_226277_ct_() + (index1 - 90);
										double y = this.func_226278_cu_() + (index2 - 40);
										double z = this.func_226281_cx_() + (index3 - 90);
										Block blockAt = field_70170_p.func_180495_p(new BlockPos(x, y, z))
												.func_177230_c();
										blockAt.func_180652_a(field_70170_p, new BlockPos(x, y, z), explosion);
										field_70170_p.func_180501_a(new BlockPos(x, y, z),
												Blocks.field_205164_gk.func_176223_P(), 3);
									}
								}
							}
						}
						// cover the ring between 90 and 130 blocks with snow and freeze its fluids
						for (int index4 = 0; index4 < 261; index4++) {
							for (int index5 = 0; index5 < 81; index5++) {
								for (int index6 = 0; index6 < 261; index6++) {
									// 261 × 81 × 261 = 5,517,801 positions, ±130 across and ±40
									// up; a position is kept when 90 < distance ≤ 130, so the
									// shell starts just past the inner sphere. For example, index4
									// = 0, index5 = 40, index6 = 130 is exactly 130 away and is
									// kept.
									double distance = Math.sqrt((index4 - 130) * (index4 - 130)
											+ (index5 - 40) * (index5 - 40)
											+ (index6 - 130) * (index6 - 130));
									if (distance <= 130 && distance > 90) {
										double x = this.func_226277_ct_() + (index4 - 130);
										double y = this.func_226278_cu_() + (index5 - 40);
										double z = this.func_226281_cx_() + (index6 - 130);
										field_70170_p.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c();
										// field_150433_aE goes in only when the block below passes
										// Block.func_220064_c or has material field_151584_j, the
										// spot's material is one of the five listed, and the block
										// below is not of material field_151588_w.
										if ((Block.func_220064_c(field_70170_p, new BlockPos(x, y - 1, z))
												|| field_70170_p.func_180495_p(new BlockPos(x, y - 1, z))
														.func_185904_a() == Material.field_151584_j)
												&& (field_70170_p.func_180495_p(new BlockPos(x, y, z))
														.func_185904_a() == Material.field_151579_a
														|| field_70170_p.func_180495_p(new BlockPos(x, y, z))
																.func_185904_a() == Material.field_151585_k
														|| field_70170_p.func_180495_p(new BlockPos(x, y, z))
																.func_185904_a() == Material.field_151582_l
														|| field_70170_p.func_180495_p(new BlockPos(x, y, z))
																.func_185904_a() == Material.field_242934_h
														|| field_70170_p.func_180495_p(new BlockPos(x, y, z))
																.func_185904_a() == Material.field_151581_o)
												&& field_70170_p.func_180495_p(new BlockPos(x, y - 1, z))
														.func_185904_a() != Material.field_151588_w)
											field_70170_p.func_180501_a(new BlockPos(x, y, z),
													Blocks.field_150433_aE.func_176223_P(), 3);
										// The block is read again after the possible placement
										// above, so a spot just set to field_150433_aE is not a
										// FlowingFluidBlock; only spots still holding one become
										// field_150432_aD.
										if (field_70170_p
												.func_180495_p(new BlockPos(x, y, z))
												.func_177230_c() instanceof FlowingFluidBlock)
											field_70170_p.func_180501_a(new BlockPos(x, y, z),
													Blocks.field_150432_aD.func_176223_P(), 3);
									}
								}
							}
						}
						{
							// The search leaves out this entity and uses a box of ±90, ±40, ±90,
							// so living entities in its corners, more than 90 blocks away, are
							// affected too.
							List<Entity> _entfound = field_70170_p.func_72839_b(this, new AxisAlignedBB(
									this.func_226277_ct_() - 90, this.func_226278_cu_() - 40, this.func_226281_cx_() - 90,
									this.func_226277_ct_() + 90, this.func_226278_cu_() + 40, this.func_226281_cx_() + 90));
							java.util.Iterator<Entity> entityIterator = _entfound.iterator();
							while (entityIterator.hasNext()) {
								Entity entityiterator = entityIterator.next();
								if (entityiterator instanceof LivingEntity) {
									((LivingEntity) entityiterator).func_195064_c(new EffectInstance(Effects.field_76421_d, 800, (int) 2));
									// Each living entity gets Effects.field_76421_d for 800 at
									// amplifier 2, plus 40 particles: x and z within (-1, 1) of
									// it, and y offset 1 plus a value in (-2, 2), so between -1
									// and 3.
									for (int index7 = 0; index7 < 40; index7++) {
										double _setval = entityiterator.func_226277_ct_() + Math.random()
												- Math.random();
										((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.2f, 0.9f, 1.0f, 1.0F),
												_setval, entityiterator.func_226278_cu_() + 1 + Math.random() * 2
														- Math.random() * 2,
												entityiterator.func_226281_cx_() + Math.random() - Math.random(), 1, 0, 0,
												0, 0);
									}
								}
							}
						}
					}
				}
				// The entity is removed on both client and server; with the default fuse, that is
				// the 160th call.
				this.func_70106_y();
			}
		}
	}

}

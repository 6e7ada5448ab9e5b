/*
 * Defines an entity type whose CustomEntity, a TNTEntity subclass, counts down a fuse of 80 and
 * then builds an Explosion. On the server it then turns suitable blocks within 15 blocks into
 * NuclearWasteBlock. The outer ModElement holds the static EntityType, hands it to
 * elements.entities in initElements and sets its spawn placement in init; its constructor
 * registers the renderer's ModelRegisterHandler on the mod event bus. All behaviour runs in
 * func_70071_h_: each call updates motion, decrements the fuse with a particle, and at zero does
 * the explosion and block changes before func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.block.NuclearWasteBlock;
import net.mcreator.luckytntmod.entity.renderer.PrimedNuclearWasteTNTRenderer;
import net.minecraft.block.Block;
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
public class PrimedNuclearWasteTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads. The client factory points at the packet constructor, so the
	 * spawn packet from func_213297_N is rebuilt on the other side as a CustomEntity of this same
	 * type.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_nuclear_waste_tnt")
					.setRegistryName("primed_nuclear_waste_tnt");
	public PrimedNuclearWasteTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedNuclearWasteTNTRenderer.ModelRegisterHandler());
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
		 * Fuse counter, lowered by one on each func_70071_h_ call. Starting at 80, the explosion
		 * happens on the 80th call, when it reaches 0. The overridden getter and setter below read
		 * and write this field.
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
		 * d0 is a random heading in [0, 2π), giving 0.02 of horizontal speed plus 0.2 upward. For
		 * d0 = 0 the components are 0, 0.2, -0.02. The three fields after are set to the same x,
		 * y, z as the position.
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

		/**
		 * Forwards to the parent first, then copies the value here, so func_184536_l and the
		 * countdown in func_70071_h_ both see the new fuse.
		 */
		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// On the call that takes the fuse from 1 to 0, both this branch and the explosion
			// branch below run.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.9F, 1.0F, 0.0F, 1F), this.func_226277_ct_(),
						this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
			}

			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				Block blockAt;
				// If the block at the entity's own floored position is a FlowingFluidBlock, the
				// empty branch leaves the world untouched; otherwise the sphere is scanned.
				if (this.field_70170_p
						.func_180495_p(
								new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
						.func_177230_c() instanceof FlowingFluidBlock)
					;
				else {
					// Cover the ground within a radius of 15 blocks with nuclear waste
					for (int idx0 = -15; idx0 < 15; idx0++) {
						// The vertical offset runs from 15 down to -14 while the other two run -15
						// to 14, so target cells span y-14 to y+15.
						for (int idx1 = 15; idx1 > -15; idx1--) {
							for (int idx2 = -15; idx2 < 15; idx2++) {
								// Example: offsets (3, 4, 0) give sqrt(25) = 5 and are checked,
								// while corner (-15, 15, -15) gives about 26 and is skipped.
								if (Math.sqrt(idx0 * idx0 + idx1 * idx1 + idx2 * idx2) <= 15) {
									blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + idx0,
											this.func_226278_cu_() + idx1 - 1, this.func_226281_cx_() + idx2)).func_177230_c();
									// A cell qualifies when the block one below passes
									// func_220064_c or has material field_151584_j, and the cell
									// itself has one of the five listed materials.
									if ((Block.func_220064_c(this.field_70170_p,
											new BlockPos(this.func_226277_ct_() + idx0, this.func_226278_cu_() + idx1 - 1,
													this.func_226281_cx_() + idx2))
											|| this.field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + idx0,
															this.func_226278_cu_() + idx1 - 1, this.func_226281_cx_() + idx2))
													.func_185904_a() == Material.field_151584_j)
											&& (this.field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + idx0,
															this.func_226278_cu_() + idx1, this.func_226281_cx_() + idx2))
													.func_185904_a() == Material.field_151579_a
													|| this.field_70170_p.func_180495_p(
															new BlockPos(this.func_226277_ct_() + idx0,
																	this.func_226278_cu_() + idx1, this.func_226281_cx_() + idx2))
															.func_185904_a() == Material.field_151585_k
													|| this.field_70170_p.func_180495_p(
															new BlockPos(this.func_226277_ct_() + idx0,
																	this.func_226278_cu_() + idx1, this.func_226281_cx_() + idx2))
															.func_185904_a() == Material.field_151582_l
													|| this.field_70170_p.func_180495_p(
															new BlockPos(this.func_226277_ct_() + idx0,
																	this.func_226278_cu_() + idx1, this.func_226281_cx_() + idx2))
															.func_185904_a() == Material.field_242934_h
													|| this.field_70170_p.func_180495_p(
															new BlockPos(this.func_226277_ct_() + idx0,
																	this.func_226278_cu_() + idx1, this.func_226281_cx_() + idx2))
															.func_185904_a() == Material.field_151581_o))
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + idx0,
												this.func_226278_cu_() + idx1, this.func_226281_cx_() + idx2),
												NuclearWasteBlock.block.func_176223_P(), 3);
								}
							}
						}
					}
				}
				// Reached only on the server; the client returns above after its own func_70106_y.
				this.func_70106_y();
			}
		}
	}

}

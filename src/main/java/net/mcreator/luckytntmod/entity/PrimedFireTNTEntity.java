/*
 * Defines a primed TNT entity registered as "primed_fire_tnt" that sets fire across a sphere when
 * its countdown ends. The ModElement part registers the type, a renderer handler and an ON_GROUND
 * spawn placement in the same way as its sibling entity. CustomEntity counts field_70516_a down
 * from 80, emitting five particles per call. At 0 it creates and runs a power-0 Explosion. Where
 * func_201670_d() is true it then calls func_70106_y and returns; elsewhere it places
 * field_150480_ab within radius 15 before calling func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedFireTNTRenderer;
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
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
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
public class PrimedFireTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Same builder settings as the fiery-hell type, differing only in the registry name
	 * "primed_fire_tnt".
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_fire_tnt").setRegistryName("primed_fire_tnt");
	public PrimedFireTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedFireTNTRenderer.ModelRegisterHandler());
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
		 * The count is 80, so detonation falls on the 80th func_70071_h_ call unless func_184534_a
		 * changes it. func_184536_l reports this field.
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
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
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

		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// The countdown decrement and the detonation check share the call in which the count
			// reaches 0.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				{
					Entity _ent = this;
					// Five particles start 0.5 above the entity, one with velocity (0, 0.2, 0) and
					// four with 0.15 up and ±0.05 on each diagonal. They are emitted without any
					// world-side check.
					this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, _ent.func_226277_ct_(), _ent.func_226278_cu_() + 0.5, _ent.func_226281_cx_(), 0, 0.2, 0);
				}
				{
					Entity _ent = this;
					this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, _ent.func_226277_ct_(), _ent.func_226278_cu_() + 0.5, _ent.func_226281_cx_(), 0.05, 0.15, 0.05);
				}
				{
					Entity _ent = this;
					this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, _ent.func_226277_ct_(), _ent.func_226278_cu_() + 0.5, _ent.func_226281_cx_(), -0.05, 0.15, -0.05);
				}
				{
					Entity _ent = this;
					this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, _ent.func_226277_ct_(), _ent.func_226278_cu_() + 0.5, _ent.func_226281_cx_(), 0.05, 0.15, -0.05);
				}
				{
					Entity _ent = this;
					this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, _ent.func_226277_ct_(), _ent.func_226278_cu_() + 0.5, _ent.func_226281_cx_(), -0.05, 0.15, 0.05);
				}
			}
			if (this.field_70516_a == 0) {
				// A power-0, non-fire BREAK explosion centred on the entity. func_77278_a and then
				// func_77279_a(false) are called on it, in that order, before any blocks are
				// touched.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
						(float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// Only the block at the entity's own position is tested. If it is a
				// FlowingFluidBlock, the whole fire pass is skipped, but func_70106_y below still
				// runs.
				if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					{
						// x and z run -15..14 while y runs 15 down to -14, giving 30 × 30 × 30 =
						// 27,000 offsets. Of the six axis tips at distance 15, only (-15, 0, 0),
						// (0, 15, 0) and (0, 0, -15) are visited.
						int offX = -15;
						while (offX < 15) {
							{
								int offY = 15;
								while (offY > -15) {
									{
										int offZ = -15;
										while (offZ < 15) {
											// The test is inclusive, so (9, 12, 0), at exactly 15,
											// still qualifies. The support checks look at offY -
											// 1, while fire goes at offY itself.
											if (Math.sqrt(offX * offX + offY * offY + offZ * offZ) <= 15) {
												field_70170_p.func_180495_p(
														new BlockPos((this.func_226277_ct_() + offX), (this.func_226278_cu_() + offY - 1), (this.func_226281_cx_() + offZ)))
														.func_177230_c();
												// place fire where the block below can hold it and the spot itself is free
												if ((Block.func_220064_c(field_70170_p,
														new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1, this.func_226281_cx_() + offZ))
														|| field_70170_p.func_180495_p(
																new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1, this.func_226281_cx_() + offZ))
																.func_177230_c()
																.isFlammable(field_70170_p.func_180495_p(
																		new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1, this.func_226281_cx_() + offZ)),
																		field_70170_p,
																		new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1, this.func_226281_cx_() + offZ),
																		Direction.UP))
														&& (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
																.func_185904_a() == Material.field_151579_a
																|| field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
																		.func_185904_a() == Material.field_151585_k
																|| field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
																		.func_185904_a() == Material.field_151582_l
																|| field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
																		.func_185904_a() == Material.field_242934_h
																|| field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
																		.func_185904_a() == Material.field_151597_y))
													field_70170_p.func_180501_a(new BlockPos((this.func_226277_ct_() + offX), (this.func_226278_cu_() + offY), (this.func_226281_cx_() + offZ)),
															(Blocks.field_150480_ab.func_176223_P()), 3);
											}
											offZ = offZ + 1;
										}
									}
									offY = offY - 1;
								}
							}
							offX = offX + 1;
						}
					}
				}
				// Runs whether or not fire was placed, so the entity ends after its one detonation
				// on this path just as on the early-return path.
				this.func_70106_y();
			}
		}
	}
}

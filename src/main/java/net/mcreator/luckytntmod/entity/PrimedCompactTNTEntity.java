/*
 * Registers a primed-TNT entity type built with a 1f, 1f pair and defines its CustomEntity, whose
 * 80 fuse counts down with the same movement as the colossal variant. At zero it turns off the
 * GameRules value field_223603_f and fires an Explosion of size 8 with fire. Unless a
 * FlowingFluidBlock sits at its own position, it then turns about a fifth of the eligible blocks
 * within radius 7 into BlockRegistry.tnt blocks, restores the rule if it was on, and calls
 * func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import Custom.blocks.BlockRegistry;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedCompactTNTRenderer;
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
import net.minecraft.util.math.vector.Vector3d;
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
public class PrimedCompactTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Every CustomEntity constructor routes through this(entity, ...), so all instances share this
	 * type.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_compact_tnt")
					.setRegistryName("primed_compact_tnt");

	public PrimedCompactTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedCompactTNTRenderer.ModelRegisterHandler());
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
		 * Fuse count, 80 at the start and lowered once per func_70071_h_ call until it reaches 0.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Stays true unless the drop rule was already off when the fuse ran out.
		 */
		public boolean tilesDropping = true;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			// Random angle in [0, 2π) for a 0.02 horizontal push, with 0.2 upward.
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
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				Vector3d vector3d = this.func_213322_ci();
				this.func_213317_d(vector3d.func_72441_c(0D, -0.04D, 0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			if (this.field_70516_a > 0) {
				this.field_70516_a--;
				this.func_70030_z();
				// The particle sits 0.5 above the base, the middle of the 1-high box.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}

			if (this.field_70516_a == 0) {
				// Block drops are switched off during the blast and restored afterwards if they were on
				if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					tilesDropping = false;
				}
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
				// Built after the rule is switched off, so the blast's own block breaking happens
				// with drops disabled.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
						func_226281_cx_(), 8, true, Explosion.Mode.BREAK);
				// func_77278_a runs only when func_201670_d is false; func_77279_a(false) runs
				// either way.
				if (!this.field_70170_p.func_201670_d()) {
					explosion.func_77278_a();
				}
				explosion.func_77279_a(false);
				// Scatters new TNT blocks through the surrounding sphere
				if(!this.field_70170_p.func_201670_d()) {
					// A FlowingFluidBlock at the centre cancels the scatter, but the explosion has
					// already run.
					if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()))
							.func_177230_c() instanceof FlowingFluidBlock))
						for (int x = -7; x < 8; x++)
							for (int y = -7; y < 8; y++)
								for (int z = -7; z < 8; z++) {
									// The loops cover a 15-cube, and distance < 7 trims it to a
									// sphere: (3, 4, 0) at 5 qualifies, (5, 5, 0) at 7.07 does
									// not.
									double distance = Math.sqrt(x * x + y * y + z * z);
									// Each spot needs a 1-in-5 roll, a func_149638_a value under
									// 100, and a material other than field_151579_a or
									// field_151581_o.
									if(Math.random() < 0.2f && distance < 7 &&
											this.field_70170_p
											.func_180495_p(new BlockPos((func_226277_ct_() + x), (func_226278_cu_() + y), (func_226281_cx_() + z)))
											.func_177230_c().func_149638_a() < 100 && (this.field_70170_p
													.func_180495_p(new BlockPos((func_226277_ct_() + x), (func_226278_cu_() + y),
															(func_226281_cx_() + z)))
													.func_185904_a() != Material.field_151579_a
													&& this.field_70170_p
														.func_180495_p(new BlockPos((func_226277_ct_() + x), (func_226278_cu_() + y),
																(func_226281_cx_() + z)))
														.func_185904_a() != Material.field_151581_o)) {
										// Flag 3 is passed with each placed TNT block state.
										field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + x, func_226278_cu_() + y, func_226281_cx_() + z),
												BlockRegistry.tnt.func_176223_P(), 3);
									}
								}
				}
				// Restores the rule only if it was on before, after both the explosion and the
				// scatter have finished.
				if(tilesDropping == true) {
					field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
				}
				this.func_70106_y();
			}
		}

	}
}

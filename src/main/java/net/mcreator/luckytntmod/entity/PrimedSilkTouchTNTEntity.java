/*
 * Defines and registers a TNT-like entity that, after a 100-step countdown, runs a zero-strength
 * explosion and then, on the server, lifts blocks out of a flattened region around itself. Each
 * qualifying block becomes one ItemEntity at its own position, and the spot is set to
 * Blocks.field_150350_a. The element class builds the EntityType and registers the renderer
 * handler and the spawn placement. CustomEntity keeps the countdown and does all its work in
 * func_70071_h_. FlowingFluidBlock instances and positions where func_175623_d is true are
 * skipped.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSilkTouchTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
public class PrimedSilkTouchTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
					.func_206830_a("primed_silk_touch_tnt").setRegistryName("primed_silk_touch_tnt");

	public PrimedSilkTouchTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSilkTouchTNTRenderer.ModelRegisterHandler());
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
		 * Decremented once per func_70071_h_ call; the collection runs on the step it reaches
		 * zero.
		 */
		public int field_70516_a = 100; // Silk Touch TNT starts with a fuse of 5 seconds
		@Nullable
		public LivingEntity igniter; // Igniter

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedSilkTouchTNTEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Same random 0.02 horizontal push and 0.2 upward launch as the other primed entities;
		 * igniter is kept but never read in func_70071_h_.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedSilkTouchTNTEntity.entity, worldIn);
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
			super.func_184534_a(fuseIn);
			// Also stores the value locally, because func_184536_l and the countdown read only
			// this field.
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
			if (field_70516_a > 0) {
				--this.field_70516_a; // Decrement fuse
				this.func_70030_z();

				// Particles
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D,
						0.0D);
			}
			if (field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK); // Create explosion
				// These explosion calls run on both sides; only the block loop below is limited to
				// the server.
				explosion.func_77278_a();
				explosion.func_77279_a(false);

				// You've reached this point, time to collect nearby blocks and convert them into items
				if (!field_70170_p.func_201670_d()) { // Run only on server side
					double distance;
					// Offsets span ±20 on x and z but only ±5 on y, and the distance test trims
					// the corners, so 41*11*41 = 18491 offsets are tested; (20, 0, 0) is included,
					// (20, 5, 0) at about 20.6 is skipped, and (15, 5, 12) at about 19.85 is
					// included.
					for (int x = 20; x >= -20; x--) {
						for (int y = 5; y >= -5; y--) {
							for (int z = 20; z >= -20; z--) {
								distance = Math.sqrt((x * x) + (y * y) + (z * z));
								if (distance <= 20) {
									BlockPos pos = new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z);
									// The bound here is <= 100, so a block whose func_149638_a()
									// is exactly 100 is collected, while the shatterproof variant
									// leaves it.
									if (field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() <= 100 && !field_70170_p.func_175623_d(pos)
											&& !(field_70170_p.func_180495_p(pos).func_177230_c() instanceof FlowingFluidBlock)) {
										Block blockAt = field_70170_p.func_180495_p(pos).func_177230_c();
										// The stack of one is built from blockAt, read before
										// func_180501_a overwrites the position, so it reflects
										// the original block.
										ItemEntity item = new ItemEntity(field_70170_p, this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z,
												new ItemStack(Item.func_150898_a(blockAt), 1)); // Create the item entity from block to drop
										blockAt.func_180652_a(field_70170_p, pos, explosion); // Notify the block of the explosion
										field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
										// Spawned only after the position has been set to
										// Blocks.field_150350_a with flag 3.
										field_70170_p.func_217376_c(item); // Spawn item
									}
								}
							}
						}
					}
				}
				// Reached on both sides once the count hits zero; on the server, only after the
				// loop finishes.
				this.func_70106_y(); // Remove TNT
			}
		}
	}
}

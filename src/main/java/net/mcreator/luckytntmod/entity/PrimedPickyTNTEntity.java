/*
 * Registers a primed TNT entity that, when it goes off, breaks every block within radius 10 of the
 * same type as the block beneath its spawn point and drops their loot. The outer mod element
 * builds the entity type, supplies it to the shared elements list and sets its spawn placement.
 * CustomEntity's five-argument constructor stores that reference position in the entity's
 * persistent data. func_70071_h_ reads the position back when field_70516_a reaches zero. The
 * block type to match is therefore whatever stands at that spot at detonation, not at placement.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPickyTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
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
public class PrimedPickyTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The custom client factory lets the client construct CustomEntity from the spawn packet built
	 * in func_213297_N.
	 */
	public static EntityType entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_picky_tnt").setRegistryName("primed_picky_tnt");

	public PrimedPickyTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedPickyTNTRenderer.ModelRegisterHandler());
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
		 * Fuse in ticks, 100 by default. func_184536_l reads it, func_184534_a overwrites it, and
		 * it counts down each tick until the blast at zero.
		 */
		public int field_70516_a = 100;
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
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// Remember the position of the block the TNT was placed on
			this.getPersistentData().func_74780_a("x", x);
			// y - 1 targets the block right under the spawn point, so a TNT at y = 64.0 stores
			// 63.0. x and z are stored unshifted, and BlockPos later floors them to pick the
			// column.
			this.getPersistentData().func_74780_a("y", y - 1);
			this.getPersistentData().func_74780_a("z", z);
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
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// This power-0 explosion runs both phases on either side, and each block the sweep
				// breaks later receives it through func_180652_a.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// The coordinates come back from persistent data, so the reference block is
				// sampled now. If it changed since placement, the new type is what gets matched.
				double x = (double) this.getPersistentData().func_74769_h("x");
				double y = (double) this.getPersistentData().func_74769_h("y");
				double z = (double) this.getPersistentData().func_74769_h("z");
				// Only the Block is compared, not the full state, so every state of the same block
				// matches.
				Block state = this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
				// Break every block of the same type within a radius of 10 and drop its loot
				if (!this.field_70170_p.func_201670_d())
					for (int i = (int) -(10); i < (int) (10 + 1); i++)
						for (int i1 = (int) -(10); i1 < (int) (10 + 1); i1++)
							for (int i2 = (int) -(10); i2 < (int) (10 + 1); i2++) {
								// Distance is measured from the entity's position in whole-block
								// offsets. (6, 8, 0) gives exactly 10 and is included, while (10,
								// 1, 0) gives about 10.05 and is skipped.
								double distance = Math.sqrt(i * i + i1 * i1 + i2 * i2);
								if (distance <= 10 && this.field_70170_p.func_180495_p(
										new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
										.func_177230_c().equals(state))
									if (this.field_70170_p
											.func_180495_p(
													new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
											.func_177230_c().func_149638_a() <= 100f) {
										Block block = this.field_70170_p.func_180495_p(
												new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
												.func_177230_c();
										// Loot comes from the block's drop rules for its current
										// state and any block entity at that spot, computed while
										// the block still stands.
										List<ItemStack> generatedLoot = Block.func_220070_a(
												this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1,
														this.func_226281_cx_() + i2)),
												(ServerWorld) this.field_70170_p,
												new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1, this.func_226281_cx_() + i2),
												this.field_70170_p.func_175625_s(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1,
														this.func_226281_cx_() + i2)));
										for (int index = 0; index < generatedLoot.size(); index++) {
											ItemStack itemstackToDrop = generatedLoot.get(index);
											// Each stack spawns as an item at the offset from the
											// entity's exact position, not at the centre of the
											// block.
											ItemEntity entityToSpawn = new ItemEntity(this.field_70170_p, this.func_226277_ct_() + i,
													this.func_226278_cu_() + i1, this.func_226281_cx_() + i2, itemstackToDrop);
											this.field_70170_p.func_217376_c(entityToSpawn);
										}
										// The block's explosion callback runs with the power-0
										// explosion before the block is replaced.
										block.func_180652_a(this.field_70170_p,
												new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1, this.func_226281_cx_() + i2),
												explosion);
										// Air is set with flag 3, which updates neighbours and
										// sends the change to clients.
										this.field_70170_p.func_180501_a(
												new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1, this.func_226281_cx_() + i2),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
							}
				// Removal follows the sweep, so the explosion branch runs once per entity.
				this.func_70106_y();
			}
		}
	}
}

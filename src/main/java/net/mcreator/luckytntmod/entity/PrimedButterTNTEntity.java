/*
 * Registers a primed TNT entity that, when its fuse runs out, sets off a zero-power explosion and,
 * on the server, replaces blocks in a flattened round region around it with Blocks.field_150340_R.
 * Registration and motion follow the same pattern as the other primed elements here: a static
 * EntityType, an entity-list supplier, spawn placement, and a CustomEntity whose fuse field is
 * shared by its accessors and its tick. While the region is filled, the game rule
 * GameRules.field_223603_f is forced off. It is switched back on afterwards only if tilesDropping
 * recorded that it had been on.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedButterTNTRenderer;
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
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedButterTNTEntity extends LuckytntmodModElements.ModElement {

	/**
	 * Shared by every CustomEntity constructor; the client factory uses the packet constructor to
	 * build the client copy.
	 */
	public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f).func_206830_a("primed_butter_tnt").setRegistryName("primed_butter_tnt");

	public PrimedButterTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedButterTNTRenderer.ModelRegisterHandler());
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
		public int field_70516_a = 80;
		/**
		 * Starts true; the tick sets it false when the rule is already off at detonation, and the
		 * restore step reads it to decide whether to turn the rule back on.
		 */
		public boolean tilesDropping = true;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Same launch as the other primed entities: a random heading gives 0.02 horizontal speed
		 * plus 0.2 upward; the igniter may be null.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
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
			// Also stores the value locally, since the getter and the tick both use this class's
			// counter rather than the parent's.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Gravity of 0.04 unless func_189652_ae() is true, a move, damping by 0.98, and on
			// field_70122_E a (0.7, -0.5, 0.7) bounce scale.
			if (!func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04D, 0));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// The counter reaches zero on the tick it is decremented from 1, and the detonation
			// check below then runs in that same tick.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(),
						0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Power 0 and no fire; the same explosion object is passed to each replaced block
				// below, so it has to exist before the loop.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
						0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// Records the rule's value before forcing it off, passing the server from
				// func_73046_m. If the rule was already off, tilesDropping becomes false so the
				// restore step leaves it off.
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				// The fill is skipped when the block at the entity's own floored position is a
				// FlowingFluidBlock, but the rule is still toggled and restored around it.
				if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// The box spans 15 × 7 × 15 = 1575 offsets: x and z from -7 to 7, y from -3 to
					// 3. The distance limit of 9 trims only far corners. For example, (7, 3, 7) at
					// about 10.34 is skipped, (6, 3, 6) lands exactly on 9 and is kept, and (7, 0,
					// 5) at about 8.60 is kept.
					for (int xi = -7; xi < 8; xi++) {
						for (int yi = -3; yi < 4; yi++) {
							for (int zi = -7; zi < 8; zi++) {
								double dist = Math.sqrt(xi * xi + yi * yi + zi * zi);
								// Integer offsets are added to the double coordinates before
								// BlockPos floors them, so the box centres on the entity's exact
								// position, not its block.
								BlockPos pos = new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi, this.func_226281_cx_() + zi);
								// Replaces a position only if it lies within the radius, its
								// block's func_149638_a() value is below 100, and its material is
								// not Material.field_151579_a; blocks scoring 100 or more are left
								// untouched.
								if (dist <= 9 && this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100
										&& this.field_70170_p.func_180495_p(pos).func_185904_a() != Material.field_151579_a) {
									Block blockAt = this.field_70170_p.func_180495_p(pos).func_177230_c();
									// The block first receives the explosion through func_180652_a
									// and is only then overwritten. Flag 3 on the set call
									// combines the neighbour-update and client-sync bits.
									blockAt.func_180652_a(this.field_70170_p, pos, explosion);
									this.field_70170_p.func_180501_a(pos, Blocks.field_150340_R.func_176223_P(), 3);
								}
							}
						}
					}
				}
				// A rule that was off before detonation stays off.
				if (tilesDropping)
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				// Reached on the server after the restore, matching the client's early exit above.
				this.func_70106_y();
			}
		}
	}

}

/*
 * Registers an entity type for a primed charge that falls and bounces like TNT, counts down an
 * 80-tick fuse, and then digs a vertical shaft instead of blasting a crater. The constructor hooks
 * a renderer handler and the element into the event buses, initElements hands the shared type to
 * the element list, and init sets its spawn placement. On detonation a zero-strength explosion
 * runs on both sides, and only the server then clears up to 70 blocks straight down before
 * removing the entity.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedDiggingTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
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
public class PrimedDiggingTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * One shared type for every charge of this kind, with a 1x1 hitbox; the client factory lets a
	 * client rebuild the entity from the spawn packet that the spawning-packet override sends.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1.0f, 1.0f).func_206830_a("primed_digging_tnt").setRegistryName("primed_digging_tnt"));
	public PrimedDiggingTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		// The renderer handler goes on the mod bus, while this element itself listens on the Forge
		// bus.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedDiggingTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// A supplier is stored rather than the type itself, so the element list reads the static
		// field when it registers.
		elements.entities.add(() -> entity);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Remaining fuse in ticks; it counts down in the tick method and stops at 0, the tick on
		 * which the charge detonates.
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
			// A random heading in 0..2π gives a small horizontal push of 0.02 plus 0.2 upward; for
			// example, angle 0 gives motion (0, 0.2, -0.02).
			double angle = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;
			func_213293_j(-Math.sin(angle) * 0.02D, (double) 0.2F, -Math.cos(angle) * 0.02D);
			// Previous position equals the spawn point, so the first frame does not interpolate
			// from the origin.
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
		protected void func_70037_a(CompoundNBT compound) {
			super.func_70037_a(compound);
			// The fuse is read back as a short, so a saved value of 0 detonates on the next tick.
			this.field_70516_a = compound.func_74765_d("Fuse");
		}

		@Override
		public void func_70071_h_() {
			// Vanilla-style motion: 0.04 gravity unless disabled, move, damp by 0.98, and on the
			// ground slow horizontally by 0.7 while flipping and halving the vertical speed.
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// The decrement happens only while positive, so the fuse settles at 0 instead of going
			// negative; from 80 it reaches 0 on the 80th tick.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 1.4D,
						this.func_226281_cx_(), 0.0D, (double) -0.1F, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Strength 0, so the loop below does the digging; this object is passed to each
				// cleared block's destroy hook.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are cleared on the server only.
				if (this.field_70170_p.field_72995_K) {
					this.func_70106_y();
					return;
				}
				// Clear the column of weak blocks below the TNT, unless it sits in a fluid
				if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// offY runs from -70 to -1, the 70 blocks straight below; at y = 64.0 that
					// covers y = 63 down to -6. Blocks with resistance of 100 or more stay in
					// place, and the scan carries on beneath them.
					for (int offY = -70; offY < 0; offY++) {
						if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() + offY, this.func_226281_cx_())).func_177230_c().func_149638_a() < 100) {
							Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() + offY, this.func_226281_cx_())).func_177230_c();
							// Each block gets its explosion-destroy hook first and is then
							// replaced with air using flag 3.
							blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() + offY, this.func_226281_cx_()), explosion);
							this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() + offY, this.func_226281_cx_()), Blocks.field_150350_a.func_176223_P(), 3);
						}
					}
				}
				// Removing the entity on the server after digging makes the detonation happen
				// once.
				this.func_70106_y();
			}
		}
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Spawn placement uses ground placement with the motion-blocking-no-leaves heightmap and
		// the monster spawn check.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
}

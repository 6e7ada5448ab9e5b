/*
 * Registers a primed TNT entity whose explosion flings the blocks it would destroy into the air as
 * falling blocks. The outer mod element builds the entity type, supplies it to the shared elements
 * list and sets its spawn placement. CustomEntity handles the runtime. Its five-argument
 * constructor gives a small random sideways push and an upward kick. func_70071_h_ applies
 * gravity, drag and bounce, counts down field_70516_a and emits smoke. At zero it runs two
 * explosions and turns each collected block position into a moving falling block before removing
 * itself.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPhysicsTNTRenderer;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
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
public class PrimedPhysicsTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The custom client factory lets the client build CustomEntity from the packet that
	 * func_213297_N returns.
	 */
	public static EntityType entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_physics_tnt").setRegistryName("primed_physics_tnt");

	public PrimedPhysicsTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedPhysicsTNTRenderer.ModelRegisterHandler());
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
		 * Fuse in ticks, 80 by default. func_184536_l reads it, func_184534_a overwrites it, and
		 * it drops by one each tick; the blast fires on the tick it reaches zero.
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
			// A random angle in [0, 2π) sets a horizontal push of length 0.02, on top of a fixed
			// 0.2 upward. An angle of 0 gives motion (-0, 0.2, -0.02).
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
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
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// A negative fuse matches neither this branch nor the zero test, so it never
			// detonates.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// Smoke appears half a block above the entity, with zero velocity, on every tick
				// the fuse is still running.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// The first explosion only collects affected blocks; those are launched as falling blocks below
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 10f, false, Explosion.Mode.NONE);
				// e2 has power 0 but breaking mode, and both of its phases run on server and
				// client alike.
				Explosion e2 = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				if (!this.field_70170_p.func_201670_d())
					explosion.func_77278_a();
				e2.func_77278_a();
				e2.func_77279_a(false);
				// Only func_77278_a on the first explosion fills this list, and that runs only on
				// the server. On the client the list stays empty and the loop does nothing.
				List<BlockPos> locations = explosion.func_180343_e();
				for (BlockPos blockpos : locations) {
					// The state is read before the block is replaced with air, so the falling
					// block carries the original block.
					BlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);
					FallingBlockEntity ent = new FallingBlockEntity(this.field_70170_p,
							(double) blockpos.func_177958_n() + 0.5D, (double) blockpos.func_177956_o(),
							(double) blockpos.func_177952_p() + 0.5D, iblockstate);
					ent.field_145812_b = 100;
					// Flag 3 sends a block update to neighbours and the change to clients, so the
					// block is gone while its falling copy flies.
					this.field_70170_p.func_180501_a(blockpos, Blocks.field_150350_a.func_176223_P(), 3);
					// Horizontal speeds are differences of two randoms in (-1, 1), and upward
					// speed runs from 0.5 to 2.0. For example, randoms 0.8 and 0.3 give 0.5
					// sideways, and 0.6 gives 0.5 + 0.9 = 1.4 up.
					ent.func_213293_j(Math.random() - Math.random(), 0.5D + Math.random() * 1.5D, Math.random() - Math.random());
					this.field_70170_p.func_217376_c(ent);
				}
				// Removal right after launching keeps the zero branch from running on a later
				// tick.
				this.func_70106_y();
			}
		}
	}
}

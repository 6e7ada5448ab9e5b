/*
 * Defines a primed explosive entity that waits out a countdown and then runs a zero-strength
 * explosion. On the server it then copies the non-air blocks of a clipped sphere around it to the
 * same offsets 50 blocks higher, without clearing the source blocks. The outer ModElement builds
 * the EntityType once in a static field, adds it to the shared element list, and registers the
 * renderer handler and spawn placement. The nested CustomEntity holds the countdown and does the
 * motion, blast and copying on each update.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedFloatingIslandRenderer;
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
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedFloatingIslandEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads and used by every constructor below. It is a MISC type of
	 * size 1 by 1, with tracking range 80 and update interval 3, and its client copies are made by
	 * the packet constructor passed to setCustomClientFactory.
	 */
	public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
			.func_206830_a("primed_floating_island").setRegistryName("primed_floating_island");
	/**
	 * The renderer handler goes on the mod event bus and this element on the Forge event bus; the
	 * 2 is handed to the ModElement base unchanged.
	 */
	public PrimedFloatingIslandEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedFloatingIslandRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Spawn placement is ON_GROUND against the MOTION_BLOCKING_NO_LEAVES heightmap, with
		// MonsterEntity::func_223324_d as the placement test.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * Countdown in updates before the blast. It starts at 80, is returned by func_184536_l,
		 * and is overwritten by func_184534_a.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
		/**
		 * This is the client factory; the packet is not read here, and only the static type and
		 * the world are passed on.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Starts at (x, y, z) with a random heading d0 in [0, 2π). The horizontal speed is 0.02
		 * along (-sin d0, -cos d0) and the vertical speed is 0.2, so d0 = 0 gives velocity (0,
		 * 0.2, -0.02).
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
		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn packet lets the client build its copy through the custom client
			// factory set on the type.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			// The base setter runs first and this field is then updated as well, so func_184536_l
			// returns exactly the value set.
			this.field_70516_a = fuseIn;
		}
		/**
		 * On each update it adds -0.04 vertically unless func_189652_ae is true, moves by the
		 * velocity and damps it by 0.98. While field_70122_E is set it then scales the velocity by
		 * (0.7, -0.5, 0.7), which reverses and halves the vertical part.
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0d, -0.04d, 0.0d));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// The decrement comes before the zero test, so a countdown of 1 explodes in this same
			// call; a negative value matches neither test and never explodes.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Strength 0 with Explosion.Mode.BREAK. Both calls below run on the client and the
				// server, before the client returns.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, (this.func_226277_ct_()), (this.func_226278_cu_()), (this.func_226281_cx_()), 0,
						false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// copy the blocks of a sphere 50 blocks upward
				for (int i = -20; i < 20; i++)
					for (int j = -15; j < 15; j++)
						for (int k = -20; k < 20; k++)
							if (Math.sqrt(i * i + j * j + k * k) <= 20 && this.field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j, (this.func_226281_cx_()) + k))
									.func_185904_a() != Material.field_151579_a && this.field_70170_p
									.func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j, (this.func_226281_cx_()) + k)).func_177230_c().func_149638_a() < 101
									&& this.field_70170_p
									.func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j + (50), (this.func_226281_cx_()) + k)).func_177230_c().func_149638_a() < 101) {
								// A block is copied only if its source is not air and both the
								// source block and the block 50 above give func_149638_a below
								// 101. Sources span y offsets -15..14 and targets span 35..64, so
								// no written block is read again as a source and loop order does
								// not matter. Example: offset (0,-15,0) lies 15 from the centre,
								// inside 20, and is copied to (0,35,0). Offset (20,0,0) is never
								// visited because the i loop stops at 19.
								this.field_70170_p
										.func_180501_a(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j + (50), (this.func_226281_cx_()) + k), this.field_70170_p
												.func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j, (this.func_226281_cx_()) + k)), 3);
							}
				// The server reaches this only after every copy has been written.
				this.func_70106_y();
			}
		}
	}
}

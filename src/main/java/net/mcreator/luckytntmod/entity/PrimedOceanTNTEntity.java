/*
 * Defines an entity type whose CustomEntity, a TNTEntity subclass, counts down a fuse of 160 and
 * then builds an Explosion. On the server it then spawns ten SquidEntity and replaces blocks in a
 * flattened sphere below it with Blocks.field_150355_j. The outer ModElement holds the static
 * EntityType, hands it to elements.entities in initElements and sets its spawn placement in init;
 * its constructor registers the renderer's ModelRegisterHandler. func_70071_h_ carries the whole
 * lifecycle: motion on each call, a particle per fuse step, and the mob and block work once the
 * fuse hits zero, ending with func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedOceanTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.SquidEntity;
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
public class PrimedOceanTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once at class load. The client factory points at the packet constructor, so the spawn
	 * packet from func_213297_N is rebuilt on the other side as a CustomEntity of this type.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_ocean_tnt")
					.setRegistryName("primed_ocean_tnt");

	public PrimedOceanTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedOceanTNTRenderer.ModelRegisterHandler());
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
		 * Fuse counter, lowered once per func_70071_h_ call. Starting at 160, the explosion branch
		 * runs on the 160th call, when it reaches 0.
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
		 * d0 is a random heading in [0, 2π), giving 0.02 of horizontal speed and 0.2 upward. The
		 * three fields after are set to the spawn x, y, z.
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
		 * Forwards to the parent, then stores the value here, which is the copy the countdown and
		 * func_184536_l use.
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

			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// The particle appears 0.7 above the entity on every counting call, with 0, 0.2, 0
				// as its last three arguments.
				this.field_70170_p.func_195594_a(ParticleTypes.field_218422_X, this.func_226277_ct_(), this.func_226278_cu_() + 0.7, this.func_226281_cx_(),
						0, 0.2, 0);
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
				// The ServerWorld cast below depends on this check. Each of the ten squids starts
				// at the entity's position with a random yaw in [0, 360) before func_213386_a and
				// func_217376_c.
				if (this.field_70170_p instanceof ServerWorld) {
					for (int idx0 = 0; idx0 < 10; idx0++) {
						Entity entityToSpawn = new SquidEntity(EntityType.field_200749_ao, this.field_70170_p);
						entityToSpawn.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
								this.field_70170_p.func_201674_k().nextFloat() * 360F, 0);
						((MobEntity) entityToSpawn).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED,
								null, null);
						this.field_70170_p.func_217376_c(entityToSpawn);
					}
				}
				// Flood a disc of radius 30 below the entity with water
				for (int idx1 = -30; idx1 < 30; idx1++) {
					for (int idx2 = -10; idx2 < 1; idx2++) {
						for (int idx3 = -30; idx3 < 30; idx3++) {
							// Blocks whose material is field_151576_e, or whose func_149638_a
							// value is 100 or more, are left unchanged.
							if (Math.sqrt(idx1 * idx1 + idx2 * idx2 + idx3 * idx3) <= 30
									&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + idx1,
											this.func_226278_cu_() + idx2, this.func_226281_cx_() + idx3))
											.func_185904_a() != Material.field_151576_e
									&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + idx1,
											this.func_226278_cu_() + idx2, this.func_226281_cx_() + idx3)).func_177230_c()
											.func_149638_a() < 100) {
								blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + idx1,
										this.func_226278_cu_() + idx2, this.func_226281_cx_() + idx3)).func_177230_c();
								// func_180652_a is called on the old block with this explosion
								// before the cell is overwritten, so that call sees the original
								// block.
								blockAt.func_180652_a(this.field_70170_p,
										new BlockPos(this.func_226277_ct_() + idx1, this.func_226278_cu_() + idx2,
												this.func_226281_cx_() + idx3),
										explosion);
								this.field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_() + idx1,
										this.func_226278_cu_() + idx2, this.func_226281_cx_() + idx3),
										Blocks.field_150355_j.func_176223_P());
							}
						}
					}
				}
				// Runs on the server after the squids and the water, ending the entity.
				this.func_70106_y();
			}
		}
	}

}

/*
 * Defines a primed TNT entity that, when its fuse runs out, sets off nearby TNT blocks instead of
 * blasting terrain. The outer mod element registers the entity type, a renderer handler and a
 * ground spawn rule. CustomEntity keeps its own fuse counter and moves like dropped TNT each tick.
 * When the counter hits zero it builds a zero-strength explosion and, on the server only, hands
 * that explosion to each TNT block within a radius-9 sphere before replacing the block.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedIgniterTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.TNTBlock;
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
public class PrimedIgniterTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built as a 1 by 1 MISC entity that is tracked within 80 blocks and synced every 3 ticks; the
	 * custom client factory sends spawn packets to the packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
			.func_206830_a("primed_igniter_tnt").setRegistryName("primed_igniter_tnt");

	public PrimedIgniterTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedIgniterTNTRenderer.ModelRegisterHandler());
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
		 * Fuse in ticks. The getter and setter below read and write this field, so it alone
		 * decides when the entity goes off.
		 */
		public int field_70516_a = 80;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * d0 is a random angle in [0, 2π). It gives a 0.02 horizontal push in that direction plus
		 * 0.2 upward. The previous-position fields are also set to the spawn point.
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

		@Nullable
		public LivingEntity igniter;

		@Override
		public IPacket<?> func_213297_N() {
			// Forge builds the spawn packet so that the client copy is created through the custom
			// client factory.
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
			// Each tick applies 0.04 of downward pull unless func_189652_ae is set, moves the
			// entity and keeps 98% of its velocity. On ground, horizontal speed drops to 70% and
			// vertical speed is reversed and halved.
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
			// The decrement comes before the zero check, so a fuse of 80 explodes on the 80th
			// tick.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), (func_226278_cu_() + 0.5), func_226281_cx_(), 0, 0, 0);
			}
			if (this.field_70516_a == 0) {
				// Strength 0 and mode BREAK. The same explosion object is passed to each ignited
				// block below.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// The block scan is skipped when the entity's own block is a FlowingFluidBlock,
				// but the entity is still removed afterwards.
				if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// Ignite every TNT block within a sphere of radius 9 and remove it
					for (int i = (int) -9; i < 10; ++i) {
						for (int j = (int) -9; j < 10; ++j) {
							for (int k = (int) -9; k < 10; ++k) {
								// Of the 19×19×19 offset cube, only offsets within distance 9
								// count. For example, (9,0,0) passes, while (6,6,4) is at √88 ≈
								// 9.38 and fails.
								if (Math.sqrt(i * i + j * j + k * k) <= 9) {
									// A block qualifies only if it is a TNTBlock and its
									// func_149638_a value is below 100.
									if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j,
											this.func_226281_cx_() + k)).func_177230_c().func_149638_a() < 100
											&& (field_70170_p.func_180495_p(
													new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k))
													.func_177230_c() instanceof TNTBlock)) {
										Block blockAt = field_70170_p
												.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k))
												.func_177230_c();
										blockAt.func_180652_a(field_70170_p,
												new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k), explosion);
										// After func_180652_a has run with the explosion, the
										// block is replaced using update flag 3.
										field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
				// On the server, the entity is removed once the scan is done, whether or not it
				// sat in fluid.
				this.func_70106_y();
			}
		}
	}
}

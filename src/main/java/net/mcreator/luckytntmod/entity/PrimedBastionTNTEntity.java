/*
 * Defines a primed-TNT entity that counts down, then breaks blocks with a zero-strength explosion,
 * stamps the vanilla bastion lava_basin template nearby and processes any jigsaw blocks around it.
 * The static entity type is built once; initElements hands it to the mod's element list, and init
 * registers its ground spawn placement. Instances come from block code through the five-argument
 * constructor or, for spawn packets, from the packet constructor, and all of them share that
 * static type. The countdown lives in field_70516_a and starts at 150.
 */
package net.mcreator.luckytntmod.entity;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedBastionTNTRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.command.arguments.BlockStateParser;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.JigsawTileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedBastionTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built with tracking range 80, update interval 3, velocity updates on and a 1 by 1 size;
	 * spawn packets are routed to the packet constructor through the custom client factory.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_bastion_tnt").setRegistryName("primed_bastion_tnt"));

	public PrimedBastionTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);

		// Registers the renderer's model handler on the mod bus and this element on the Forge bus.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedBastionTNTRenderer.ModelRegisterHandler());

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
		 * The countdown is kept here, and the getter and setter below are overridden to read and
		 * write it.
		 */
		public int field_70516_a = 150;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedBastionTNTEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * A random angle d0 in the range 0 to 2π gives a horizontal push of 0.02 in that direction
		 * plus 0.2 upward, and the three previous-position fields are set to the spawn point.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedBastionTNTEntity.entity, worldIn);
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
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// The parent's value is updated as well, so both stay in step.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		/**
		 * Each call adds -0.04 to vertical motion unless func_189652_ae is true, moves, then damps
		 * by 0.98; a starting y-motion of 0.2 becomes 0.16 before the move and 0.1568 after
		 * damping.
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			// While field_70122_E is true, horizontal motion is scaled by 0.7 and vertical motion
			// by -0.5, which reverses and halves it.
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// Starting from 150, the value reaches 0 on the 150th call; each call before that also
			// emits a particle 0.5 above the entity.
			if (this.field_70516_a > 0) {
				this.field_70516_a--;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}

			if (this.field_70516_a == 0) {
				// Strength 0 in BREAK mode, run through func_77278_a and then func_77279_a(false).
				Explosion explos = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explos.func_77278_a();
				explos.func_77279_a(false);
				if (this.field_70170_p instanceof ServerWorld) {
					Template template = ((ServerWorld) this.field_70170_p).func_184163_y()
							.func_200220_a(new ResourceLocation("minecraft", "bastion/treasure/bases/lava_basin"));
					if (template != null) {
						// The template origin sits 12 blocks toward negative x and z from the
						// entity, at its y, with no rotation or mirroring.
						template.func_237144_a_((ServerWorld) this.field_70170_p, new BlockPos(this.func_226277_ct_() - 12, this.func_226278_cu_(), this.func_226281_cx_() - 12), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
								this.field_70170_p.field_73012_v);
					}
				}

				// Resolve jigsaw blocks around the placed structure
				for (int cx = -20; cx <= 20; ++cx) {
					// The scan covers a cube of 41 by 41 by 41 positions, 68921 lookups in total.
					for (int cy = -20; cy <= 20; ++cy) {
						for (int cz = -20; cz <= 20; ++cz) {
							BlockPos pos = new BlockPos(this.func_226277_ct_() + cx, this.func_226278_cu_() + cy, this.func_226281_cx_() + cz);
							if (this.field_70170_p.func_175625_s(pos) instanceof JigsawTileEntity) {
								JigsawTileEntity tile = (JigsawTileEntity) this.field_70170_p.func_175625_s(pos);
								if (this.field_70170_p instanceof ServerWorld) {
									tile.func_235665_a_((ServerWorld) this.field_70170_p, 20, false);
									// When func_71264_H is true, the string from func_214054_f is
									// parsed as a block state and placed; on a parse error the
									// block is left as it is. Otherwise the position gets the
									// default state of Blocks.field_150350_a.
									if (((ServerWorld) this.field_70170_p).func_73046_m().func_71264_H()) {
										String str = tile.func_214054_f();
										BlockStateParser parser = new BlockStateParser(new StringReader(str), false);
										try {
											parser.func_197258_d();
											this.field_70170_p.func_175656_a(pos, parser.func_197249_b());
										} catch (CommandSyntaxException e) {
										}
									} else {
										this.field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
									}
								}
							}
						}
					}
				}

				// Removing the entity here means the zero branch runs only once.
				this.func_70106_y();
			}

		}
	}
}

/*
 * Defines and registers a primed explosive entity with the same falling and bounce motion as the
 * other primed type. Its update method counts field_70516_a down from 160, emitting one rising
 * particle each time, and at zero builds a size-0 explosion. On the server it then rewrites a
 * half-ball of blocks at and below its level: each block that passes the checks gets func_180652_a
 * with that explosion and is then set to the default state of Blocks.field_150353_l. The entity
 * removes itself on both client and server.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedLavaOceanTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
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
public class PrimedLavaOceanTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1F, 1F).func_206830_a("primed_lava_ocean_tnt").setRegistryName("primed_lava_ocean_tnt"));
	public PrimedLavaOceanTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedLavaOceanTNTRenderer.ModelRegisterHandler());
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
		/**
		 * Countdown of 160 updates. The getter and setter below read and write this field, so it
		 * alone decides when the blast runs.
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

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}
		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04D, 0));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// One particle per update, 1 block above the entity, with colour values 1, 0.5 and
				// 0.1, scale 1, and 0, 0.2, 0 as the trailing arguments.
				this.field_70170_p.func_195594_a(new RedstoneParticleData((float) 1, (float) 0.5, (float) 0.1, (float) 1), this.func_226277_ct_(),
						this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0.2, 0);
			}
			// Reached only at zero, because the guarded decrement never takes the counter below
			// zero.
			if (field_70516_a == 0) {
				Explosion boom = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f,
						false, Explosion.Mode.BREAK);
				boom.func_77278_a();
				boom.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// The box covers 31 by 6 by 31 offsets (5,766 positions), with y from -5 to 0, so
				// nothing above the entity's level changes. The dst <= 15 test trims it to a
				// half-ball: (15, 0, 0) is kept, but (11, 0, 11), about 15.56 away, is not.
				for (int x = -15; x < 16; x++) {
					for (int y = -5; y < 1; y++) {
						for (int z = -15; z < 16; z++) {
							double dst = Math.sqrt(x * x + y * y + z * z);
							// A position is rewritten only if its material is not
							// Material.field_151576_e and its block's func_149638_a value is below
							// 100. The BlockPos is rebuilt from the double coordinates for every
							// lookup.
							if (dst <= 15 && (field_70170_p.func_180495_p((new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
									this.func_226281_cx_() + z))).func_185904_a() != Material.field_151576_e) && (field_70170_p
											.func_180495_p((new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
													this.func_226281_cx_() + z)))
											.func_177230_c().func_149638_a() < 100.0f)) {
								Block blockAt = field_70170_p.func_180495_p((new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
										this.func_226281_cx_() + z))).func_177230_c();
								// Called while the old block is still in place, before it is
								// overwritten with the new state.
								blockAt.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
										this.func_226281_cx_() + z), boom);
								field_70170_p.func_175656_a(
										new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z),
										Blocks.field_150353_l.func_176223_P());
							}
						}
					}
				}
				this.func_70106_y();
			}
		}
	}
}

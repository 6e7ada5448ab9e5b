/*
 * Defines a primed TNT with a 240-tick fuse. Over its last 80 ticks it grows a sphere around
 * itself, replacing qualifying blocks with Blocks.field_150340_R and giving MidasTouchPotionEffect
 * to living entities nearby, and it ends with a zero-size explosion. The tick moves, damps and
 * bounces the entity like the other primed entities. field_213325_aI carries the radius between
 * ticks, growing by one on each even fuse value below 80. Registration follows the same element
 * pattern: a static type, renderer handler and bus registration in the constructor, the type
 * offered in initElements and a ground spawn placement in init.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedMidasTNTRenderer;
import net.mcreator.luckytntmod.potion.MidasTouchPotionEffect;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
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
public class PrimedMidasTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_midas_tnt").setRegistryName("primed_midas_tnt");

	public PrimedMidasTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedMidasTNTRenderer.ModelRegisterHandler());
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
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Same launch as the meteor entities: 0.2 up and 0.02 sideways at a random angle; the
		 * igniter may be null.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double angle = worldIn.field_73012_v.nextDouble() * (float) (2 * Math.PI);
			double velocity = 0.02;
			this.func_213293_j(-Math.sin(angle) * velocity, 0.2f, -Math.cos(angle) * velocity);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		/**
		 * Fuse, read through func_184536_l and replaced by func_184534_a.
		 */
		public int field_70516_a = 240;
		/**
		 * Current sphere radius; it starts at 0 and is never reset.
		 */
		public int field_213325_aI = 0;
		@Nullable
		public LivingEntity igniter;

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
			Entity entity = this;
			if (!entity.func_189652_ae()) {
				entity.func_213317_d(entity.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			entity.func_213315_a(MoverType.SELF, entity.func_213322_ci());
			entity.func_213317_d(entity.func_213322_ci().func_186678_a(0.98D));
			if (entity.field_70122_E) {
				entity.func_213317_d(entity.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (field_70516_a > 0) {
				field_70516_a = field_70516_a - 1;
				entity.func_70030_z();
				// One RedstoneParticleData particle is placed one block above the entity on every
				// fuse tick.
				entity.field_70170_p.func_195594_a(
						new RedstoneParticleData(1,1,0.4f,1),
						entity.func_226277_ct_(), entity.func_226278_cu_() + 1, entity.func_226281_cx_(), 0, 0, 0);
			}
			// The fuse is decremented first, so this runs at 78, 76, … 2 and 0: 40 passes with
			// radius 0 through 39. The cube loop covers side 2r+1 and keeps offsets within
			// distance r, so r=1 keeps 7 of 27 positions (the centre and six faces, dropping edges
			// at √2 and corners at √3), and r=39 visits 79³ = 493,039 positions in one tick.
			if ((field_70516_a < 80) && ((field_70516_a % 2) == 0)) {
				// turn every non-air block within the growing radius into gold
				for(int stepX = 0; stepX < (field_213325_aI * 2 + 1); stepX++) {
					final int i = -field_213325_aI + stepX;
					for(int stepY = 0; stepY < (field_213325_aI * 2 + 1); stepY++) {
						final int j = -field_213325_aI + stepY;
						for(int stepZ = 0; stepZ < (field_213325_aI * 2 + 1); stepZ++) {
							final int k = -field_213325_aI + stepZ;
							if ((Math.sqrt((i * i) + (j * j) + (k * k)) <= field_213325_aI)) {
								// Acts only when func_201670_d is false, and only on blocks whose
								// func_149638_a value is under 100 and whose material is not
								// field_151579_a. Each position is the entity's double coordinates
								// plus the offset, floored by BlockPos.
								if (!entity.field_70170_p.func_201670_d() && ((entity.field_70170_p.func_180495_p(new BlockPos((entity.func_226277_ct_() + i), (entity.func_226278_cu_() + j), (entity.func_226281_cx_() + k))).func_177230_c().func_149638_a()) < 100) && (entity.field_70170_p.func_180495_p(new BlockPos((entity.func_226277_ct_() + i), (entity.func_226278_cu_() + j), (entity.func_226281_cx_() + k))).func_185904_a() != Material.field_151579_a)) {
									{
										// The block already there first receives func_180652_a
										// with a zero-size explosion centred on the entity, and
										// only then is replaced with flag 3.
										Block block = entity.field_70170_p.func_180495_p(new BlockPos((entity.func_226277_ct_() + i), (entity.func_226278_cu_() + j), (entity.func_226281_cx_() + k))).func_177230_c();
										block.func_180652_a(entity.field_70170_p,new BlockPos((entity.func_226277_ct_() + i), (entity.func_226278_cu_() + j), (entity.func_226281_cx_() + k)), new Explosion(entity.field_70170_p, entity, null, null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK));
									}
									entity.field_70170_p.func_180501_a(new BlockPos((entity.func_226277_ct_() + i), (entity.func_226278_cu_() + j), (entity.func_226281_cx_() + k)), Blocks.field_150340_R.func_176223_P(), 3);
								}
							}
						}
					}
				}
				{
					// The entity search uses the full cube of half-width r rather than the sphere,
					// so entities up to r√3 away at the corners are reached. The TNT itself is
					// excluded, and at r=0 the box shrinks to a single point. Each living entity
					// found gets a 2000-tick effect.
					List<Entity> _entfound = entity.field_70170_p.func_72839_b(entity,
							new AxisAlignedBB(entity.func_226277_ct_() - field_213325_aI, entity.func_226278_cu_() - field_213325_aI, entity.func_226281_cx_() - field_213325_aI,
									entity.func_226277_ct_() + field_213325_aI, entity.func_226278_cu_() + field_213325_aI, entity.func_226281_cx_() + field_213325_aI));
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof LivingEntity)) {
							((LivingEntity) entityiterator).func_195064_c(new EffectInstance(MidasTouchPotionEffect.potion, 2000));
						}
					}
				}
				// Grows only after both the blocks and the entities have used the current radius.
				field_213325_aI = (int) (field_213325_aI + 1);
			}
			// At 0 the radius-39 pass has already run in this tick, so the explosion comes last.
			if (field_70516_a == 0) {
				Explosion _explosion_71 = new Explosion(entity.field_70170_p, entity, null, null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				_explosion_71.func_77278_a();
				_explosion_71.func_77279_a(false);
				entity.func_70106_y();
			}
		}

	}
}

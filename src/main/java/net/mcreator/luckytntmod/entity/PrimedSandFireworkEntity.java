/*
 * Defines a primed entity that climbs instead of falling and bursts into sand. CustomEntity counts
 * field_70516_a down from 40 while rising. At zero it fires a power-0 explosion and spawns 300
 * sand falling-block entities around its centre. It then sets the velocity of every
 * FallingBlockEntity within 8 blocks to point away from the centre, and removes itself. The outer
 * element registers the type, the renderer's model handler and a ground spawn placement in the
 * same way as the other primed entities.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSandFireworkRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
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
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedSandFireworkEntity extends LuckytntmodModElements.ModElement {
	/**
	 * This is the shared type with id primed_sand_firework, which every constructor in
	 * CustomEntity resolves to.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_sand_firework").setRegistryName("primed_sand_firework");
	public PrimedSandFireworkEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSandFireworkRenderer.ModelRegisterHandler());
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
		 * Updates left until the burst. func_184534_a overwrites it and func_184536_l reports it.
		 */
		public int field_70516_a = 40;
		@Nullable
	    public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * The launch is the same as the other primed entities: a random heading, horizontal speed
		 * 0.02 and vertical speed 0.2.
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
			// Adding +0.05 per call instead of a fall makes it climb. With the 0.98 damping, free
			// upward speed tends toward 0.049 / 0.02 = 2.45 per call.
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// Unlike the other primed entities there is no func_70030_z call here, only the
			// countdown and a particle.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				FallingBlockEntity sand;
				// All 300 sand entities start at the centre, with field_145812_b set to 100 and
				// field_145813_c to false before they are moved and added.
				for(int i = 0; i < 300; i++) 
				{
					sand = new FallingBlockEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), Blocks.field_150354_m.func_176223_P());
					sand.field_145812_b = 100;
					sand.field_145813_c = false;
					// Each axis offset is the difference of two uniform draws from [0, 2), so it
					// lies in (-2, 2) and clusters near 0. Y is shifted a further 1.5 down, to
					// (-3.5, 0.5).
					sand.func_70107_b(func_226277_ct_() + Math.random() * 2.0D - Math.random() * 2.0D, 
									func_226278_cu_() + Math.random() * 2.0D - Math.random() * 2.0D - 1.5D, 
									func_226281_cx_() + Math.random() * 2.0D - Math.random() * 2.0D);
					field_70170_p.func_217376_c(sand);
				}
				
				// fling the nearby falling blocks outwards
				List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 8.0D, this.func_226278_cu_() - 8.0D, this.func_226281_cx_() - 8.0D, this.func_226277_ct_() + 8.0D, this.func_226278_cu_() + 8.0D, this.func_226281_cx_() + 8.0D));                                                    
				// The ±8 box encloses every sand block just spawned, since their offsets stay
				// within 3.5. It also catches any other falling blocks nearby.
				for(int i = 0; i < entityList.size(); ++i) 
				{
					Entity localEntity = entityList.get(i);
					if(localEntity instanceof FallingBlockEntity) 
					{
						double boomX = localEntity.func_226277_ct_() - this.func_226277_ct_();
						// boomY carries the same +2 as in the roulette blast, so blocks level with
						// the centre still fly up.
						double boomY = localEntity.func_226278_cu_() + 1.0f - this.func_226278_cu_() + 1.0f;
						double boomZ = localEntity.func_226281_cx_() - this.func_226281_cx_();
						// The offset is used raw, without normalising, so speed grows with
						// distance: a block at offset (1, -1, 0.5) gets (1, 1, 0.5).
						localEntity.func_213317_d(new Vector3d(boomX, boomY, boomZ));
					}
				}
				
				// The entity is removed in the same call as the burst.
				this.func_70106_y();
			}
		}
	}

}

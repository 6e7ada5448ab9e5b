/*
 * Builds the "primed_helix" entity type and registers it in the same way, with a TNTEntity
 * subclass that counts field_70516_a down from 140. Each call to func_70071_h_ adds a slight
 * upward drift, applies motion and, while counting, emits one particle. Once the counter drops
 * below 60, every sixth call spawns a PrimedTheRevolutionEntity.CustomEntity launched from this
 * entity's position. Each launch is faster than the last and adds 60 to field_70177_z. At zero a
 * zero-size Explosion runs and func_70106_y ends it, with no block rewriting.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedHelixRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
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
public class PrimedHelixEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC))
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_helix").setRegistryName("primed_helix");
	public PrimedHelixEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedHelixRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}
	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}
	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity,
				EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		public int field_70516_a = 140;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Launch speed: the first entity gets 0.35 and each later one 0.35 more, so ten launches
		 * run 0.35, 0.70 … 3.50.
		 */
		public double velocity = 0.35;
		/**
		 * Starting at 0 means the first launch happens in the first call where the counter is
		 * below 60.
		 */
		public int nextTNT;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedHelixEntity.entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			
		}
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedHelixEntity.entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
		}
	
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
	
		public void func_70071_h_() {
			
			if (!this.func_189652_ae()) {
				// The vertical motion rises by 0.0005 per call here, against 0.04 pulled down in
				// the heaven's gate variant.
				func_213317_d(func_213322_ci().func_72441_c((double)0, (double)0.0005, (double)0));
			}
	
			func_213315_a(MoverType.SELF, func_213322_ci());
			func_213317_d(func_213322_ci().func_186678_a(0.98D));
			if (field_70122_E) {
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			
			if (field_70516_a > 0) {
				--field_70516_a;
				field_70170_p.func_195594_a(ParticleTypes.field_197631_x, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (double)0, (double)0, (double)0);
			}
			// Trace from 140: the 81st call leaves 59 and launches. Launches then repeat at
			// counter values 53, 47 … 5, ten in all. At 0 the gap counter is not yet back to 0, so
			// the blast comes without an eleventh. A negative counter keeps this branch running
			// every six calls with ever-growing speed and no blast.
			if (field_70516_a < 60) {
				// Every few ticks, fire a TNT along the facing direction, then turn and speed up for the next one
				if (nextTNT == 0) {
					// The func_70040_Z components go through func_72432_b and are then scaled by
					// velocity, so the launch speed is set by velocity alone.
					Vector3d vector3d = (new Vector3d(func_70040_Z().func_82615_a(), func_70040_Z().func_82617_b(), func_70040_Z().func_82616_c()).func_72432_b().func_72441_c(
							(double)0, (double)0, (double)0)).func_186678_a(velocity);
					// The igniter is passed on to each launched entity.
					Entity theRevolution = new PrimedTheRevolutionEntity.CustomEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), igniter);
					theRevolution.func_213317_d(vector3d);
					theRevolution.func_70107_b(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
					field_70170_p.func_217376_c(theRevolution);
					// The sound plays with no player argument, volume 3 and pitch 1 at the launch
					// position.
					field_70170_p.func_184133_a(null, new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()), SoundEvents.field_187578_au,
							SoundCategory.MASTER, (float)3, (float)1);
					velocity += 0.35;
					nextTNT = 6;
					field_70177_z += 60;
				}
				// This decrement runs right after the reset to 6, so exactly six calls separate
				// launches.
				nextTNT--;
			}
			
			if (field_70516_a == 0) {
				// As in the heaven's gate variant, a zero-size, fire-free BREAK explosion runs
				// both phases at the entity's position before removal.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
			func_70106_y();
			}
		}
		
	}
 
 
}

/*
 * Registers a primed explosive entity that drifts upward instead of falling. During the last 60
 * ticks of its 140-tick fuse it fires spiral TNT entities in a turning, speeding-up pattern, then
 * sets off a radius-0 breaking explosion and removes itself. The constructor, initElements and
 * init register the renderer handler, the EntityType and spawn placement. CustomEntity's tick
 * keeps velocity, nextTNT and yaw as state between ticks. Each shot takes its direction from the
 * current yaw and then changes speed and yaw for the next one.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTheRevolutionRenderer;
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
public class PrimedTheRevolutionEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_the_revolution").setRegistryName("primed_the_revolution");

	public PrimedTheRevolutionEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTheRevolutionRenderer.ModelRegisterHandler());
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
		 * A 140-tick fuse, so the firing window opens 80 ticks after lighting.
		 */
		public int field_70516_a = 140;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Speed of the next spiral shot; it starts at 0.15 and grows by 0.15 per shot, reaching
		 * 1.5 on the tenth.
		 */
		public double velocity = 0.15;
		/**
		 * Ticks until the next shot. It defaults to 0, so the first shot fires as soon as the
		 * window opens.
		 */
		public int nextTNT;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Gives the same small random sideways push and upward pop at spawn; the igniter is stored
		 * and later handed to every spiral this entity fires.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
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
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				// With gravity enabled, motion gains 0.0005 upward each tick instead of falling,
				// so after the 0.2 pop the entity keeps rising slowly, held back only by the 2%
				// drag.
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.0005D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// Counts the fuse down only while it is positive, emitting smoke on each step.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}

			// In the last 60 ticks, shoot a spiral TNT every 6 ticks, turning and speeding up each time
			if (this.field_70516_a < 60) {
				// Starting from the default fuse, shots fire when the fuse reads 59, 53, 47 and so
				// on down to 5, ten in all. nextTNT is set to 6 and then decremented in the same
				// tick, giving a 6-tick spacing. At fuse 0 nextTNT still reads 1, so no shot comes
				// with the blast.
				if (this.nextTNT == 0) {
					// The direction is the normalised look vector for the current yaw and pitch,
					// scaled by the current speed.
					Vector3d motion = new Vector3d(this.func_70040_Z().func_82615_a(), this.func_70040_Z().func_82617_b(), this.func_70040_Z().func_82616_c()).func_72432_b().func_72441_c(0.0D, 0.0D, 0.0D).func_186678_a(this.velocity);
					// Each spiral starts at this entity's centre and is passed the same igniter.
					Entity spiral = new PrimedSpiralTNTEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.igniter);
					spiral.func_213317_d(motion);
					spiral.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					this.field_70170_p.func_217376_c(spiral);
					this.field_70170_p
							.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), SoundEvents.field_187578_au, SoundCategory.MASTER,
									3, 1);
					// After each shot, speed rises by 0.15 and yaw turns by 60 degrees, so six
					// shots make a full circle; shots seven to ten repeat the first four
					// directions at higher speed.
					this.velocity += 0.15;
					this.nextTNT = 6;
					this.field_70177_z += 60f;
				}
				this.nextTNT--;
			}
			if (this.field_70516_a == 0) {
				// Radius-0 breaking explosion; both stages run on whichever side is ticking, and
				// then the entity is removed.
				Explosion explosion = (new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, false, Explosion.Mode.BREAK));
				explosion.func_77278_a();
				explosion.func_77279_a(false);

				this.func_70106_y();
			}
		}
	}
}

/*
 * Registers the "primed_arrow_tnt" entity type and a TNTEntity subclass that counts down and then
 * releases a burst of arrows. The constructor adds a renderer handler to the mod event bus and
 * this element to the Forge bus. initElements hands the static type to the shared element list,
 * and init registers its placement rule. Each run of func_70071_h_ moves the entity and lowers
 * field_70516_a; at zero it runs a zero-power explosion, spawns 300 arrows, gives every
 * ArrowEntity near the centre outward motion and calls func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedArrowTNTRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.ExplosionContext;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedArrowTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, (EntityClassification) EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f)).func_206830_a("primed_arrow_tnt").setRegistryName("primed_arrow_tnt");

	public PrimedArrowTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedArrowTNTRenderer.ModelRegisterHandler());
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
		 * Countdown read by func_184536_l and written by func_184534_a. Starting at 80, the
		 * explosion branch runs on the 80th pass of func_70071_h_, and a negative value never
		 * equals zero, so that branch is not reached.
		 */
		public int field_70516_a = 80;

		@Nullable

		public LivingEntity igniter;

		/**
		 * The packet is not read; the client copy is built from the static entity type alone.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedArrowTNTEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedArrowTNTEntity.entity, worldIn);
			this.func_70107_b(x, y, z);
			// d0 is a random angle in [0, 2π), so the horizontal part of the vector given to
			// func_213293_j always has length 0.02 in a random direction, with 0.2 upward; e.g. d0
			// = π/2 gives (-0.02, 0.2, 0).
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j((-Math.sin(d0) * 0.02), (double) 0.2F, (-Math.cos(d0) * 0.02));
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
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// Both the superclass value and this class's own counter are set, because
			// func_70071_h_ and func_184536_l read only the local field.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {

			if (!this.func_189652_ae())
				func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			func_213315_a(MoverType.SELF, func_213322_ci());
			func_213317_d(func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// The decrement comes before the zero check, so a counter of 1 drops to 0 and explodes
			// in the same pass.
			if (this.field_70516_a > 0) {
				this.field_70516_a--;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L,
						this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0,
						0, 0);
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, (Entity) this, (DamageSource) null, (ExplosionContext) null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				int i;
				// Each axis offset is one random value minus another, so arrows land within (-2,
				// 2) of the centre on x and z and 0.25 to 0.75 above it.
				for (i = 0; i < 300; i++) {
					Entity arrow = new ArrowEntity(EntityType.field_200790_d, field_70170_p);
					arrow.func_70107_b(func_226277_ct_() + Math.random() * 2.0 - Math.random() * 2,
							func_226278_cu_() + Math.random() * 0.25 - Math.random() * 0.25 + 0.5,
							func_226281_cx_() + Math.random() * 2.0 - Math.random() * 2.0);
					this.field_70170_p.func_217376_c(arrow);
				}
				double x;
				double z;
				// The ±8 box holds the 300 new arrows and any other ArrowEntity already inside it,
				// and only arrows are given new motion.
				List<Entity> entityList = field_70170_p.func_72839_b(this,
						new AxisAlignedBB(func_226277_ct_() - 8, func_226278_cu_() - 8, func_226281_cx_() - 8, func_226277_ct_() + 8, func_226278_cu_() + 8, func_226281_cx_() + 8));
				for (i = 0; i < entityList.size(); i++) {
					Entity localEntity = entityList.get(i);
					if(localEntity instanceof ArrowEntity) {
						// Horizontal motion is the offset from the centre times 0.5 to 1.5, so an
						// arrow 1 block east gets an x value between 0.5 and 1.5. Vertically the
						// expression reduces to (dy + 2) / (4 to 5), so an arrow 0.5 above gets
						// about 2.5 / 4.6 ≈ 0.54.
						x = (localEntity.func_226277_ct_() - (func_226277_ct_())) * (Math.random() + 0.5);
						double y = (localEntity.func_226278_cu_() + 1.0 - func_226278_cu_() + 1.0) / (Math.random() + 4.0);
						z = (localEntity.func_226281_cx_() - func_226281_cx_()) * (Math.random() + 0.5);
						localEntity.func_213317_d(new Vector3d(x,y,z));
					}
				}
				this.func_70106_y();
			}
		}
	}
}

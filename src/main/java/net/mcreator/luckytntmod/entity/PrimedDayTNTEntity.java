/*
 * Defines a primed-TNT entity that falls and slides, emits a particle above itself while its own
 * counter runs down from 80, and at zero fires a zero-power explosion, passes 1000 to the server
 * world's func_241114_a_ and removes itself. CustomEntity's getter, setter and update method all
 * share that counter.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedDayTNTRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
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
public class PrimedDayTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once at class load, with tracking range 80, update interval 3 and a 1×1 box, and
	 * shared by every constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_day_tnt").setRegistryName("primed_day_tnt"));
	public PrimedDayTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedDayTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * Shadows the parent field of the same name; the overridden getter and setter use this
		 * copy, so 80 is the countdown length.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Position-based spawn: places the entity, gives it a random push and records the igniter,
		 * none of which the packet constructor does.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// Angle in [0, 2π); the push is 0.02 horizontally along it plus 0.2 upward.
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
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}
		@Override
		public void func_70071_h_() {
			// Gravity subtracts 0.04 unless func_189652_ae is true; after moving, velocity is
			// scaled by 0.98, and on ground by (0.7, -0.5, 0.7). Example: 0.2 upward becomes (0.2
			// - 0.04) × 0.98 = 0.1568 after one update.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// Decrement comes before the zero check, so a counter of 1 reaches 0 and explodes in
			// that same update.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1.0F, 1.0F, 1.0F, 1.0F),this.func_226277_ct_(), this.func_226278_cu_() + 1D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// func_241114_a_ exists only on ServerWorld, so the 1000 is passed only in a
				// server world.
				if (field_70170_p instanceof ServerWorld)
				{
					ServerWorld serverWorld = (ServerWorld) field_70170_p;
					serverWorld.func_241114_a_(1000);
				}

				func_70106_y();
			}
		}
	}

}

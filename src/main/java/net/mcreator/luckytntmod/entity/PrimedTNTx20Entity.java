/*
 * Registers a primed explosive entity that moves and counts down like PrimedTNTx2000Entity, but at
 * zero it uses a power-20 Explosion without fire. Around the blast it forces the
 * GameRules.field_223603_f rule off, switches it back on only if it had been on, then calls
 * func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTNTx20Renderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedTNTx20Entity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_tnt_x20").setRegistryName("primed_tnt_x20"));;

	public PrimedTNTx20Entity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTNTx20Renderer.ModelRegisterHandler());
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
		 * The fuse counter starts at 180; only this field, not the superclass one, is read by
		 * func_184536_l and decremented in func_70071_h_.
		 */
		public int field_70516_a = 180;

		@Nullable
		public LivingEntity igniter;
		/**
		 * Starts true and is only ever set false, by the check in func_70071_h_; it decides
		 * whether the rule is turned back on.
		 */
		public boolean tilesDropping = true;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			// A random heading in [0, 2π) gives 0.02 sideways and 0.2 upward starting motion, and
			// the previous-position fields match the spawn point.
			double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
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
			// Keeps the superclass value and this class's counter in step.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, func_213322_ci());
			func_213317_d(func_213322_ci().func_186678_a(0.98D));
			// Grounded bounce: horizontal ×0.7 and vertical ×-0.5, applied after the 0.98 damping
			// each call.
			if (this.field_70122_E)
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			if (field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, (func_226277_ct_()), (func_226278_cu_() + 0.5), (func_226281_cx_()),
						0, 0, 0);
			}
			// Reached once the decrement above lowers the counter from 1; it never goes negative.
			if (field_70516_a == 0) {
				// block drops are switched off for this explosion and restored afterwards if they were on
				if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					// Example: if the rule was already false, tilesDropping becomes false and the
					// rule stays false after the blast. If it was true, it is set false for the
					// explosion and then back to true.
					tilesDropping = false;
				}
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(field_70170_p, this, null, null, (func_226277_ct_()), (func_226278_cu_()),
						(func_226281_cx_()), 20f, false, Explosion.Mode.BREAK);
				// func_77278_a runs only when func_201670_d is false, but func_77279_a(false) runs
				// on both sides, and the rule is read and written on both.
				if(!field_70170_p.func_201670_d()) {
					explosion.func_77278_a(); // collects affected blocks and hurts nearby entities
				}
				explosion.func_77279_a(false);
				if(tilesDropping) {
					field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
				}
				func_70106_y();
			}
		}
	}
}

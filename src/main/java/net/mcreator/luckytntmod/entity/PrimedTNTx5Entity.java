/*
 * Registers a primed explosive entity that, after a 120-tick fuse, sets off a radius-10
 * block-breaking explosion with the world's block-drop game rule switched off while it runs. The
 * constructor hooks up the renderer and the event bus, initElements supplies the shared
 * EntityType, and init registers spawn placement. CustomEntity's tick handles motion and the fuse.
 * When the fuse reaches zero, tick reads the drop rule, turns it off, runs the explosion, and then
 * restores the rule to its earlier value.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTNTx5Renderer;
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
public class PrimedTNTx5Entity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_tnt_x5").setRegistryName("primed_tnt_x5");

	public PrimedTNTx5Entity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTNTx5Renderer.ModelRegisterHandler());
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
		 * A 120-tick fuse, which is 6 seconds; the setter keeps it in step with the parent.
		 */
		public int field_70516_a = 120;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Records whether block drops were on before the blast; it starts true and only tick
		 * clears it.
		 */
		public boolean tilesDropping = true;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Spawns with a small random sideways push and a 0.2 upward pop, with the previous
		 * position matched to the start.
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
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}
		/**
		 * Motion uses 0.04 gravity unless disabled, 2% drag, and a damped bounce on the ground.
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// The fuse counts down only while it is positive, running the base tick and emitting
			// smoke on each step.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Block drops are switched off for the blast and switched back on only if they were on before
				if (!(this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())) {
					// If the rule was off, the field becomes false and the rule stays off
					// afterwards. If it was on, the field stays true and the rule is switched back
					// on.
					this.tilesDropping = false;
				}
				((GameRules.BooleanValue) this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(false, this.field_70170_p.func_73046_m());
				// Radius 10, no fire, breaking mode. The first stage, which gathers the affected
				// blocks and hurts entities, runs only on the server; the second runs on both
				// sides with particles off.
				Explosion explosion = (new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 10.0F, false, Explosion.Mode.BREAK));
				if (!this.field_70170_p.func_201670_d()) {
					explosion.func_77278_a();
				}
				explosion.func_77279_a(false);
				if (this.tilesDropping) {
					((GameRules.BooleanValue) this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				// Removed right after, so the blast and the rule toggle happen once.
				this.func_70106_y();
			}
		}
	}
}

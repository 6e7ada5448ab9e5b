/*
 * Defines a primed TNT entity with a long fuse whose particle colour shifts as the fuse burns
 * down, and registers it with the mod. The outer element builds the entity type, hooks up its
 * renderer and spawn rule, and adds the type to the shared element list. The inner entity is
 * created by its own constructors or from a spawn packet. Each tick it moves, counts down its own
 * fuse and emits coloured dust. At zero it explodes with block drops turned off for the blast,
 * then removes itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTimerTNTRenderer;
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
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedTimerTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * One shared type for every instance, sized 1 by 1, tracked within 80 blocks and updated every
	 * 3 ticks; the client factory lets the client build the entity from the spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_timer_tnt").setRegistryName("primed_timer_tnt"));

	public PrimedTimerTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		// The renderer handler goes on the mod event bus, while this element itself listens on the
		// global Forge bus.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTimerTNTRenderer.ModelRegisterHandler());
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
		 * Fuse counter in ticks, kept by this class and read by the getter below, so the timer
		 * runs 800 ticks rather than the parent's default.
		 */
		public int field_70516_a = 800;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Red and green channels of the dust colour, changed every tick in the update below; they
		 * are not saved, so a reloaded entity restarts from these values.
		 */
		public float r = 0.0f;
		public float g = 1.0f;
		public boolean tilesDropping = true;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// Random heading in [0, 2π), giving a small sideways push of 0.02 and an upward hop of
			// 0.2.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2f, -Math.cos(d0) * 0.02D);
			// Setting the previous position to the spawn point keeps the first rendered frame from
			// interpolating from the origin.
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is what makes the client factory above run on the client.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// Both the parent's fuse and this class's counter are set, so the getter and any
			// parent logic agree.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				// Gravity of 0.04 per tick unless the entity has gravity turned off.
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			// Drag of 2% per tick; on the ground, horizontal speed is cut to 70% and vertical
			// speed is reversed at half strength.
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// Particle colour fades from green to yellow, then to red
			if (this.field_70516_a > 400)
				r += 0.0025;
			// Over fuse values 800 to 401, red rises by 0.0025 on each of 400 ticks to about 1.0
			// (green plus red gives yellow); from 400 down, green falls the same way to about 0,
			// leaving red.
			if (this.field_70516_a <= 400)
				g -= 0.0025;
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// Dust is spawned one block above the entity's position.
				this.field_70170_p.func_195594_a(new RedstoneParticleData(r, g, 0.0F, 1.0F), this.func_226277_ct_(),
						this.func_226278_cu_() + 1.0D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Block drops are switched off for this explosion and restored afterwards if they were on
				if (this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a() == true) {
					this.tilesDropping = true;
				} else if (this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a() == false) {
					this.tilesDropping = false;
				}
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				// Power 4, no fire, breaking blocks, with this entity as the source.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 4.0F, false, Explosion.Mode.BREAK);
				// The first stage of the explosion runs only when the world is not the client
				// side; the second stage below runs on both sides.
				if (!this.field_70170_p.func_201670_d()) {
					explosion.func_77278_a();
				}
				explosion.func_77279_a(false);
				// The rule is switched back on only if it was on before; if it was off, it stays
				// off.
				if (this.tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				// Removal after the blast keeps the explosion from repeating on the next tick.
				this.func_70106_y();
			}
		}
	}
}

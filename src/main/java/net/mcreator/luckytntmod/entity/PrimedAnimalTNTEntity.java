/*
 * Defines a primed TNT entity that falls and bounces like vanilla TNT, counts down an 80-tick
 * fuse, and then bursts into a crowd of mobs. When the fuse reaches zero, it runs a zero-strength
 * explosion and, on the server only, spawns two of each of 31 mob types at its own position, then
 * removes itself. The mod element registers the entity type, the renderer handler and the ground
 * spawn placement during mod setup. The inner entity class holds all runtime behaviour, and its
 * fuse counter is the only state that `func_70071_h_` and the fuse accessors share.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedAnimalTNTRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.ElderGuardianEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EvokerEntity;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.monster.WitchEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.FoxEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.PandaEntity;
import net.minecraft.entity.passive.ParrotEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.passive.StriderEntity;
import net.minecraft.entity.passive.TurtleEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.LlamaEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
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
public class PrimedAnimalTNTEntity extends LuckytntmodModElements.ModElement
{
	/**
	 * One shared entity type, keyed "primed_animal_tnt", with a 1×1 box, an 80-block tracking
	 * range and velocity updates every 3 ticks. The custom client factory lets the client rebuild
	 * the entity from the spawn packet that `func_213297_N` sends.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_animal_tnt").setRegistryName("primed_animal_tnt");
	/**
	 * Registers the renderer's model handler on the mod event bus, so the client knows how to draw
	 * this entity type, and registers this element on the Forge event bus.
	 */
	public PrimedAnimalTNTEntity(LuckytntmodModElements instance)
	{
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedAnimalTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements()
	{
		// Supplies the type lazily, so the mod's shared entity list registers it together with the
		// other entities.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event)
	{
		// Uses ground placement on the no-leaves motion-blocking heightmap, checked with the
		// monster spawn predicate, so any natural spawning of this type obeys monster rules.
		EntitySpawnPlacementRegistry.func_209343_a(entity,
				EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}

	/**
	 * The live primed block: each tick it applies TNT-style physics, counts its fuse down and
	 * detonates into mobs when the fuse reaches 0.
	 */
	public static class CustomEntity extends TNTEntity
	{
		/**
		 * Fuse in ticks, read and written through `func_184536_l` and `func_184534_a`. It starts
		 * at 80, so an untouched entity detonates on its 80th tick.
		 */
		public int field_70516_a = 80;
		/**
		 * The entity that lit the fuse, or null when nothing did. Nothing in this class reads it
		 * after it is stored.
		 */
		@Nullable
		public LivingEntity igniter;
		/**
		 * Client-side factory used for the custom spawn packet. The packet's contents are not
		 * read, and the entity is built from the shared type alone.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world)
		{
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world)
		{
			super(type, world);
		}

		/**
		 * Ignition constructor: places the entity at (x, y, z) and gives it a small random
		 * sideways push plus an upward pop.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter)
		{
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// A uniform random angle in [0, 2π), used to pick the horizontal direction of the
			// push.
			double angle = worldIn.field_73012_v.nextDouble() * (float) (2 * Math.PI);
			// The horizontal speed is always 0.02, with -sin and -cos splitting it between the x
			// and z axes. For example, an angle of 0 gives a velocity of (0, 0.2, -0.02).
			this.func_213293_j(-Math.sin(angle) * 0.02, 0.2F, -Math.cos(angle) * 0.02);
			// Setting the previous-position fields to the spawn point keeps the first rendered
			// frame from interpolating in from the origin.
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		/**
		 * Uses the Forge spawning packet so the client runs the custom factory above rather than
		 * the vanilla TNT path.
		 */
		@Override
		public IPacket<?> func_213297_N()
		{
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Reports this class's own fuse counter, so callers see the countdown that `func_70071_h_`
		 * actually uses.
		 */
		@Override
		public int func_184536_l()
		{
			return this.field_70516_a;
		}

		/**
		 * Passes the value to the superclass and also keeps the local counter in sync, because
		 * `func_70071_h_` counts down only the local field.
		 */
		@Override
		public void func_184534_a(int fuseIn)
		{
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		/**
		 * Per-tick update. The motion steps come first, then the fuse countdown, then detonation
		 * once the fuse reads 0.
		 */
		@Override
		public void func_70071_h_()
		{
			// Gravity subtracts 0.04 from the vertical velocity each tick unless gravity is
			// switched off for this entity.
			if (!this.func_189652_ae())
			{
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			// Moves by the current velocity with collision, and only then damps the velocity, so
			// this tick's move uses the undamped value.
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			// Air drag keeps 98% of the velocity each tick. For example, a rising speed of 0.2
			// becomes 0.196.
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			// On the ground, horizontal speed is cut to 70% and vertical speed is flipped and
			// halved, which gives the low bounce. For example, a vertical speed of -0.1 becomes
			// 0.05.
			if (this.field_70122_E)
			{
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// The fuse is decremented before the zero check below, so a fuse of 1 both ticks down
			// and explodes in the same update. A fuse set to a negative value never reaches 0
			// here.
			if (this.field_70516_a > 0)
			{
				--this.field_70516_a;
				this.func_70030_z();
				// Emits a particle half a block above the entity's position on every fuse tick.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			// Detonation path, reached on the tick the fuse hits exactly 0.
			if (this.field_70516_a == 0)
			{
				// The strength is 0, so the explosion adds only its effects and no block-breaking
				// radius.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0,
						false, Explosion.Mode.BREAK);
				// Runs the two stages of the explosion in order; false is passed to the second
				// stage.
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Mob creation and the `ServerWorld` casts below run only when the world is not
				// the client side, so the mobs exist once on the server and reach clients through
				// normal tracking.
				if(!this.field_70170_p.func_201670_d())
				{
					// Every block below follows the same pattern: create the mob, place it at the
					// TNT's position, then add it to the world. Each of the 31 types gets two
					// copies, for 62 mobs in total.
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new BatEntity(EntityType.field_200791_e, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new BeeEntity(EntityType.field_226289_e_, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new BlazeEntity(EntityType.field_200792_f, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new CatEntity(EntityType.field_220360_g, this.field_70170_p);
						// For ten of the types (cat, fox, llama, panda, parrot, sheep, skeleton,
						// slime, strider and wither skeleton), the mob first goes through
						// initial-spawn setup as summoned. The local difficulty at its block
						// position is used, and no spawn data or tag is passed. This happens after
						// it is positioned, because the difficulty lookup reads the mob's own
						// block position.
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new ChickenEntity(EntityType.field_200795_i, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new CowEntity(EntityType.field_200796_j, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new CreeperEntity(EntityType.field_200797_k, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new ElderGuardianEntity(EntityType.field_200800_n, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new EndermanEntity(EntityType.field_200803_q, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new EvokerEntity(EntityType.field_200806_t, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new FoxEntity(EntityType.field_220356_B, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new GiantEntity(EntityType.field_200812_z, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new IronGolemEntity(EntityType.field_200757_aw, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new LlamaEntity(EntityType.field_200769_I, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new PandaEntity(EntityType.field_220353_aa, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new ParrotEntity(EntityType.field_200783_W, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new PigEntity(EntityType.field_200784_X, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new PiglinEntity(EntityType.field_233591_ai_, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new SheepEntity(EntityType.field_200737_ac, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new SkeletonEntity(EntityType.field_200741_ag, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new SlimeEntity(EntityType.field_200743_ai, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new SnowGolemEntity(EntityType.field_200745_ak, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new SpiderEntity(EntityType.field_200748_an, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new StriderEntity(EntityType.field_233589_aE_, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new TurtleEntity(EntityType.field_203099_aq, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new VillagerEntity(EntityType.field_200756_av, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new WitchEntity(EntityType.field_200759_ay, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new WitherSkeletonEntity(EntityType.field_200722_aA, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new WolfEntity(EntityType.field_200724_aC, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new ZombieEntity(EntityType.field_200725_aD, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
					for (int count = 0; count < 2; count++)
					{
						Entity ent = new ZombifiedPiglinEntity(EntityType.field_233592_ba_, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						this.field_70170_p.func_217376_c(ent);
					}
				}
				// Removes the TNT after the burst. The check at 0 is exact, so this entity
				// detonates once.
				this.func_70106_y();
			}
		}
	}
}

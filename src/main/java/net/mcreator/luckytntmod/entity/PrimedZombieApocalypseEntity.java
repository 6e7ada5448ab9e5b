/*
 * Registers a primed TNT entity that, after an 80-tick countdown with green dust particles, fires
 * a zero-power explosion, spawns three groups of zombie-type mobs at its position and changes the
 * time of day. The element class adds the entity type, renderer handler and spawn placement, while
 * CustomEntity keeps its own fuse counter and does all the work in its tick. Movement, damping and
 * fuse handling match the X-ray variant, and the entity removes itself on the tick it detonates.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedZombieApocalypseRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.passive.horse.ZombieHorseEntity;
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
public class PrimedZombieApocalypseEntity extends LuckytntmodModElements.ModElement {

	/**
	 * CustomEntity::new is both the world factory and the client factory, so copies built from a
	 * spawn packet go through the packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1, 1)).func_206830_a("primed_zombie_apocalypse").setRegistryName("primed_zombie_apocalypse");

	/**
	 * The renderer handler goes on the mod event bus and the element itself on the Forge event
	 * bus.
	 */
	public PrimedZombieApocalypseEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedZombieApocalypseRenderer.ModelRegisterHandler());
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
		 * Own fuse counter that the tick reads and counts down; func_184534_a keeps it in step
		 * with the parent's.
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
		 * The random angle d0 in [0, 2π) gives a 0.02 horizontal push in that direction plus a
		 * fixed 0.2 upward, e.g. d0 = 0 gives (0, 0.2, -0.02).
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;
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
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// A fuse of 80 yields 80 ticks of particles one block above the entity, and the tick
			// whose decrement reaches 0 also detonates.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0f, 0.7f, 0f, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), (double) 0.0F,
						(double) 0.0F, (double) 0.0F);
			}
			if (this.field_70516_a == 0) {

				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0.0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Mobs are spawned only when func_201670_d is false, and that branch is what the
				// ServerWorld casts inside the loops depend on.
				if (!this.field_70170_p.func_201670_d()) {
					// The bound is recomputed with a fresh Math.random() on every check, so the
					// loop runs at least 5 times and at most 15; at count 10, for example, it
					// continues only if the new draw exceeds 0.5.
					for (int count = 0; count < (double) (5 + (double) (10 * (Math.random()))); count++) {
						Entity ent = new ZombieHorseEntity(EntityType.field_200726_aE, this.field_70170_p);
						// Each mob is placed on the entity's position and finalized with
						// MOB_SUMMONED and no extra data before being added, so they all start
						// stacked at one point.
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p, this.field_70170_p.func_175649_E(ent.func_233580_cy_()),
								SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					// The bound is redrawn the same way, giving at least 10 and at most 30 zombie
					// villagers.
					for (int count = 0; count < (double) (10 + (double) (20 * (Math.random()))); count++) {
						Entity ent = new ZombieVillagerEntity(EntityType.field_200727_aF, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p, this.field_70170_p.func_175649_E(ent.func_233580_cy_()),
								SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
					// The same rule gives at least 30 and at most 70 zombies.
					for (int count = 0; count < (double) (30 + (double) (40 * (Math.random()))); count++) {
						Entity ent = new ZombieEntity(EntityType.field_200725_aD, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p, this.field_70170_p.func_175649_E(ent.func_233580_cy_()),
								SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
				}
				// Set the time of day to night
				if (this.field_70170_p instanceof ServerWorld) {
					((ServerWorld) this.field_70170_p).func_241114_a_(13000L);
				}
				// Removal runs on client and server copies alike after detonation.
				this.func_70106_y();
			}
		}
	}
}

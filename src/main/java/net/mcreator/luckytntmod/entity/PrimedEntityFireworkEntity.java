/*
 * Registers a primed TNT entity type that floats upward while its fuse runs, then sets off a
 * zero-strength blast and releases 301 entities of a chosen type at its position, each flung in a
 * random direction. The type defaults to field_200784_X and is replaced by the type a spawn egg
 * reports when the six-argument constructor is used. The outer element builds the static type,
 * lists it in initElements and sets its ground spawn rule in init, while CustomEntity runs the
 * countdown and the release in func_70071_h_.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedEntityFireworkRenderer;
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
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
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
public class PrimedEntityFireworkEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_entity_firework").setRegistryName("primed_entity_firework");
	public PrimedEntityFireworkEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedEntityFireworkRenderer.ModelRegisterHandler());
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
		 * Fuse of 40 calls of func_70071_h_, kept in this class; the getter and setter below read
		 * and write this copy.
		 */
		public int field_70516_a = 40;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Type spawned at the end; each entity holds its own, so fireworks made from different
		 * eggs release different entities.
		 */
		public EntityType<?> field_200606_g = EntityType.field_200784_X;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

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

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter, SpawnEggItem item) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// Asks the egg for its type with a null tag; the result replaces the default before
			// the fuse runs.
			field_200606_g = item.func_208076_b(null);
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
				// Adds 0.05 upward each call instead of falling, so the entity climbs while
				// nothing stops it; with the 0.98 scaling the vertical speed tends toward 2.45,
				// since 0.98 × (2.45 + 0.05) = 2.45.
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			// Runs in the same call that takes the fuse to 0; a negative fuse never reaches this
			// branch.
			if (this.field_70516_a == 0) {
				Explosion explosion= new Explosion(field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// i runs from 0 to 300 inclusive, so 301 entities are made.
				for(int i = 0; i <= 300; i++){
						Entity ent = this.field_200606_g.func_200721_a(this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						// Each axis is the difference of two draws in [0, 1.5), so it lies between
						// -1.5 and 1.5 and clusters near 0; for example, draws of 1.2 and 0.3 give
						// 0.9.
						ent.func_213293_j((Math.random()*1.5)-(Math.random()*1.5), (Math.random()*1.5)-(Math.random()*1.5), (Math.random()*1.5)-(Math.random()*1.5));
						if(ent instanceof LivingEntity){
							LivingEntity living = (LivingEntity) ent;
							// Effect field_76429_m for 200 ticks at amplifier 10; true and false
							// are the ambient and particle flags.
							living.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 10, true, false));
							if(living instanceof MobEntity){
								MobEntity mob = (MobEntity) living;
								// Setting up the mob with the local difficulty and MOB_SUMMONED
								// needs a ServerWorld; on other worlds this step is skipped, but
								// the entity is still added.
								if(field_70170_p instanceof ServerWorld) {
									mob.func_213386_a((ServerWorld) field_70170_p, field_70170_p.func_175649_E(this.func_233580_cy_()),
											SpawnReason.MOB_SUMMONED, null, null);
								}
							}
						}
						
						// Added after setup, so it joins the world with its position, motion and
						// effect already set.
						this.field_70170_p.func_217376_c(ent);
				}

				this.func_70106_y();
			}
		}
	}
}

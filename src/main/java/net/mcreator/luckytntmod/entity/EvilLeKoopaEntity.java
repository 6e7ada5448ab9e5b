/*
 * Defines a hostile mob and its entity type, and registers the type, its renderer handler and its
 * base attribute values on the mod event bus. The mob swims, melee-attacks, opens doors, wanders
 * and looks around, and picks as its target whoever hurts it or the nearest player. On spawn it
 * plays one of two sounds and stores a "cooldown" number in its persistent data. On the server
 * each call of its update method counts that number down and, once it reaches zero, may pick one
 * of seven random actions, each playing a sound, resetting the cooldown and either spawning
 * entities or striking nearby villagers.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.EvilLeKoopaRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class EvilLeKoopaEntity extends LuckytntmodModElements.ModElement {

	/**
	 * One shared entity type built for both sides: the custom client factory lets the client build
	 * the mob from a spawn packet through the packet constructor below, with a tracking range of
	 * 300, an update interval of 3 and the registry name "evil_lekoopa".
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(300).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("evil_lekoopa").setRegistryName("evil_lekoopa");

	/**
	 * Both handlers are registered on the mod event bus at construction, so they must exist before
	 * that bus fires its model and attribute events.
	 */
	public EvilLeKoopaEntity(LuckytntmodModElements instance) {
		super(instance, 164);
		FMLJavaModLoadingContext.get().getModEventBus().register(new EvilLeKoopaRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// A supplier is added rather than the type itself, so the static type is read only when
		// the element list is consumed.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the default mob attribute map and overrides four base values (0.4, 400,
			// 0 and 3), then builds the map and binds it to this entity type; the type has no
			// attributes unless this event handler runs.
			AttributeModifierMap.MutableAttribute ammap = MobEntity.func_233666_p_();
			ammap = ammap.func_233815_a_(Attributes.field_233821_d_, 0.4);
			ammap = ammap.func_233815_a_(Attributes.field_233818_a_, 400);
			ammap = ammap.func_233815_a_(Attributes.field_233826_i_, 0);
			ammap = ammap.func_233815_a_(Attributes.field_233823_f_, 3);
			event.put(entity, ammap.func_233813_a_());
		}
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * Used by the client factory: the packet is ignored and the shared static type is passed
		 * to the main constructor.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 4;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Lower numbers take precedence in each selector; the two target-choosing goals go to
			// field_70715_bh, while swimming, melee, door opening, wandering and looking go to
			// field_70714_bg.
			this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, (double) 1, false));
			this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new OpenDoorGoal(this, true));
			this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
			this.field_70715_bh.func_75776_a(7, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		/**
		 * Returns false whatever the distance to the closest player is.
		 */
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficultyInstance, SpawnReason reason,
				@Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
			// The parent result is returned unchanged; the override only adds the sound and the
			// initial cooldown.
			ILivingEntityData retval = super.func_213386_a(serverWorld, difficultyInstance, reason, livingdata, tag);
			// A coin flip chooses the spawn sound and the starting cooldown: 80 goes with the
			// first sound and 70 with the second, so the mob waits that many update calls before
			// it can act.
			if (Math.random() < 0.5) {
				serverWorld.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:evil_spawn1")), SoundCategory.NEUTRAL, (float) 2, (float) 1);
				this.getPersistentData().func_74780_a("cooldown", 80);
			} else {
				serverWorld.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:evil_spawn2")), SoundCategory.NEUTRAL, (float) 2, (float) 1);
				this.getPersistentData().func_74780_a("cooldown", 70);
			}
			return retval;
		}

		@Override
		public void func_70030_z() {
			super.func_70030_z();
			// Everything below runs only on the server, so entities are spawned and villagers
			// struck only once rather than also on the client.
			if (!this.field_70170_p.func_201670_d()) {
				// Counts down by one per call and stops at zero, so the equality test that follows
				// can become true.
				if (this.getPersistentData().func_74769_h("cooldown") > 0) {
					this.getPersistentData().func_74780_a("cooldown", (this.getPersistentData().func_74769_h("cooldown") - 1));
				}
				// Once the cooldown has run out, occasionally perform one of seven random actions
				if (this.getPersistentData().func_74769_h("cooldown") == 0 && Math.random() < 0.005) {
					// Rounding a value in [0, 6) makes both ends half as likely as the rest: 0
					// needs a random number below 0.5 and 6 needs one of 5.5 or more, so cases 0
					// and 6 each come up about 1 time in 12 and cases 1 to 5 about 1 in 6.
					int rand = (int) Math.round(Math.random() * 6);
					switch (rand) {
						case 0 :
							this.field_70170_p.func_184133_a(null,
									new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:spawn_villagers")), SoundCategory.NEUTRAL,
									(float) 2, (float) 1);
							this.getPersistentData().func_74780_a("cooldown", 70);
							// Twenty villagers are spawned, each placed exactly at the mob's
							// current position.
							for (int index0 = 0; index0 < 20; index0++) {
								Entity ent = new VillagerEntity(EntityType.field_200756_av, this.field_70170_p);
								ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
								this.field_70170_p.func_217376_c(ent);
							}
							break;
						case 1 :
							// Collects every villager inside a cube reaching 15 blocks from the
							// mob on each axis, i.e. 30 blocks wide.
							List<VillagerEntity> _entfound2 = this.field_70170_p.func_175647_a(VillagerEntity.class,
									new AxisAlignedBB(this.func_226277_ct_() - 15, this.func_226278_cu_() - 15, this.func_226281_cx_() - 15,
											this.func_226277_ct_() + 15, this.func_226278_cu_() + 15, this.func_226281_cx_() + 15),
									null);
							// With no villager in range only a different sound plays; both
							// branches set the cooldown to 50.
							if (_entfound2.size() > 0) {
								double magnitude;
								// A zero-strength explosion centred on the mob, with the mob as
								// its source, is run and then used as the damage source for the
								// hits below.
								Explosion _explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
										this.func_226281_cx_(), (float) 0, (boolean) false, Explosion.Mode.BREAK);
								_explosion.func_77278_a();
								_explosion.func_77279_a((boolean) false);
								for (Entity ent : _entfound2) {
									// Holds the squared distance, not the distance; a villager 2
									// blocks east gives offset (2, 0, 0) and magnitude 4, so its x
									// velocity is 2 / 4 * 3 = 1.5, and villagers farther away are
									// pushed more weakly.
									magnitude = (ent.func_226277_ct_() - this.func_226277_ct_()) * (ent.func_226277_ct_() - this.func_226277_ct_())
											+ (ent.func_226278_cu_() - this.func_226278_cu_()) * (ent.func_226278_cu_() - this.func_226278_cu_())
											+ (ent.func_226281_cx_() - this.func_226281_cx_()) * (ent.func_226281_cx_() - this.func_226281_cx_());
									ent.func_213293_j((ent.func_226277_ct_() - this.func_226277_ct_()) / magnitude * 3d,
											(ent.func_226278_cu_() - this.func_226278_cu_()) / magnitude * 3d,
											(ent.func_226281_cx_() - this.func_226281_cx_()) / magnitude * 3d);
									// Each villager in range takes 1000 damage from the explosion
									// source after being pushed away.
									ent.func_70097_a(DamageSource.func_94539_a(_explosion), 1000);
								}
								this.field_70170_p.func_184133_a(null,
										new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:kill_villagers")), SoundCategory.NEUTRAL,
										(float) 2, (float) 1);
								this.getPersistentData().func_74780_a("cooldown", 50);
							} else {
								this.field_70170_p.func_184133_a(null,
										new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:nokill")), SoundCategory.NEUTRAL, (float) 2,
										(float) 1);
								this.getPersistentData().func_74780_a("cooldown", 50);
							}
							break;
						case 2 :
							this.field_70170_p.func_184133_a(null,
									new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:spawn_attacking")), SoundCategory.NEUTRAL,
									(float) 2, (float) 1);
							this.getPersistentData().func_74780_a("cooldown", 40);
							{
								// Cases 2 to 6 share one pattern: play a sound, set the cooldown
								// (40 to 80), and spawn one entity of another type from this
								// package at the mob's position.
								Entity ent = new PrimedAttackingTNTEntity.CustomEntity(PrimedAttackingTNTEntity.entity, this.field_70170_p);
								ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
								this.field_70170_p.func_217376_c(ent);
							}
							break;
						case 3 :
							this.field_70170_p.func_184133_a(null,
									new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:spawn_zombie")), SoundCategory.NEUTRAL,
									(float) 2, (float) 1);
							this.getPersistentData().func_74780_a("cooldown", 70);
							{
								Entity ent = new PrimedZombieApocalypseEntity.CustomEntity(PrimedZombieApocalypseEntity.entity, this.field_70170_p);
								ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
								this.field_70170_p.func_217376_c(ent);
							}
							break;
						case 4 :
							this.field_70170_p.func_184133_a(null,
									new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:spawn_flat")), SoundCategory.NEUTRAL, (float) 2,
									(float) 1);
							this.getPersistentData().func_74780_a("cooldown", 60);
							{
								Entity ent = new PrimedFlatTNTEntity.CustomEntity(PrimedFlatTNTEntity.entity, this.field_70170_p);
								ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
								this.field_70170_p.func_217376_c(ent);
							}
							break;
						case 5 :
							this.field_70170_p.func_184133_a(null,
									new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:spawn_tnt")), SoundCategory.NEUTRAL, (float) 2,
									(float) 1);
							this.getPersistentData().func_74780_a("cooldown", 80);
							{
								Entity ent = new PrimedTNTEntity.CustomEntity(PrimedTNTEntity.entity, this.field_70170_p);
								ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
								this.field_70170_p.func_217376_c(ent);
							}
							break;
						case 6 :
							this.field_70170_p.func_184133_a(null,
									new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:spawn_tnt_firework")), SoundCategory.NEUTRAL,
									(float) 2, (float) 1);
							this.getPersistentData().func_74780_a("cooldown", 60);
							{
								Entity ent = new PrimedTNTFireworkEntity.CustomEntity(PrimedTNTFireworkEntity.entity, this.field_70170_p);
								ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
								this.field_70170_p.func_217376_c(ent);
							}
							break;
						default :
							break;
					}
				}
			}
		}
	}
}

/*
 * Defines a tameable mob type and registers it with Forge, along with its renderer and its
 * attribute set, through the mod element system. When it spawns, the mob hands the nearest player
 * within 30 units on each axis to the tameable base class and plays one of two spawn sounds. In
 * its update override, run off the client, it counts down two counters kept in its persistent
 * data, "cooldown" and "sucktime". When both are zero it has a small chance to run one of ten
 * random actions. One of these actions starts a 400-count phase in which nearby item entities are
 * pushed toward the mob and removed once they are close.
 */
package net.mcreator.luckytntmod.entity;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.LeKoopaRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class LeKoopaEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The single entity type shared by registration, the attribute handler, the packet constructor
	 * and breeding. It is built with velocity updates on, tracking range 300 and update interval
	 * 3, and with CustomEntity::new as client factory so clients build the mob from the Forge
	 * spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(300).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("lekoopa").setRegistryName("lekoopa");
	/**
	 * Both handlers are registered on the mod event bus when the element is constructed, so they
	 * are in place before Forge fires the renderer and attribute events. The number 161 is passed
	 * to the mod element base unchanged.
	 */
	public LeKoopaEntity(LuckytntmodModElements instance) {
		super(instance, 161);
		FMLJavaModLoadingContext.get().getModEventBus().register(new LeKoopaRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// Registers a supplier rather than the value; the supplier returns the static type built
		// when the class loads.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	/**
	 * Supplies the attribute map for entity when Forge fires the attribute creation event; without
	 * this put the type would have no attribute set.
	 */
	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from MobEntity's base map and overrides five values, the last being Forge's
			// swim speed at 0.3. Each call returns the builder, which is why the result is
			// reassigned every time.
			AttributeModifierMap.MutableAttribute ammap = MobEntity.func_233666_p_();
			ammap = ammap.func_233815_a_(Attributes.field_233821_d_, 0.4);
			ammap = ammap.func_233815_a_(Attributes.field_233818_a_, 200);
			ammap = ammap.func_233815_a_(Attributes.field_233826_i_, 0);
			ammap = ammap.func_233815_a_(Attributes.field_233823_f_, 0);
			ammap = ammap.func_233815_a_(ForgeMod.SWIM_SPEED.get(), 0.3);
			event.put(entity, ammap.func_233813_a_());
		}
	}

	/**
	 * The live mob. All of its state beyond the tameable base is held in two numeric counters in
	 * getPersistentData().
	 */
	public static class CustomEntity extends TameableEntity {
		/**
		 * Used by the client factory: it ignores the packet contents and builds the mob from the
		 * static type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 3;
			func_94061_f(false);
			func_110163_bv();
		}

		/**
		 * Forge's spawning packet is what lets clients use the custom client factory registered on
		 * the type.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Goals are added after the superclass ones, with 1 as the most urgent: swim, then
			// follow the owner once farther than 10 and stop within 2, then wander while avoiding
			// water, then look around.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(2, new FollowOwnerGoal(this, 1.0, 10F, 2F, false));
			this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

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
		public boolean func_70097_a(DamageSource source, float amount) {
			return super.func_70097_a(source, amount);
		}

		@Override
		public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
				@Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
			// Runs the superclass setup first and returns its result unchanged; everything after
			// it only adds side effects.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			// Finds players in a box of ±30 on each axis around this mob and keeps the one with
			// the smallest func_70092_e value to this mob's position. An empty box yields null,
			// and then none of the owner steps run.
			Entity ent = world.func_175647_a(PlayerEntity.class,
					new AxisAlignedBB(this.func_226277_ct_() - 30, this.func_226278_cu_() - 30, this.func_226281_cx_() - 30, this.func_226277_ct_() + 30,
							this.func_226278_cu_() + 30, this.func_226281_cx_() + 30),
					null).stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparing((Entity _entcnd) -> {
								return _entcnd.func_70092_e(_x, _y, _z);
							});
						}
					}.compareDistOf(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).findFirst().orElse(null);
			// func_70903_f(true) runs only on an untamed mob, but func_193101_c runs for any found
			// player. A mob that is already tamed and passes through here is therefore given the
			// current nearest player too.
			if (!this.func_70909_n() && ent != null) {
				this.func_70903_f(true);
			}
			if (ent != null)
				this.func_193101_c((PlayerEntity) ent);
			// A coin flip picks the spawn sound and the starting cooldown, 80 for spawn1 and 70
			// for spawn2. That cooldown holds off the random actions in the update for the same
			// number of calls.
			if (Math.random() < 0.5) {
				world.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:spawn1")), SoundCategory.NEUTRAL, 2, 1);
				this.getPersistentData().func_74780_a("cooldown", 80);
			} else {
				world.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:spawn2")), SoundCategory.NEUTRAL, 2, 1);
				this.getPersistentData().func_74780_a("cooldown", 70);
			}
			return retval;
		}

		/**
		 * Both counters drop by one per call until they reach 0 and never go below it. Every check
		 * further down reads them after this decrement.
		 */
		@Override
		public void func_70030_z() {
			super.func_70030_z();
			if (!field_70170_p.func_201670_d()) {
				if (getPersistentData().func_74769_h("cooldown") > 0)
					getPersistentData().func_74780_a("cooldown", getPersistentData().func_74769_h("cooldown") - 1);
				if (getPersistentData().func_74769_h("sucktime") > 0)
					getPersistentData().func_74780_a("sucktime", getPersistentData().func_74769_h("sucktime") - 1);
				// Actions need both counters at 0 plus a 0.005 chance per call, so on average one
				// in 200 idle calls picks an action.
				if (getPersistentData().func_74769_h("cooldown") == 0 && getPersistentData().func_74769_h("sucktime") == 0 && Math.random() < 0.005) {
					// Rounding Math.random()*9 gives 0 to 9 unevenly. 0 comes only from values
					// under 0.5 and 9 only from 8.5 up, so each of those has chance 1/18, while 1
					// to 8 each have 1/9.
					int rand = (int) Math.round(Math.random() * 9);
					switch (rand) {
					// Cases 0 to 5 and 9 always play their sound and set a cooldown. Cases 6, 7
					// and 8 act only when their check succeeds; if it fails the cooldown stays 0,
					// so the very next call can roll again.
					case 0:
						field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:ambient1")), SoundCategory.NEUTRAL, 2,
								1);
						getPersistentData().func_74780_a("cooldown", 40);
						break;
					case 1:
						field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:ambient2")), SoundCategory.NEUTRAL, 2,
								1);
						getPersistentData().func_74780_a("cooldown", 60);
						break;
					case 2:
						field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:ambient3")), SoundCategory.NEUTRAL, 2,
								1);
						getPersistentData().func_74780_a("cooldown", 40);
						break;
					case 3:
						field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:ambient4")), SoundCategory.NEUTRAL, 2,
								1);
						getPersistentData().func_74780_a("cooldown", 120);
						break;
					case 4:
						field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:ambient5")), SoundCategory.NEUTRAL, 2,
								1);
						getPersistentData().func_74780_a("cooldown", 120);
						break;
					case 5:
						field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:ambient6")), SoundCategory.NEUTRAL, 2,
								1);
						getPersistentData().func_74780_a("cooldown", 120);
						break;
					case 6:
						// Only when the block at this mob's own position is Blocks.field_150355_j
						// does it play a hostile-category sound and place a new primed vaporize
						// TNT entity at the mob's coordinates.
						if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
								.func_177230_c() == Blocks.field_150355_j) {
							field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:vaporize_spawn")),
									SoundCategory.HOSTILE, 2, 1);
							getPersistentData().func_74780_a("cooldown", 80);
							Entity ent = new PrimedVaporizeTNTEntity.CustomEntity(PrimedVaporizeTNTEntity.entity, field_70170_p);
							ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
							field_70170_p.func_217376_c(ent);
						}
						break;
					case 7:
						// Uses the same ±25 box as the pull phase below; any item entity in it
						// starts that phase.
						List<ItemEntity> list = field_70170_p.func_175647_a(ItemEntity.class,
								new AxisAlignedBB(this.func_226277_ct_() - 25, this.func_226278_cu_() - 25, this.func_226281_cx_() - 25,
										this.func_226277_ct_() + 25, this.func_226278_cu_() + 25, this.func_226281_cx_() + 25),
								null);
						if (list.size() != 0) {
							// Setting sucktime to 400 also blocks new random actions for 400
							// calls, since the roll needs sucktime at 0. The pull block below then
							// runs in this same call.
							getPersistentData().func_74780_a("sucktime", 400);
							field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:items")), SoundCategory.NEUTRAL, 2,
									1);
							field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:vacuum_cleaner_start")),
									SoundCategory.NEUTRAL, 2, 1);
							// A cooldown of 42 delays the repeating vacuum sound below until 42
							// calls after the two start sounds.
							getPersistentData().func_74780_a("cooldown", 42);
						}
						break;
					case 8:
						boolean potato = false;
						// Scans offsets from −10 to 10 on each axis, 21×21×21 = 9261 positions. At
						// each one whose block is Blocks.field_150469_bN it calls func_241212_a_
						// with strength 512 and this mob as the source.
						for (int offX = -10; offX < 11; offX++)
							for (int offY = -10; offY < 11; offY++)
								for (int offZ = -10; offZ < 11; offZ++) {
									double dist = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
									if (field_70170_p
											.func_180495_p(
													new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
															this.func_226281_cx_() + offZ))
											.func_177230_c() == Blocks.field_150469_bN) {
										field_70170_p.func_241212_a_(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
												this.func_226281_cx_() + offZ), true, this, 512);
										potato = true;
									}
								}
						// The sound and the cooldown of 50 come only if at least one matching
						// block was found.
						if (potato) {
							field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:blow_up_potato")), SoundCategory.NEUTRAL, 2,
									1);
							getPersistentData().func_74780_a("cooldown", 50);
						}
						break;
					case 9:
						field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:wood_sword")), SoundCategory.NEUTRAL, 2,
								1);
						getPersistentData().func_74780_a("cooldown", 40);
						// Passes one Items.field_151041_m stack and this mob's eye-height value to
						// func_70099_a.
						func_70099_a(new ItemStack(Items.field_151041_m, 1), this.func_70047_e());
						break;
					}
				}
				// The pull phase runs on every call while sucktime is above 0, after any action
				// chosen above in the same call.
				if (getPersistentData().func_74769_h("sucktime") > 0) {
					List<ItemEntity> list = field_70170_p.func_175647_a(ItemEntity.class,
							new AxisAlignedBB(this.func_226277_ct_() - 25, this.func_226278_cu_() - 25, this.func_226281_cx_() - 25, this.func_226277_ct_() + 25,
									this.func_226278_cu_() + 25, this.func_226281_cx_() + 25),
							null);
					// For each item, x, y and z point from this mob to the item, so the negated
					// vector divided by the distance points back at the mob with length 1. For an
					// item 4 units east the pushed vector is (−1, 0.1, 0), including the 0.1 lift.
					for (ItemEntity item : list) {
						double distance = Math.sqrt((this.func_226277_ct_() - item.func_226277_ct_()) * (this.func_226277_ct_() - item.func_226277_ct_())
								+ (this.func_226278_cu_() - item.func_226278_cu_()) * (this.func_226278_cu_() - item.func_226278_cu_())
								+ (this.func_226281_cx_() - item.func_226281_cx_()) * (this.func_226281_cx_() - item.func_226281_cx_()));
						double x = item.func_226277_ct_() - this.func_226277_ct_();
						double y = item.func_226278_cu_() - this.func_226278_cu_();
						double z = item.func_226281_cx_() - this.func_226281_cx_();
						// The box corners lie up to 25√3, about 43.3, away, so items in the box
						// beyond 25 get no push. An item at exactly distance 1 gets neither the
						// push nor the removal branch.
						if (distance > 1 && distance < 25)
							item.func_213293_j(-x / distance, -y / distance + 0.1f, -z / distance);
						// Every item nearer than 1 goes to func_70106_y. Only stacks whose item is
						// Items.field_151174_bG also get the two sounds and the item particles at
						// eye height.
						if (distance < 1) {
							if (item.func_92059_d().func_77973_b() == Items.field_151174_bG) {
								field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:potato")), SoundCategory.NEUTRAL, 2,
										1);
								field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
										SoundEvents.field_187739_dZ, SoundCategory.NEUTRAL, 2, 1);
								{
									World world = this.field_70170_p;
									// The particle call exists only on ServerWorld, so the
									// instanceof check guards the cast.
									if (world instanceof ServerWorld)
										((ServerWorld) world).func_195598_a(new ItemParticleData(ParticleTypes.field_197591_B, item.func_92059_d()),
												this.func_226277_ct_(), this.func_226278_cu_() + this.func_70047_e(), this.func_226281_cx_(), (int) 5, 0.1, 0.1,
												0.1, 0);
								}
							}
							item.func_70106_y();
						}
					}
					// Replays the vacuum sound each time the cooldown reaches 0 and resets it to
					// 22. Because the decrement at the top runs first, a call that sets 22 is
					// followed by the next sound 22 calls later.
					if (getPersistentData().func_74769_h("cooldown") == 0) {
						field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:vacuum_cleaner")), SoundCategory.NEUTRAL, 2,
								1);
						getPersistentData().func_74780_a("cooldown", 22);
					}
					{
						World world = this.field_70170_p;
						// One particle at eye height per call marks the active pull phase.
						if (world instanceof ServerWorld)
							((ServerWorld) world).func_195598_a(ParticleTypes.field_197613_f, this.func_226277_ct_(),
									this.func_226278_cu_() + this.func_70047_e(), this.func_226281_cx_(), (int) 1, 0.1, 0.1, 0.1, 0);
					}
				}
			}
		}

		@Override
		public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageable) {
			// Builds the child from the static type and runs the spawn setup with
			// SpawnReason.BREEDING and null data, so the child also takes the nearest player and
			// plays a spawn sound. The other parent is not used.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(serverWorld);
			retval.func_213386_a(serverWorld, serverWorld.func_175649_E(retval.func_233580_cy_()), SpawnReason.BREEDING, (ILivingEntityData) null,
					(CompoundNBT) null);
			return retval;
		}

		@Override
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			return false;
		}
	}
}

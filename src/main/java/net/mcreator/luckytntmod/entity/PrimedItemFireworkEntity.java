/*
 * Registers a 1×1 primed entity named "primed_item_firework" and defines a TNTEntity subclass that
 * carries an ItemStack in stack. Each func_70071_h_ call adds 0.05 to vertical motion, moves the
 * entity and lowers a 40-update fuse. At zero it runs a zero-strength explosion, then branches on
 * the item's class. Throwable kinds spawn 301 fireballs, rockets, boats or arrow entities, or are
 * used 301 times through a fake player, after which nearby projectiles and boats are scattered.
 * Any other item is sprayed as 301 single-item drops.
 */
package net.mcreator.luckytntmod.entity;

import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedItemFireworkRenderer;
import net.mcreator.luckytntmod.item.AbstractArrowItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.BoatItem;
import net.minecraft.item.EggItem;
import net.minecraft.item.EnderEyeItem;
import net.minecraft.item.EnderPearlItem;
import net.minecraft.item.ExperienceBottleItem;
import net.minecraft.item.FireChargeItem;
import net.minecraft.item.FireworkRocketItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SnowballItem;
import net.minecraft.item.ThrowablePotionItem;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedItemFireworkEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Reused by every constructor through entity, with the same tracking range (80), update
	 * interval (3) and packet-based client factory as primed_inverted_tnt.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_item_firework")
					.setRegistryName("primed_item_firework");

	public PrimedItemFireworkEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedItemFireworkRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add((Supplier<EntityType<?>>) () -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * A shorter fuse of 40 updates, read through func_184536_l and set through func_184534_a.
		 */
		public int field_70516_a = 40;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Read only at detonation. This class never reassigns it, so its value comes from outside
		 * code or this Items.field_190931_a default.
		 */
		public ItemStack stack = new ItemStack(Items.field_190931_a);

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Gives the same random launch as the inverted TNT: 0.02 sideways in a random direction
		 * and 0.2 upward, with the previous-position fields seeded to the spawn point.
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

		/**
		 * Forge's spawn packet lets the client build the entity through the packet constructor.
		 */
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// Both copies are written because the countdown reads only this class's field.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@SuppressWarnings("deprecation")
		public void func_70071_h_() {
			// While func_189652_ae() is false, 0.05 is added to vertical motion instead of
			// removed, so the entity climbs. With 0.98 damping, the fixed point of v = (v + 0.05)
			// × 0.98 is a vertical speed of 2.45 per update.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// Counts down 40 updates with one particle per update at the entity's position;
			// detonation runs on the call that reaches 0.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}

			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), (float) 0.0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				Item item = stack.func_77973_b();
				// Items of these ten classes take the launch path; every other item goes to the
				// drop loop in the else branch.
				if (item instanceof EggItem || item instanceof SnowballItem || item instanceof EnderEyeItem
						|| item instanceof EnderPearlItem || item instanceof BoatItem
						|| item instanceof ExperienceBottleItem || item instanceof FireworkRocketItem
						|| item instanceof ThrowablePotionItem || item instanceof FireChargeItem
						|| item instanceof AbstractArrowItem) {
					// Spawning and the scatter loop run only when field_70170_p.func_201670_d() is
					// false, and the ServerWorld casts for FakePlayerFactory sit inside this
					// check.
					if (!field_70170_p.func_201670_d()) {
						if (item instanceof FireChargeItem || item instanceof FireworkRocketItem
								|| item instanceof BoatItem || item instanceof AbstractArrowItem) {
							if (item instanceof FireChargeItem) {
								FakePlayer player = FakePlayerFactory.getMinecraft((ServerWorld) field_70170_p);
								// Counting 0 through 300 inclusive spawns 301 fireballs. Each is
								// offset per axis by the difference of two Math.random()*20
								// values, which keeps it within (-20, 20) of the entity.
								for (int i = 0; i <= 300; i++) {
									FireballEntity ent = new FireballEntity(field_70170_p, player, 0, 0, 0);
									ent.func_70107_b(
											this.func_226277_ct_() + Math.random() * 20 - Math.random() * 20,
											this.func_226278_cu_() + Math.random() * 20 - Math.random() * 20,
											this.func_226281_cx_() + Math.random() * 20 - Math.random() * 20);
									field_70170_p.func_217376_c(ent);
								}
							} else if (item instanceof FireworkRocketItem) {
								// The fake player is placed at the detonation point and passed
								// with stack into each rocket's constructor. func_70106_y is
								// called on it once all 301 rockets are spawned.
								FakePlayer player = FakePlayerFactory.getMinecraft((ServerWorld) field_70170_p);
								player.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(),
										this.func_226281_cx_());
								for (int i = 0; i <= 300; i++) {
									FireworkRocketEntity ent = new FireworkRocketEntity(field_70170_p, stack,
											player, this.func_226277_ct_(), this.func_226278_cu_(),
											this.func_226281_cx_(), true);
									field_70170_p.func_217376_c(ent);
								}
								player.func_70106_y();
							} else if (item instanceof BoatItem) {
								// The type starts as OAK and item is compared by identity with six
								// Items fields; a boat item that matches none of them stays OAK.
								// All 301 boats spawn at one point and are spread by the scatter
								// loop.
								BoatEntity.Type boat = BoatEntity.Type.OAK;
								if (item == Items.field_151124_az)
									boat = BoatEntity.Type.OAK;
								if (item == Items.field_185150_aH)
									boat = BoatEntity.Type.SPRUCE;
								if (item == Items.field_185151_aI)
									boat = BoatEntity.Type.BIRCH;
								if (item == Items.field_185152_aJ)
									boat = BoatEntity.Type.JUNGLE;
								if (item == Items.field_185153_aK)
									boat = BoatEntity.Type.ACACIA;
								if (item == Items.field_185154_aL)
									boat = BoatEntity.Type.DARK_OAK;
								for (int i = 0; i <= 300; i++) {
									BoatEntity ent = new BoatEntity(field_70170_p, this.func_226277_ct_(),
											this.func_226278_cu_(), this.func_226281_cx_());
									ent.func_184458_a(boat);
									field_70170_p.func_217376_c(ent);
								}
							} else if (item instanceof AbstractArrowItem) {
								// getDynamite gets a zero Vector3d, so each of the 301 arrows gets
								// its motion from the scatter loop.
								for (int i = 0; i <= 300; i++) {
									AbstractArrowEntity ent = ((AbstractArrowItem) item).getDynamite(field_70170_p,
											this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
											new Vector3d(0, 0, 0));
									field_70170_p.func_217376_c(ent);
								}
							}
						} else {
							// The remaining throwables (eggs, snowballs, ender eyes, ender pearls,
							// experience bottles and throwable potions) are used by calling the
							// item's func_77659_a 301 times as a fake player at the entity's
							// position. No held item is given to the player here.
							FakePlayer player = FakePlayerFactory.getMinecraft((ServerWorld) field_70170_p);
							player.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(),
									this.func_226281_cx_());
							for (int i = 0; i <= 300; i++) {
								item.func_77659_a(field_70170_p, player, Hand.MAIN_HAND);
							}
							player.func_70106_y();
						}
						// Gathers every other entity in a 66-block cube (±33 per axis).
						// Projectiles and boats already nearby are affected along with the ones
						// just spawned.
						List<Entity> entitylist = field_70170_p.func_175674_a(this,
								new AxisAlignedBB(this.func_226277_ct_() - 33, this.func_226278_cu_() - 33,
										this.func_226281_cx_() - 33, this.func_226277_ct_() + 33,
										this.func_226278_cu_() + 33, this.func_226281_cx_() + 33),
								null);
						Iterator<Entity> iterator = entitylist.iterator();
						while (iterator.hasNext()) {
							Entity entityiterator = iterator.next();
							if (entityiterator instanceof ProjectileEntity || entityiterator instanceof BoatEntity) {
								// Projectiles and boats that are not fireballs are moved to the
								// centre and given a random velocity in (-1.5, 1.5) per axis.
								// Potion entities also get stack through func_213884_b.
								if (!(entityiterator instanceof FireballEntity)) {
									entityiterator.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(),
											this.func_226281_cx_());
									entityiterator.func_213293_j(Math.random() * 1.5 - Math.random() * 1.5,
											Math.random() * 1.5 - Math.random() * 1.5,
											Math.random() * 1.5 - Math.random() * 1.5);
									if (entityiterator instanceof PotionEntity) {
										((PotionEntity) entityiterator).func_213884_b(stack);
									}
								} else {
									// Fireballs keep their position and are pushed outward along
									// their normalised offset from the entity, which becomes their
									// motion; one tenth of it goes into field_70232_b,
									// field_70233_c and field_70230_d. For example, an offset of
									// (3, 4, 0) gives motion (0.6, 0.8, 0) and fields (0.06, 0.08,
									// 0).
									if (entityiterator instanceof FireballEntity) {
										double vx, vy, vz;
										Vector3d vec;
										vx = entityiterator.func_226277_ct_() - this.func_226277_ct_();
										vy = entityiterator.func_226278_cu_() - this.func_226278_cu_();
										vz = entityiterator.func_226281_cx_() - this.func_226281_cx_();
										vec = new Vector3d(vx, vy, vz).func_72432_b();
										entityiterator.func_213317_d(vec);
										((FireballEntity) entityiterator).field_70232_b = vec.field_72450_a * 0.1D;
										((FireballEntity) entityiterator).field_70233_c = vec.field_72448_b * 0.1D;
										((FireballEntity) entityiterator).field_70230_d = vec.field_72449_c * 0.1D;
									}
								}
							}
						}
					}
				} else {
					// Each of the 301 ItemEntity drops holds a fresh one-item stack built from the
					// item alone, so other stack data does not carry over. Each gets a random
					// velocity in (-1.5, 1.5) per axis, and this branch has no func_201670_d()
					// check.
					for (int i = 0; i <= 300; i++) {
						ItemEntity ent = new ItemEntity(field_70170_p, this.func_226277_ct_(),
								this.func_226278_cu_(), this.func_226281_cx_(),
								new ItemStack(this.stack.func_77973_b()));
						ent.func_213293_j(Math.random() * 1.5 - Math.random() * 1.5,
								Math.random() * 1.5 - Math.random() * 1.5,
								Math.random() * 1.5 - Math.random() * 1.5);
						field_70170_p.func_217376_c(ent);
					}
				}
				// Runs after whichever branch was taken, so the entity ends on the call where its
				// fuse reaches 0.
				this.func_70106_y();
			}
		}
	}
}

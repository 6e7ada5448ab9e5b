/*
 * Adds a throwable dynamite item and the projectile entity it fires; the projectile damages and
 * pushes nearby entities and carves a shaped crater of blocks when it blows up. initElements
 * creates the ItemRanged instance and registers it and the static arrow type with the mod element
 * lists, TNTLists.DYNAMITES and a dispenser behaviour. While the item is held in use, onUsingTick
 * on the server calls shoot, which spawns an ArrowCustomEntity, and then records the thrower in
 * its shooter field. The projectile calls explode when func_213868_a reports an entity hit or when
 * a tick finds field_70254_i set; explode removes it afterwards.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.Dynamitex100Renderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class Dynamitex100Item extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:dynamite_x100")
	public static Item block = null;
	/**
	 * Entity type shared by every projectile made here: a 0.5 by 0.5 MISC entity with tracking
	 * range 64 and update interval 1; the custom client factory routes client spawns through the
	 * packet constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("dynamite_x100_projectile").setRegistryName("dynamite_x100_projectile"));
	public Dynamitex100Item(LuckytntmodModElements instance) {
		super(instance, 71);
		// Registers the renderer's model handler on the mod event bus as soon as the element is
		// built, before initElements runs.
		FMLJavaModLoadingContext.get().getModEventBus().register(new Dynamitex100Renderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// block is assigned here, so static code reading it earlier sees only what the
		// ObjectHolder injected, possibly null; the registry, TNTLists and the dispenser all
		// receive this same instance.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			// Stacks of up to 64, shown in the dynamites tab.
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("dynamite_x100");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0f, 0.0f);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();

				// With power 1, shoot launches at factor 2, the same as getDynamite; damage and
				// knockback are 0 because harm comes from explode.
				ArrowCustomEntity entityarrow = shoot(world, entity, this.field_77697_d, 1, (double) 0, 0);

				// shooter is set after the entity is already spawned; func_213868_a compares hits
				// against it to hold off the shooter check until timer runs out.
				entityarrow.shooter = entityLiving;

				// One item is consumed per throw unless func_184812_l_ is true for the player.
				if (!((PlayerEntity) entityLiving).func_184812_l_()) {
					itemstack.func_190918_g(1);
				}

				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				// Calls func_184597_cx on the player once the throw is done.
				entity.func_184597_cx();

			}
		}
	}
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Spawns at the entity's x and z, with y raised by func_70047_e, and aims along
		// func_70040_Z at factor power times two, e.g. power 1 gives 2.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(),
				entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The snowball throw sound plays at the thrower's base position, not the launch height,
		// with 1.0 and 0.5 as the last two arguments.
		world.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F, 0.5F);
		return entityarrow;
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Lowered by one on each func_70071_h_ call; hits on the shooter are ignored while it is
		 * above zero, that is, until two calls have run.
		 */
		public int timer = 2;
		/**
		 * Peak damage before distance and blocking reduce it in explode.
		 */
		public int baseDamage = 150;

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet is ignored; the static arrow type is always used.
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		public IPacket<?> func_213297_N() {
			// Uses the Forge spawn packet so the client builds the entity through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// Drawn as the dynamite item itself.
			return new ItemStack(Dynamitex100Item.block);
		}

		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// A hit on the shooter is dropped entirely, without even the super call, until timer
			// reaches zero; after that it is handled exactly like any other hit.
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
						Entity localEntity = entityRay.func_216348_a();
						if (localEntity instanceof PlayerEntity) {
							// Players for whom func_184812_l_ is true do not set it off, though
							// the super call has already run.
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
								explode();
							}
						} else {
							explode();
						}
					}
				}
			} else {
				super.func_213868_a(result);

				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity = entityRay.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
							explode();
						}
					} else {
						explode();
					}
				}
			}
		}

		public void explode() {
			// Zero-strength explosion: serves as the damage source, blocks and entities are handled manually below
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);

			// Targets are all other entities within 30 blocks horizontally and 20 vertically of
			// the blast, a 60 by 40 by 60 box.
			List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(func_226277_ct_() - 30d, func_226278_cu_() - 20d, func_226281_cx_() - 30d, func_226277_ct_() + 30d, func_226278_cu_() + 20d, func_226281_cx_() + 30d));
			for (int i = 0; i < entityList.size(); i++) {
				Entity localEntity = entityList.get(i);
				double x = (double) (localEntity.func_226277_ct_() - this.func_226277_ct_());
				// The +1 on both sides cancels, so y is the plain vertical offset; magnitude_ and
				// distance end up equal, both the straight-line distance plus 0.1.
				double y = (double) (localEntity.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1));
				double z = (double) (localEntity.func_226281_cx_() - this.func_226281_cx_());
				double magnitude_ = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.1f;
				double distance = Math
						.sqrt(Math.abs((this.func_226277_ct_() - localEntity.func_226277_ct_()) * (this.func_226277_ct_() - localEntity.func_226277_ct_())
								+ (this.func_226278_cu_() - localEntity.func_226278_cu_()) * (this.func_226278_cu_() - localEntity.func_226278_cu_())
								+ (this.func_226281_cx_() - localEntity.func_226281_cx_()) * (this.func_226281_cx_() - localEntity.func_226281_cx_())))
						+ 0.1f;
				double distance_ = distance;
				// Damage falls with distance: at 0.1 blocks it is round(150 / 1.02) = 147, and at
				// 10.1 blocks round(150 / 3.02) = 50.
				double damageToDeal = (Math.round(this.baseDamage / ((distance_ / 5.0) + 1)));
				// Every non-air block between the explosion and the entity weakens damage and knockback
				double reducer = 1;
				// Samples one point per block of length along the line from the blast to the
				// target, j = 1 up to just under magnitude_; e.g. at 10.1 blocks ten points, and
				// two solid ones give reducer 5, cutting 50 damage to 10.
				for (int j = 1; j < magnitude_; j++) {
					if (!field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + (x * (double) j) / magnitude_,
							(func_226278_cu_() + (y * (double) j) / magnitude_), (func_226281_cx_() + (z * (double) j) / magnitude_))).func_185904_a()
							.equals(Material.field_151579_a)) {
						reducer += 2;
					}
				}
				// The absolute value guarantees the amount passed is never negative.
				localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float)Math.abs(((float)(damageToDeal / reducer))));
				if (localEntity instanceof PlayerEntity) {
					// A player is pushed unless func_184812_l_ or func_175149_v is true and
					// field_75100_b is also set.
					if (!(((PlayerEntity) localEntity).func_184812_l_() || ((PlayerEntity) localEntity).func_175149_v())
							|| !((PlayerEntity) localEntity).field_71075_bZ.field_75100_b) {
						localEntity.func_213317_d(
								new Vector3d(((x / distance_) * 2d) / reducer, ((y / distance_) * 2d) / reducer, ((z / distance_) * 2d) / reducer));
					}
				} else {
					localEntity.func_213317_d(
							new Vector3d(((x / distance_) * 2d) / reducer, ((y / distance_) * 2d) / reducer, ((z / distance_) * 2d) / reducer));
				}
			}
			if (!field_70170_p.func_201670_d()) {
				// Blocks are only removed when func_201670_d is false and the blast point is not
				// inside a FlowingFluidBlock.
				if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// Scans 51 by 35 by 51 offsets, with every block shifted 3 down from the blast
					// point.
					for (int offX = -25; offX < 26; offX++) {
						for (int offY = -17; offY < 18; offY++) {
							for (int offZ = -25; offZ < 26; offZ++) {

								double distance = -Math.sqrt(0.04F * offX * 0.04F * offX + 0.04F * offZ * 0.04F * offZ);

								// Half-height of the crater column at this x and z: at the center
								// 7.5 * (1 + 1 - 0) = 15 minus up to 1.5 random, so about 14 or 15
								// blocks each way; at offX 25, offZ 0 it is 7.5 * (2cos(1) - 1) ≈
								// 0.6 minus the random part, so often nothing.
								double functionResult = 7.5f * (Math.cos(0.04F * (offX - offZ)) + Math.cos(0.04F * (offX + offZ)) + distance)
										- Math.random() * 1.5F;

								// Blocks whose func_149638_a value is 200 or more are left
								// standing.
								if (Math.abs(offY) <= Math.round(Math.abs(functionResult)) && functionResult > 0
										&& (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3, func_226281_cx_() + offZ)).func_177230_c()
												.func_149638_a() < 200.0F)) {

									Block blockAt = field_70170_p
											.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3, func_226281_cx_() + offZ))
											.func_177230_c();

									// The block's explosion hook runs while it is still in place,
									// before it is overwritten with Blocks.field_150350_a using
									// flag 3.
									blockAt.func_180652_a(field_70170_p,
											new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3, func_226281_cx_() + offZ), explosion);
									field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3, func_226281_cx_() + offZ),
											Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
				}
			}

			func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			// timer drops after the super call, so any collision checks inside it still see the
			// old value.
			super.func_70071_h_();
			timer--;
			double i = func_226277_ct_();
			double j = func_226278_cu_();
			double k = func_226281_cx_();
			World world = field_70170_p;
			Entity entity = func_234616_v_();
			Entity imediatesourceentity = ArrowCustomEntity.this;

			// A projectile stuck in a block (field_70254_i set) explodes on its next tick.
			if (field_70254_i) {

				explode();
				func_70106_y();
			}
			// Emits one particle at its position with zero motion on every tick.
			world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);

		}
	}
}

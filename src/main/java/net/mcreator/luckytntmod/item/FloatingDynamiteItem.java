/*
 * Adds a floating dynamite item and the projectile it fires, which rises as it flies and blows a
 * large crater. Starting to use the item calls shoot on the first server-side use update, which
 * spawns an ArrowCustomEntity at the player's eye height. It then takes one item unless
 * func_184812_l_ is true and ends the use. Each update the projectile lifts its own vertical speed
 * and counts down its fuse. It calls explode when it lands, when the fuse hits zero, or when it
 * strikes an entity. explode damages and pushes nearby entities, then removes blocks in a
 * cosine-shaped bowl.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.FloatingDynamiteRenderer;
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
public class FloatingDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:floating_dynamite")
	public static Item block = null;
	/**
	 * The projectile's type is shared by every construction path. It uses a 0.5 by 0.5 box, a
	 * tracking range of 64 and an update interval of 1. The packet constructor serves as the
	 * client factory.
	 */
	public static final EntityType arrow = (EntityType) (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f)).func_206830_a("floating_dynamite_projectile").setRegistryName("floating_dynamite_projectile");

	public FloatingDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 78);
		FMLJavaModLoadingContext.get().getModEventBus().register(new FloatingDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item must exist before the suppliers, the dynamite list and the dispenser
		// registration can refer to it.
		block = new ItemRanged();
		elements.items.add((Supplier<Item>) () -> block);
		elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			this.setRegistryName("floating_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A very long use duration, so use never times out before onUsingTick ends it.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new FloatingDynamiteItem.ArrowCustomEntity(FloatingDynamiteItem.arrow, (double)x, (double)y, (double)z,
					world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2F, 0F);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, (float) 1, (float) 0.5);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				ArrowCustomEntity entityarrow = FloatingDynamiteItem.shoot(world, entity, field_77697_d, (float) 1, 0, 0);
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_()) {
					itemstack.func_190918_g(1);
				}
				// Disallowing pickup means a landed projectile can never be collected as an item.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Counts down from 2 each update. This lets a projectile that touches its own shooter
		 * right after launch pass through without exploding.
		 */
		public int timer = 2;
		/**
		 * Peak damage before distance and cover reduce it.
		 */
		public int baseDamage = 150;
		/**
		 * Updates left before a forced explosion. At 40 the dynamite goes off on the 40th update
		 * unless it hits something first.
		 */
		public int fuse = 40;

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(FloatingDynamiteItem.arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super((EntityType) type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super((EntityType) type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super((EntityType) type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(FloatingDynamiteItem.block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if (result.func_216348_a() == this.shooter) {
				if ((timer <= 0)) {
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = result;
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
			} else {
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = result;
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

		/**
		 * The vanilla Explosion is built with size 0 and run only for its effects and as the
		 * damage source. The damage, knockback and crater below are all computed here.
		 */
		public void explode() {
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false,
					Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// Every entity other than this one within 30 blocks horizontally and 20 vertically is
			// a candidate.
			List<Entity> entityList = field_70170_p.func_72839_b(this,
					new AxisAlignedBB(func_226277_ct_() - 30, func_226278_cu_() - 20, func_226281_cx_() - 30, func_226277_ct_() + 30,
							func_226278_cu_() + 20, func_226281_cx_() + 30));
			for (int i = 0; i < entityList.size(); i++) {
				Entity localEntity = entityList.get(i);
				double x = localEntity.func_226277_ct_() - func_226277_ct_();
				// The +1 on both sides cancels, so magnitude and distance both come out as the
				// straight-line distance plus 0.1.
				double y = localEntity.func_226278_cu_() + 1 - (func_226278_cu_() + 1);
				double z = localEntity.func_226281_cx_() - func_226281_cx_();
				double magnitude = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.1F;
				double distance = Math.sqrt(Math.abs(((func_226277_ct_() - localEntity.func_226277_ct_()) * (func_226277_ct_() - localEntity.func_226277_ct_())
						+ (func_226278_cu_() - localEntity.func_226278_cu_()) * (func_226278_cu_() - localEntity.func_226278_cu_())
						+ (func_226281_cx_() - localEntity.func_226281_cx_()) * (func_226281_cx_() - localEntity.func_226281_cx_())))) + 0.1F;
				// For example, an entity 9.9 blocks away gives distance 10.0, so 150 / (10/2 + 1)
				// = 25 damage before cover.
				double damageToDeal = Math.round(baseDamage / (distance / 2 + 1));
				double reducer = 1;
				// Samples one point per block along the line from the dynamite to the entity. Each
				// non-air sample adds 2 to reducer, so two solid blocks in the way turn 25 damage
				// into 25 / 5 = 5.
				for (int j = 1; j < magnitude; j++) {
					if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + x * j / magnitude, func_226278_cu_() + y * j / magnitude,
							func_226281_cx_() + z * j / magnitude)).func_185904_a() != Material.field_151579_a)
						reducer += 2;
				}
				// Knockback below uses the same reducer. An unshielded entity 10 blocks out is
				// pushed away at 2 / 10 = 0.2 per axis unit of direction.
				localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(damageToDeal / reducer));
				if (localEntity instanceof PlayerEntity) {
					if (!((PlayerEntity) localEntity).func_184812_l_() && !((PlayerEntity) localEntity).func_175149_v() || !(
							(PlayerEntity) localEntity).field_71075_bZ.field_75100_b)
						localEntity
								.func_213317_d(new Vector3d(x / distance * 2 / reducer, y / distance * 2 / reducer, z / distance * 2 / reducer));
				} else
					localEntity.func_213317_d(new Vector3d(x / distance * 2 / reducer, y / distance * 2 / reducer, z / distance * 2 / reducer));
			}
			// Block removal happens only when func_201670_d is false and the dynamite is not
			// inside a fluid block.
			if (!field_70170_p.func_201670_d() && !(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()))
					.func_177230_c() instanceof FlowingFluidBlock)) {
				// Carve a crater shaped by a cosine surface around a point three blocks below the dynamite
				for (int offX = -25; offX < 26; offX++) {
					for (int offY = -17; offY < 18; offY++) {
						for (int offZ = -25; offZ < 26; offZ++) {
							// The values are scaled by 0.04, so at the edge of the 51-block square
							// the radial term reaches about -1 along an axis.
							double distance = -Math.sqrt(0.04f * offX * 0.04f * offX + 0.04f * offZ * 0.04f * offZ);
							// At the centre this gives 7.5 * (1 + 1 + 0) = 15 minus up to 1.5 of
							// noise, so up to 15 blocks above and below the offset centre are
							// cleared. At offX 25, offZ 0 it drops to about 7.5 * (2cos(1) - 1) =
							// 0.6 minus noise, often negative, which leaves the edge ragged.
							double functionResult = (8 * 15) / 16D * (Math.cos(0.04f * (offX - offZ)) + Math.cos(0.04f * (offX + offZ))
									+ distance) - Math.random() * 1.5F;
							if (Math.abs(offY) <= Math.round(Math.abs(functionResult)) && functionResult > 0) {
								// Blocks whose func_149638_a value is 200 or more are left
								// standing.
								if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3,
										func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 200) {
									Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3,
											func_226281_cx_() + offZ)).func_177230_c();
									// The block is told about the explosion before being replaced
									// with air, using flag 3.
									blockAt.func_180652_a(field_70170_p,
											new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3, func_226281_cx_() + offZ),
											explosion);
									field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3,
											func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
				}
			}
			// The projectile is removed after the blast, so explode takes effect once per entity
			// even if it is triggered from more than one place.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			// The parent update runs first, so the ground flag checked below reflects this
			// update's movement.
			super.func_70071_h_();
			timer = timer - 1;
			fuse -= 1;
			// Adding 0.07 to vertical speed each update makes the projectile drift upward instead
			// of falling.
			this.func_213293_j(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b() + 0.07, this.func_213322_ci().func_82616_c());
			World world = this.field_70170_p;
			if (this.field_70254_i) {
				explode();
			}
			else if (fuse == 0) {
				explode();
			}
			// The trail particle is added even on the update that explodes.
			world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}

	/**
	 * The random argument is unused. The projectile starts at the entity's eye height, is aimed
	 * along its look vector at speed power * 2 with no spread, and is spawned before the sound
	 * plays at the entity's feet.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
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
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}

/*
 * Defines a throwable mining dynamite: an item whose use launches an arrow-like projectile that
 * explodes on hitting a non-creative entity or landing in a block, then carves a flat, roughly
 * round chamber around the impact point on the server. initElements creates the item, hands it and
 * the projectile type to the shared element lists, adds it to the dynamite list and registers a
 * dispenser behaviour for it. A player throw runs from onUsingTick through the static shoot
 * helper, which spawns the projectile; getDynamite only builds and aims one. The projectile's
 * shooter field and short timer keep it from striking its thrower right after launch.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.MiningflatDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.OreBlock;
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
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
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
public class MiningflatDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:miningflat_dynamite")
	public static Item block = null;
	/**
	 * Projectile type: 0.5 by 0.5 hitbox, tracked within 64 blocks and synced every tick; client
	 * copies come from spawn packets through the packet constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("miningflat_dynamite_projectile").setRegistryName("miningflat_dynamite_projectile"));

	public MiningflatDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 81);
		FMLJavaModLoadingContext.get().getModEventBus().register(new MiningflatDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Must be assigned before the dynamite list and dispenser registration below use it; the
		// registry lambdas read it only when called later.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("miningflat_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts the use action; the throw happens in onUsingTick on later ticks.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// Long enough that the use never ends on its own; onUsingTick stops it after one
			// throw.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			// Builds and aims the projectile at speed 2 with no spread but does not spawn it; the
			// caller must add it to the world.
			AbstractArrowEntity ent =  new MiningflatDynamiteItem.ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), (SoundEvent)SoundEvents.field_187797_fA, SoundCategory.MASTER, (float)1, (float)0.5);
			return ent;
		}


		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Server players only; stopping the active hand after the throw means one throw per
			// use, costing one item outside creative mode.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				ArrowCustomEntity entityarrow = MiningflatDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
				// Lets onEntityHit skip the thrower until the timer runs out.
				entityarrow.shooter = entityLiving;

				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);

				// Prevents collecting the stuck projectile as an item.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}

	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Hit checks run inside the parent tick before this is decremented, so they see 2, 1, then
		 * 0, and the thrower becomes hittable from the third tick.
		 */
		public int timer = 2;

		/**
		 * Used by the client factory; ignores the packet and uses the static type.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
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

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(MiningflatDynamiteItem.block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// the shooter can only be hit once the short arming timer has run out
			if (result.func_216348_a() == this.shooter) {
				if (timer <= 0) {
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
			// Power 0 explosion in BREAK mode, applied without particles; it is also passed to
			// each block's destroy hook below.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false,
					Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// A client copy stops here: the blocks below are changed on the server only.
			if (field_70170_p.func_201670_d()) {
				this.func_70106_y();
				return;
			}
			// clears a flat disc of radius 15 and height 5, dropping ores and sometimes lighting fires on the floor
			if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
				// x and z offsets run from -15 to 15, 31 values each, and y from 0 to 4, so the
				// chamber spans the impact layer and four layers above it.
				for (int offX = -15; offX < 16; offX++) {
					for (int offY = 0; offY < 5; offY++) {
						for (int offZ = -15; offZ < 16; offZ++) {
							// Height counts toward distance, so the disc narrows upward: at offX
							// 15 and offZ 0 the distance is 15 at offY 0 (kept) but about 15.03 at
							// offY 1 (skipped); the top layer reaches about 14.46.
							double distance = Math.sqrt((offX * offX) + (offY * offY) + (offZ * offZ));
							if (distance <= 15.0) {
								// Only blocks with explosion resistance below 100 are touched; air
								// passes too, so empty cells are set to air again and can still
								// receive a floor block.
								if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
										.func_177230_c().func_149638_a() < 100) {
									if (field_70170_p
											.func_180495_p(
													new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
											.func_177230_c() instanceof OreBlock) {
										// Ore blocks are broken with their drops instead of being
										// replaced silently.
										field_70170_p.func_175655_b(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
												true);
									} else {
										Block blockAt = field_70170_p
												.func_180495_p(
														new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
												.func_177230_c();
										// Other blocks get their explosion-destroy hook before
										// being replaced by air with flag 3, which updates
										// neighbours and sends the change to clients.
										blockAt.func_180652_a(field_70170_p,
												new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ), explosion);
										field_70170_p.func_180501_a(
												new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
									// Bottom layer only, after that cell is cleared: with a 5%
									// chance, and if the block below has a solid top, the cell is
									// set to the placed block.
									if (offY == 0) {
										if (!field_70170_p.func_201670_d() && (Math.random() < 0.05f)) {
											Block ground = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX,
													this.func_226278_cu_() + offY - 1.0, this.func_226281_cx_() + offZ)).func_177230_c();
											if (Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1.0,
													this.func_226281_cx_() + offZ))) {
												field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
														Blocks.field_150478_aa.func_176223_P(), 3);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Reached on the server whether or not the chamber was carved.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			this.timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			World _world = world;
			// Landing in a block detonates just like an entity hit.
			if (field_70254_i) {
				explode();
				this.func_70106_y();
			}
			// Emits one particle at the current position every tick, whether flying or stuck.
			_world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (double) 0, (double) 0, (double) 0);
		}
	}

	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Spawns at the thrower's eye height and flies along their look direction at power times
		// two with no spread, silent and not critical.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(),
				world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// The projectile enters the world before the throw sound plays at the thrower's feet, at
		// pitch 0.5.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, (float) 1, (float) 0.5);
		return entityarrow;
	}
}

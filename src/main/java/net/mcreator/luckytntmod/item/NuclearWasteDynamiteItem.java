/*
 * Defines a throwable dynamite item and the projectile it launches, which coats the ground around
 * where it lands with nuclear waste blocks. Using the item on the server spawns one projectile
 * through the static shoot helper and consumes one item unless the player is in creative mode. The
 * projectile leaves particles every tick and explodes when it sticks in a block or hits an entity
 * other than a creative player. The explosion then places waste blocks on open surfaces within a
 * sphere, on the server side only. The item and the entity type are shared statics that both
 * nested classes reference.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.block.NuclearWasteBlock;
import net.mcreator.luckytntmod.entity.renderer.NuclearWasteDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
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
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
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
public class NuclearWasteDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Filled by the registry once the item added in initElements is registered under this id.
	 */
	@ObjectHolder("luckytntmod:nuclear_waste_dynamite")
	public static Item block = null;
	/**
	 * One entity type shared by every projectile: a 0.5 by 0.5 box, speed updates every tick, and
	 * the custom client factory so clients can build it from a spawn packet.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
			.func_206830_a("nuclear_waste_dynamite_projectile").setRegistryName("nuclear_waste_dynamite_projectile"));

	public NuclearWasteDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 121);
		// Registers the renderer's model handler on the mod event bus as soon as the element is
		// constructed.
		FMLJavaModLoadingContext.get().getModEventBus().register(new NuclearWasteDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		block = new ItemRanged();
		// The supplier reads the static when it is called, so it returns the instance created on
		// the line above.
		elements.items.add((Supplier<Item>) () -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		// Gives dispensers a dynamite behaviour for this item, built from the same instance that
		// was added to the dynamite list.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			// Placed in the dynamites creative tab, with stacks of up to 64.
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("nuclear_waste_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts the use, and the throw happens in onUsingTick, so a client click does
			// nothing until the server ticks the use.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A very long use duration, so the use cannot time out before the first using tick
			// throws.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0f);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1f, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Runs on the server only, and only for players, because it spawns an entity and
			// changes the stack.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// The shared random source is passed through, but shoot never reads it. Power 1
				// gives a launch speed of 2.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
				// Recording the shooter is what lets the hit handler spare the thrower for the
				// first ticks.
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				// Ends the use at once, so one press of the use button throws a single projectile.
				entity.func_184597_cx();
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Ticks of grace against hitting the shooter. It starts at 2 in every constructor and
		 * drops by 1 per tick.
		 */
		public int timer;

		/**
		 * Used on the client when the packet from the spawn-packet method below arrives.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
			timer = 2;
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
			timer = 2;
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
			timer = 2;
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
			timer = 2;
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			// No item is returned for pickup, and thrown projectiles also set pickup to
			// disallowed.
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// A hit on the shooter counts only after the timer runs out. The base tick checks
			// collisions before the decrement, so on ticks 1 and 2 the timer reads 2 and then 1
			// and the hit is ignored. From tick 3 on, it reads 0 and the hit counts.
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = result;
						Entity localEntity = entityRay.func_216348_a();
						if (localEntity instanceof PlayerEntity) {
							// Creative-mode players take the base hit, but the projectile does not
							// explode on them.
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

		public void explode() {
			// An explosion of size 0 in breaking mode, run through both of its stages with the
			// particle flag false.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// A client copy stops here: the blocks below are changed on the server only.
			if (this.field_70170_p.func_201670_d()) {
				this.func_70106_y();
				return;
			}
			// covers exposed surfaces within a radius of 4 blocks with nuclear waste
			if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
				for (int offX = -4; offX < 5; offX++) {
					// Scans a 9×9×9 cube of offsets from -4 to 4, going downward in y. The
					// distance test keeps a sphere: offset (4,0,0) gives 4.0 and is kept, while
					// (3,3,0) gives about 4.24 and is skipped.
					for (int offY = 4; offY > -5; offY--) {
						for (int offZ = -4; offZ < 5; offZ++) {
							double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
							if (distance <= 4.0) {
								Block setstateBlock = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 1, func_226281_cx_() + offZ))
										.func_177230_c();
								// A cell is filled when the block beneath it has a solid top face
								// or the listed material, and the cell itself has one of the five
								// listed materials.
								if ((Block.func_220064_c(this.field_70170_p, new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 1, func_226281_cx_() + offZ))
										|| field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 1, func_226281_cx_() + offZ)).func_185904_a() == Material.field_151584_j)
										&& (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() == Material.field_151579_a
												|| field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() == Material.field_151585_k
												|| field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() == Material.field_151582_l
												|| field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() == Material.field_242934_h
												|| field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() == Material.field_151581_o)) {
									// Flag 3 both notifies neighbours and sends the change to
									// clients.
									field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
											NuclearWasteBlock.block.func_176223_P(), 3);
								}
							}
						}
					}
				}
			}
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Counts down the grace period that the hit handler reads.
			timer--;
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = field_70170_p;
			Entity entity = func_234616_v_();
			Entity imediatesourceentity = this;
			// The inherited in-ground flag, so sticking into a block triggers the same explosion
			// as hitting an entity.
			if (this.field_70254_i) {
				explode();
				this.func_70106_y();
			}
			// Spawns a redstone-dust particle each tick, with colour (0.9, 1, 0) and scale 1, at
			// the current position.
			world.func_195594_a(new RedstoneParticleData(0.9f, 1f, 0f, 1f), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0d, 0d, 0d);
		}
	}

	/**
	 * Spawns the projectile at the entity's eye height, aimed along its look vector at speed power
	 * × 2 with no spread. It also sets the silent, critical, damage and knockback values and adds
	 * the projectile to the world. A low-pitched snowball-throw sound plays at the thrower's feet.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(NuclearWasteDynamiteItem.arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(),
				entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F,
				0.5F);
		return entityarrow;
	}
}

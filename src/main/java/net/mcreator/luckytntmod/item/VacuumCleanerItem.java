/*
 * A held-use tool makes one invisible nozzle projectile per tick of use, and each nozzle moves
 * dropped items toward its shooter. onUsingTick plays the looping sound on a fixed schedule,
 * spawns a nozzle through shoot and sets the user as its shooter. Each nozzle tick first pushes
 * ItemEntity objects near the nozzle toward the shooter, then inserts the items inside a box
 * around the shooter into the shooter's inventory. A nozzle does nothing but count down its fuse
 * unless shooter is set and passes func_70089_S.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.VacuumCleanerRenderer;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * While held in use, every tick blows an invisible suction nozzle along the look direction. Each
 * nozzle pulls the dropped items near it toward the user, and the items that reach the user go
 * into their inventory.
 */
@LuckytntmodModElements.ModElement.Tag
public class VacuumCleanerItem extends LuckytntmodModElements.ModElement {
	/**
	 * The field has no assignment in code; Forge's ObjectHolder fills it from the registry.
	 * initElements does not keep the ItemRanged it creates.
	 */
	@ObjectHolder("luckytntmod:vacuum_cleaner")
	public static final Item block = null;
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f)).func_206830_a("vacuum_cleaner_projectile").setRegistryName("vacuum_cleaner_projectile");

	public VacuumCleanerItem(LuckytntmodModElements instance) {
		// 11 is this element's sort id, so it is built before higher ids such as the tunneling
		// dynamite's 138.
		super(instance, 11);
		FMLJavaModLoadingContext.get().getModEventBus().register(new VacuumCleanerRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The supplier builds a new ItemRanged each time it is called.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}

	/**
	 * Looks up "luckytntmod:" + name in the sound registry and plays it at the entity's block
	 * position with volume 1 and pitch 1. ModStartTest checks that vacuum_cleaner_start is
	 * registered.
	 */
	private static void playSound(World world, Entity entity, String name) {
		world.func_184133_a(null, new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:" + name)), SoundCategory.PLAYERS, 1, 1);
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(1));
			setRegistryName("vacuum_cleaner");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			// Uses the same field_72995_K check that onUsingTick applies before its server-player
			// cast.
			if (!world.field_72995_K)
				playSound(world, entity, "vacuum_cleaner_start");
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// Must stay equal to the 72000 in onUsingTick, which computes the ticks already used
			// as 72000 - count.
			return 72000;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// The start sound lasts about 40 ticks; then the running sound repeats every 22.
				int used = 72000 - count;
				// Worked example: the sound plays at used = 40, 62, 84 and so on. Ticks 41 to 61
				// stay silent, and nothing plays before tick 40.
				if (used >= 40 && (used - 40) % 22 == 0)
					playSound(world, entity, "vacuum_cleaner");
				// Nothing is used up: the vacuum cleaner is a tool.
				ArrowCustomEntity nozzle = shoot(world, entity, 0.5f);
				nozzle.shooter = entity;
				nozzle.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
			}
		}
	}

	/** The invisible nozzle; it flies straight, passes through entities and lives for 10 ticks. */
	public static class ArrowCustomEntity extends AbstractArrowEntity {
		public Entity shooter;
		/**
		 * Worked example: the fuse drops 10 → 0 over 10 ticks, and the removal check follows the
		 * pull pass. Each nozzle therefore pulls on 10 ticks, and up to 10 nozzles from one user
		 * exist at once.
		 */
		public int fuse = 10;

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

		public int getFuse() {
			return fuse;
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Entities are neither hurt nor stop the nozzle.
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			fuse--;
			// All three conditions are needed: with shooter null or failing func_70089_S, the
			// nozzle only counts down.
			if (!field_70170_p.func_201670_d() && shooter != null && shooter.func_70089_S()) {
				double sx = shooter.func_226277_ct_();
				double sy = shooter.func_226278_cu_();
				double sz = shooter.func_226281_cx_();
				// Items within 3 of the nozzle get a unit push toward the user plus 0.1 upward.
				List<ItemEntity> near = field_70170_p.func_175647_a(ItemEntity.class, new AxisAlignedBB(func_226277_ct_() - 3, func_226278_cu_() - 3,
						func_226281_cx_() - 3, func_226277_ct_() + 3, func_226278_cu_() + 3, func_226281_cx_() + 3), null);
				for (ItemEntity item : near) {
					// The offsets are taken from the shooter's own y, not from the raised y that
					// shoot spawns at.
					double x = sx - item.func_226277_ct_();
					double y = sy - item.func_226278_cu_();
					double z = sz - item.func_226281_cx_();
					double distance = Math.sqrt(x * x + y * y + z * z);
					// The nozzle must be within 3 (a sphere inside the 6-wide box) and the shooter
					// farther than 1.5, which also keeps distance from being zero in the
					// divisions. Worked example: an item 5 blocks east of the shooter at the same
					// y gets (-1, 0.1, 0).
					if (distance > 1.5 && item.func_70032_d(this) < 3)
						item.func_213293_j(x / distance, y / distance + 0.1, z / distance);
				}
				// Items that reached the user are taken; what does not fit stays on the ground.
				if (shooter instanceof PlayerEntity) {
					// The box is 3 wide in x and z around the shooter and reaches from sy - 1.5 up
					// to sy + 1.5 + func_70047_e.
					List<ItemEntity> arrived = field_70170_p.func_175647_a(ItemEntity.class,
							new AxisAlignedBB(sx - 1.5, sy - 1.5, sz - 1.5, sx + 1.5, sy + 1.5 + shooter.func_70047_e(), sz + 1.5), null);
					for (ItemEntity item : arrived) {
						// Several nozzles can find the same item in one tick, so items that fail
						// func_70089_S are skipped.
						if (!item.func_70089_S())
							continue;
						ItemStack stack = item.func_92059_d();
						((PlayerEntity) shooter).field_71071_by.func_70441_a(stack);
						// Checked after the insert: an emptied stack removes the entity, and
						// otherwise the remaining stack is written back with func_92058_a.
						if (stack.func_190926_b())
							item.func_70106_y();
						else
							item.func_92058_a(stack);
					}
				}
			}
			// Runs whether or not the pull pass ran. field_70254_i ends the nozzle before its fuse
			// runs out.
			if (fuse <= 0 || field_70254_i)
				this.func_70106_y();
		}
	}

	/** Spawns the nozzle at eye height, flying along the look at speed power * 2 without gravity. */
	public static ArrowCustomEntity shoot(World world, Entity entity, float power) {
		// The nozzle starts at the user's x and z, with y raised by func_70047_e, and is aimed
		// along func_70040_Z with 0 inaccuracy. No shooter is set here; the caller sets it.
		ArrowCustomEntity nozzle = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(),
				entity.func_226281_cx_(), world);
		nozzle.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		nozzle.func_174810_b(true);
		nozzle.func_189654_d(true);
		// Damage 0, together with the empty entity-hit override, means anything in the nozzle's
		// path is untouched.
		nozzle.func_70239_b(0);
		world.func_217376_c(nozzle);
		return nozzle;
	}
}

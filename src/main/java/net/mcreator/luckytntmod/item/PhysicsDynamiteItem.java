/*
 * Adds a throwable dynamite that tears up the blocks around its impact and flings them as
 * falling-block entities. initElements registers the item and its projectile type, adds it to the
 * shared dynamite list and gives it a dispenser behaviour. Right-clicking starts use, the first
 * server use tick calls shoot, and use then stops. The projectile ignores its shooter while timer
 * is above zero and calls explode on hitting a target that is not in creative mode, or on landing.
 * explode gathers the blocks a power-5 explosion reaches, clears each one and launches a falling
 * copy of it upward with a random sideways push.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.PhysicsDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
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
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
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
public class PhysicsDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:physics_dynamite")
	public static Item block = null;
	/**
	 * Projectile type shared by all constructors, shoot and getDynamite: a 0.5 by 0.5 box, tracked
	 * within 64 blocks, with motion sent every tick, and built on the client through the packet
	 * constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f)).func_206830_a("physics_dynamite_projectile").setRegistryName("physics_dynamite_projectile");

	public PhysicsDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 135);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PhysicsDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item is created before the registry lambda, the dynamite list and the dispenser
		// registration below, since all of them use this instance.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("physics_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Marks the hand as in use so onUsingTick runs; the throw happens there.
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
			AbstractArrowEntity ent = new PhysicsDynamiteItem.ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0f, 0.0f);
			world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Only the server throws, so one projectile is spawned per use.
			if (world.field_72995_K)
				return;
			if (entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Power 1 becomes speed 2 in shoot. Zero damage and knockback make the hit itself
				// only a trigger for explode.
				ArrowCustomEntity entityarrow = PhysicsDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
				// Needed by func_213868_a to skip the thrower during the timer grace period.
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				// Ending the use at once allows only one throw per right-click.
				entity.func_184597_cx();
			}
		}
	}

	/**
	 * Spawns the projectile at the shooter's eye height along its look vector at speed power*2
	 * with no spread, makes it silent and non-critical, and applies the given damage and
	 * knockback. It then plays a low-pitched throw sound at the shooter's feet and returns the
	 * entity.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(),
				world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			world.func_184148_a((PlayerEntity) null, x, y, z,
					ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation(("entity.snowball.throw"))),
					SoundCategory.PLAYERS, (float) 1, (float) 0.5);
		}
		return entityarrow;
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		// Ticks during which the shooter cannot trigger the dynamite
		public int timer = 2;

		/**
		 * The client factory uses this constructor; the packet is ignored and the static arrow
		 * type is used.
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
			// Forge's spawn packet makes the client build the entity through the packet
			// constructor.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult entityHitResult) {
			// Hits on the shooter are ignored until timer reaches zero, which means the first two
			// ticks of flight. Every other hit runs the normal arrow hit first, then explode,
			// unless the target is a creative-mode player.
			if (entityHitResult.func_216348_a() == this.shooter) {
				if (timer <= 0) {
					super.func_213868_a(entityHitResult);
					{
						Entity localEntity = entityHitResult.func_216348_a();
						if (localEntity instanceof PlayerEntity) {
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
								explode();
							}
						} else
							explode();
					}
				}
			} else {
				super.func_213868_a(entityHitResult);
				{
					Entity localEntity = entityHitResult.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
							explode();
						}
					} else
						explode();
				}
			}
		}

		public void explode() {
			// The first explosion only collects the affected blocks, the second one plays the effects
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5, false,
					Explosion.Mode.NONE);
			Explosion explosion2 = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false,
					Explosion.Mode.BREAK);
			// Block collection runs only on the server, so on a client the list below stays empty
			// and no blocks move. explosion2 runs on both sides for its sound and effects.
			if (!this.field_70170_p.func_201670_d())
				explosion.func_77278_a();
			explosion2.func_77278_a();
			explosion2.func_77279_a(false);
			// explosion uses mode NONE, so collecting the positions breaks nothing; the loop below
			// does all the removal.
			List<BlockPos> list = explosion.func_180343_e();
			for (BlockPos pos : list) {
				BlockState blockstate = field_70170_p.func_180495_p(pos);
				// The falling copy is centred on its old cell. Example: a block at (10, 64, -3)
				// becomes an entity at (10.5, 64, -2.5).
				FallingBlockEntity ent = new FallingBlockEntity(field_70170_p, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, blockstate);
				ent.field_145812_b = 100;
				// The block is set to air with flag 3 (update neighbours and send to clients), so
				// it now exists only as the flying entity and is not duplicated.
				field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				// Sideways speed is the difference of two uniform values, from -1 to 1 and most
				// often near 0. Upward speed runs from 0.5 to 1.5, so every block is thrown
				// upward.
				ent.func_213293_j(Math.random() - Math.random(), 0.5 + Math.random(), Math.random() - Math.random());
				field_70170_p.func_217376_c(ent);
			}
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// The parent tick handles collisions before this decrement, so a hit in this tick
			// still sees the old timer.
			timer--;
			// Landing in a block also sets off the dynamite, and explode removes the projectile.
			if (field_70254_i)
				explode();
			// A trail particle is emitted every tick at the current position.
			this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}
}

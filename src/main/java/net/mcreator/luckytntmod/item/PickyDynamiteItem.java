/*
 * Registers the picky dynamite item, its projectile entity type and a dispenser behaviour, and
 * adds the item to TNTLists.DYNAMITES. On the server, each onUsingTick call by a
 * ServerPlayerEntity throws one projectile through shoot and takes one item unless func_184812_l_
 * holds. The projectile calls explode when it hits a block or an entity. explode reads the Block
 * at a reference position, then breaks every block of that same Block within radius 5 of the
 * projectile, dropping their loot, and ends with func_70106_y.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.PickyDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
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
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The dynamite version of the picky TNT: breaks every block of the hit block's type within a
 * radius of 5 (the TNT uses 10) and drops their loot.
 */
@LuckytntmodModElements.ModElement.Tag
public class PickyDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:picky_dynamite")
	public static Item block = null;
	/**
	 * The custom client factory is the SpawnEntity constructor, which pairs with func_213297_N
	 * sending the Forge spawn packet.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5F, 0.5F)).func_206830_a("picky_dynamite_projectile").setRegistryName("picky_dynamite_projectile");

	public PickyDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 136);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PickyDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Created first: the list and the dispenser both take this instance.
		block = new ItemRanged();
		// The supplier reads the field, so the registry gets the same instance that goes into the
		// list and the dispenser.
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("picky_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only func_184598_c(hand) is called and SUCCESS is returned with the held stack; the
			// throw itself happens in onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d vector) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(vector.field_72450_a, vector.field_72448_b, vector.field_72449_c, 2f, 0f);
			world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, (float) 0.5);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Other living entities, and calls where world.field_72995_K is true, do nothing on
			// this tick.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// field_77697_d fills the Random parameter; power 1 gives a speed of 1 * 2 = 2,
				// with damage 0 and knockback 0.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
				// func_213868_a compares each entity it hits with this field to skip the thrower.
				entityarrow.shooter = entityLiving;
				// The cast is backed by the ServerPlayerEntity check above; creative throws leave
				// the stack as it is.
				if (!((PlayerEntity) entityLiving).func_184812_l_()) {
					itemstack.func_190918_g(1);
				}
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter = null;
		/** Grace ticks during which the thrower cannot be hit. */
		public int timer = 2;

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
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			Entity hit = result.func_216348_a();
			// timer starts at 2 and func_70071_h_ takes one off per tick, so after two ticks it is
			// 0 and the thrower can be hit like any other entity.
			if (hit == shooter && timer > 0)
				return;
			super.func_213868_a(result);
			// Creative players are hit without setting it off. The reference block is then the
			// one under the projectile.
			if (!(hit instanceof PlayerEntity) || !((PlayerEntity) hit).func_184812_l_())
				explode(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() - 1, this.func_226281_cx_()));
		}

		@Override
		public void func_230299_a_(BlockRayTraceResult result) {
			// A MISS result runs only the parent handling and does not call explode.
			super.func_230299_a_(result);
			// The block it sticks in is the kind of block to pick.
			if (result.func_216346_c() != RayTraceResult.Type.MISS)
				explode(result.func_216350_a());
		}

		/** Breaks every block of the reference block's type within a radius of 5, with drops. */
		public void explode(BlockPos reference) {
			// A strength 0 BREAK explosion with this projectile as source; it is also passed to
			// each broken block's func_180652_a below.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f,
					false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// For an entity hit the reference is the block below the projectile, so that block's
			// type decides what is picked.
			BlockState referenceState = field_70170_p.func_180495_p(reference);
			Block target = referenceState.func_177230_c();
			// The loop, with its ServerWorld cast, runs only when func_201670_d is false and
			// func_196958_f is false for the reference state.
			if (!field_70170_p.func_201670_d() && !referenceState.func_196958_f()) {
				// Each offset runs from -5 to 5 (11 values). The distance test keeps a ball: (3,
				// 4, 0) gives exactly 5 and is kept, while (3, 4, 1) gives about 5.10 and is
				// skipped.
				for (int i = -5; i < 6; i++)
					for (int i1 = -5; i1 < 6; i1++)
						for (int i2 = -5; i2 < 6; i2++) {
							if (Math.sqrt(i * i + i1 * i1 + i2 * i2) > 5)
								continue;
							// Offsets are added to the projectile's own coordinates, so the ball
							// is centred on the projectile, not on the reference block.
							BlockPos pos = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + i1, this.func_226281_cx_() + i2);
							BlockState state = field_70170_p.func_180495_p(pos);
							Block blockAt = state.func_177230_c();
							// Matches on the Block, not the full state; very blast-resistant blocks stay.
							if (!blockAt.equals(target) || blockAt.func_149638_a() > 100f)
								continue;
							// Loot is taken while the block is still in place.
							List<ItemStack> loot = Block.func_220070_a(state, (ServerWorld) field_70170_p, pos, field_70170_p.func_175625_s(pos));
							// Each stack is spawned as an ItemEntity at the block's centre, 0.5 in
							// from its corner on every axis.
							for (ItemStack stack : loot)
								field_70170_p.func_217376_c(new ItemEntity(field_70170_p, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
										pos.func_177952_p() + 0.5, stack));
							// The block gets the explosion through func_180652_a before its
							// position is overwritten with the default state of
							// Blocks.field_150350_a, flag 3.
							blockAt.func_180652_a(field_70170_p, pos, explosion);
							field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
						}
			}
			// Reached whatever the guard decided, so a call that skips the loop still ends with
			// func_70106_y.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}

	/**
	 * Spawns at the entity's position raised by func_70047_e, aimed along func_70040_Z at speed
	 * power * 2 with no spread, adds the projectile to the world and plays entity.snowball.throw
	 * at pitch 0.5.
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
		world.func_184148_a((PlayerEntity) null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F, (float) 0.5);
		return entityarrow;
	}
}

/*
 * Defines a thrown dynamite item and its projectile entity: using the item throws one projectile
 * from the player's eyes, and on impact the projectile replaces blocks around it with
 * Blocks.field_150359_w while leaving ore blocks in place. ItemRanged only starts a use action,
 * and its first server-side use tick calls the static shoot method and then ends the use. The
 * projectile's timer counts down each tick and keeps it from striking its own thrower right after
 * launch. initElements assigns the static item field, so it must run before the item is registered
 * or thrown.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.XRayDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.OreBlock;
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
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class XRayDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:xray_dynamite")
	public static Item block = null;
	/**
	 * Entity type shared by every constructor and by shoot; it is 0.5 by 0.5 in size, tracked
	 * within 64 blocks and updated every tick so the fast projectile stays in step on clients.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("xray_dynamite_projectile")
			.setRegistryName("xray_dynamite_projectile"));
	public XRayDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 139);
		FMLJavaModLoadingContext.get().getModEventBus().register(new XRayDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item is created here, and this one instance is handed to the item registry supplier,
		// the dynamite list and the dispenser behaviour.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("xray_dynamite");
		}
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts the use; the throw happens in onUsingTick, and the 72000-tick duration
			// below keeps the use alive until that tick ends it.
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
			AbstractArrowEntity ent = new XRayDynamiteItem.ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
			world.func_184133_a((PlayerEntity)null, new BlockPos(x,y,z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1f, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
					// Runs only on the server for a server player; ending the use at the end of
					// this block means one click throws exactly one dynamite, even though this
					// hook fires every tick of a use.
					if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
						ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
						double x = entity.func_226277_ct_();
						double y = entity.func_226278_cu_();
						double z = entity.func_226281_cx_();
						ArrowCustomEntity entityarrow = XRayDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
						entityarrow.shooter = entityLiving;
						// Creative players keep their stack.
						if (!((PlayerEntity) entityLiving).func_184812_l_())
							itemstack.func_190918_g(1);
						// Stops the thrown entity from being picked back up as an item.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
						entity.func_184597_cx();

			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;

		/**
		 * Ticks left before the projectile may hit its own thrower; it starts at 2 and drops by
		 * one after each tick's movement, so a hit on the thrower first counts on the third tick.
		 */
		public int timer = 2;
		/**
		 * Records whether the game rule toggled in explode was on beforehand, so that explode
		 * switches it back on only in that case.
		 */
		public boolean tilesDropping = true;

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
			// constructor set as the custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(XRayDynamiteItem.block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {

			// A hit on the thrower is ignored while timer is above zero, so the dynamite does not
			// go off in the hand. Past that point both branches act the same way, and a creative
			// player who is hit does not set it off.
			if (result.func_216348_a() == shooter) {
				if(timer<=0){
					super.func_213868_a(result);
					Entity localEntity = result.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity) localEntity).func_184812_l_())
							explode();
					} else {
						explode();
					}
				}

			} else {
				super.func_213868_a(result);
				Entity localEntity = result.func_216348_a();
				if (localEntity instanceof PlayerEntity) {
					if (!((PlayerEntity) localEntity).func_184812_l_())
						explode();
				} else {
					explode();
				}
			}
		}

		@Override
		public void func_230299_a_(BlockRayTraceResult result) {
			super.func_230299_a_(result);
			// Any block hit that is not a miss triggers the effect.
			if (result.func_216346_c() != RayTraceResult.Type.MISS) {
				explode();
			}
		}

		public void explode() {
			{
				// A zero-strength explosion in NONE mode breaks nothing by itself; it serves as
				// the explosion object passed to each block replaced below.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.NONE);
				explosion.func_77278_a();
				explosion.func_77279_a(false);

				// Saves the rule's current value and switches the rule off while blocks are
				// swapped; after the loop it is switched back on only if it was on before.
				if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
				// Block replacement runs only on the server side.
				if (!field_70170_p.func_201670_d()) {
					// Scans the 25 by 25 by 25 cube around the entity and keeps offsets within
					// distance 12, which gives a sphere; for example offset (12,0,0) lies at 12
					// and is kept, while (9,9,0) lies at about 12.7 and is skipped.
					for (int k1 = -12; k1 <= 12; ++k1)
						for (int l1 = -12; l1 <= 12; ++l1)
							for (int j2 = -12; j2 <= 12; ++j2) {
								BlockPos pos = new BlockPos(this.func_226277_ct_() + k1, this.func_226278_cu_() + l1, this.func_226281_cx_() + j2);
								double d0 = Math.sqrt(k1 * k1 + l1 * l1 + j2 * j2);
								if (d0 <= 12) {

									// Only blocks with explosion resistance of at most 100 are
									// changed.
									if (field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() <= 100) {
										BlockState blockstate = field_70170_p.func_180495_p(pos);
										blockstate.func_177230_c();
										// Ore blocks are excluded, so they stay in place inside
										// the replaced sphere; other blocks must also pass the
										// static block test or have the listed material.
										if ((Block.func_220064_c(field_70170_p, pos) || blockstate.func_185904_a() == Material.field_151584_j) && !(field_70170_p.func_180495_p(pos).func_177230_c() instanceof OreBlock)) {

												Block block = field_70170_p.func_180495_p(pos).func_177230_c();

													block.func_180652_a(field_70170_p, pos, explosion);

												// Flag 3 both notifies neighbours and sends the
												// change to clients.
												field_70170_p.func_180501_a(pos, Blocks.field_150359_w.func_176223_P(), 3	);
										}
									}
								}
							}
				}
			}
			if (tilesDropping)
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
			// The projectile is removed after its single explosion.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Counts down the self-hit grace period and leaves a particle trail at the current
			// position.
			timer--;
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}
	/**
	 * Spawns the projectile at the shooter's eye height, aimed along its look vector at speed
	 * power times 2 with no spread, so power 1 from onUsingTick gives speed 2. It is made silent
	 * and non-critical, given the damage and knockback, and added to the world, and a snowball
	 * throw sound plays at pitch 0.5 before it is returned.
	 */
	public static XRayDynamiteItem.ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		XRayDynamiteItem.ArrowCustomEntity entityarrow = new XRayDynamiteItem.ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z,
        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
        SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}

/*
 * Registers a timer dynamite item and its small projectile, which counts down and then explodes.
 * initElements creates the item and adds it and the entity type to the mod's element lists and
 * TNTLists.DYNAMITES. It also binds a dispenser behaviour built from the same item. func_77659_a
 * calls func_184598_c, and onUsingTick then calls the static shoot helper on the server, taking
 * one item unless func_184812_l_() is true. In the projectile, func_70071_h_ drives a grace timer,
 * a fuse and a red/green particle trail, and explode() runs a power-2 BREAK blast with the same
 * game-rule toggle as SpiralItem.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.TimerDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.DispenserBlock;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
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
public class TimerDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:timer_dynamite")
	public static Item block = null;
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5F, 0.5F)).func_206830_a("timer_dynamite_projectile").setRegistryName("timer_dynamite_projectile");

	public TimerDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 123);
		FMLJavaModLoadingContext.get().getModEventBus().register(new TimerDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		// Comes after block is assigned, since both the dispenser key and the behaviour are built
		// from that instance.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("timer_dynamite");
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
			// Returns a use duration of 72000; onUsingTick throws and then calls func_184597_cx
			// itself, without waiting for this duration.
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
			// Only the server side throws, and only for a ServerPlayerEntity; other living
			// entities using the item get nothing here.
			if (!world.field_72995_K) {
				if (entityLiving instanceof ServerPlayerEntity) {
					ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
					double x = entity.func_226277_ct_();
					double y = entity.func_226278_cu_();
					double z = entity.func_226281_cx_();
					// Passes field_77697_d as the Random and power 1, so shoot launches at speed 2
					// from eye height.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
					// Set after spawning; func_213868_a compares hits against this to spare the
					// thrower while timer is above 0.
					entityarrow.shooter = entityLiving;
					if (!((PlayerEntity) entityLiving).func_184812_l_()) {
						itemstack.func_190918_g(1);
					}
					entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
					entity.func_184597_cx();
				}
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Stays null for projectiles made by getDynamite, so their damage source carries no
		 * shooter.
		 */
		public Entity shooter = null;
		/**
		 * Starts at 2 and drops once per update (2, 1, 0), so the thrower can be hit from the
		 * second update onward; it keeps falling below 0 afterwards.
		 */
		public int timer = 2;
		/**
		 * Drops only while func_70254_i is true, so explode() fires after 400 such updates.
		 */
		public int fuse = 400;
		/**
		 * Red and green channels of the trail, starting at 0 and 1.
		 */
		public float r = (float) 0x00 / (float) 255;
		public float g = (float) 0xFF / (float) 255;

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
			// The thrower is only hit once the short grace timer has run out
			if (result.func_216348_a() == shooter == true) {
				// While timer is above 0, a hit on the thrower is ignored and the motion is left
				// unchanged.
				if (timer <= 0) {
					Entity ent = result.func_216348_a();
					ent.func_70097_a(DamageSource.func_76353_a(this, shooter), (float) 0);
					this.func_213293_j(0, 0, 0);
				}
			} else {
				// Any other entity is hit at once with 0 damage, and this projectile's motion is
				// set to 0, 0, 0.
				Entity ent = result.func_216348_a();
				ent.func_70097_a(DamageSource.func_76353_a(this, shooter), (float) 0);
				this.func_213293_j(0, 0, 0);
			}
		}
		/**
		 * Same role as in SpiralItem: it records whether the rule has to be turned back on after
		 * the blast.
		 */
		public boolean tilesDropping = true;
		
		public void explode() {
			// Tile drops are switched off for this explosion and restored afterwards if they were on
			if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				tilesDropping = false;
			}
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			// Power 2, against 8 for the spiral projectile.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
					(float) 2, false, Explosion.Mode.BREAK);
			if (!field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			
			if(tilesDropping) {
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
				
			}
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			if (this.field_70254_i) {
				fuse--;
			}
			// Equality is enough because explode() removes the entity as soon as fuse reaches 0.
			if (fuse == 0) {
				explode();
			}
			// r rises on every update while fuse is above 200, in flight too. The 200 resting
			// updates from 400 down to 201 add about 1.0. After that, g falls by 0.005 for the
			// last 200 updates, reaching about 0 near fuse 0.
			if (fuse > 200) {
				r += 0.005;
			}
			if (fuse <= 200) {
				g -= 0.005;
			}
			// One particle per update at the projectile's position, with blue 0 and scale 1.
			world.func_195594_a(new RedstoneParticleData(r, g, 0, 1), x, y, z, 0, 0, 0);
		}
	}

	/**
	 * Unlike SpiralItem.shoot, the start y adds func_70047_e(); the random parameter is not read.
	 * The sound is looked up by the entity.snowball.throw id in the Forge registry and played at
	 * pitch 0.5.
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
		world.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F, (float) 0.5);
		return entityarrow;
	}
}

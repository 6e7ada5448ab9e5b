/*
 * Defines a throwable homing dynamite: the item, the projectile entity it fires and the shared
 * shoot() helper. Using the item makes ItemRanged.onUsingTick call shoot(), which spawns an
 * ArrowCustomEntity and records the user as its shooter. Each tick the projectile counts down
 * timer and fuse; once fuse drops below zero, explode() re-aims it at the nearest other player in
 * a box reaching 100 along each axis, or, failing that, at the nearest other living entity.
 * Touching a block, or touching an entity other than the shooter once timer has run out, calls
 * hit(), which makes a strength-15 explosion and removes the projectile. The static arrow type is
 * shared by the item, shoot() and every entity constructor.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.HomingDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.BlockState;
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
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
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

@LuckytntmodModElements.ModElement.Tag public class HomingDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:homing_dynamite") public static Item block = null;
	/**
	 * Built once when the class loads and handed to the registry by initElements; every
	 * ArrowCustomEntity made in this file uses it, including the packet constructor, which ignores
	 * its packet.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("homing_dynamite_projectile").setRegistryName("homing_dynamite_projectile"));
	public HomingDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 133);
		// The renderer's model handler goes onto the mod event bus here, at construction, not in
		// initElements.
		FMLJavaModLoadingContext.get().getModEventBus().register(new HomingDynamiteRenderer.ModelRegisterHandler());
	}

	/**
	 * block must be assigned first, since the DYNAMITES list and the dispenser behaviour both read
	 * it directly.
	 */
	@Override public void initElements() {
		block = new ItemRanged();
		elements.items
				.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("homing_dynamite");
		}

		/**
		 * Only starts using the item and reports SUCCESS with the held stack; the throw itself
		 * happens in onUsingTick.
		 */
		@Override public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		@Override public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}
		@Override public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Builds a projectile at (x, y, z) moving along dir at speed 2.0 with zero spread and
		 * plays a sound there, but this method does not add it to the world, and its shooter stays
		 * null.
		 */
		@Override public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0F, 0.0f);
			world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z),
					SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5F);
			return ent;
		}

		@Override public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Acts only when field_72995_K is false and the user is a ServerPlayerEntity.
			if (!world.field_72995_K && (entityLiving instanceof ServerPlayerEntity)) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// Power 1 gives a launch speed of 2 in shoot(), with zero damage and knockback.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0.0D, 0);
				// Setting shooter lets both the contact check and explode()'s target search skip
				// the thrower.
				entityarrow.shooter = entityLiving;
				// One item is taken unless func_184812_l_ is true.
				if (((PlayerEntity) entityLiving).func_184812_l_()) {
				} else {
					itemstack.func_190918_g(1);
				}
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Decremented after the parent tick, so contacts during the first two ticks are ignored (2
		 * then 1 at check time); from the third tick on they count.
		 */
		public int timer = 2;
		/**
		 * Goes 9, 8, … 0 over ten ticks and reaches -1 on the eleventh, so homing starts then and
		 * repeats every tick after, as fuse keeps falling.
		 */
		public int fuse = 10;
		/**
		 * Cleared by hit() when rule field_223603_f is already false, which decides whether hit()
		 * turns that rule back on.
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

		/**
		 * Forge's spawning packet makes the client build the entity through the factory set with
		 * setCustomClientFactory.
		 */
		@Override public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT) public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override protected ItemStack func_184550_j() {
			return null;
		}
		@Override public void func_213868_a(EntityRayTraceResult result) {
			// Contacts with the shooter, and every contact before timer reaches zero, are dropped
			// entirely, including the parent call.
			if (result.func_216348_a() != shooter && timer <= 0) {
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity = entityRay.func_216348_a();
					// A player for whom func_184812_l_ is true still gets the parent call but
					// doesn't trigger hit(); any other entity does.
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
							this.hit();
						}
					} else {
						this.hit();
					}
				}
			}
		}
		/**
		 * Any block contact explodes at once, with no timer or shooter check; hit() has already
		 * called func_70106_y when the remaining steps run.
		 */
		@Override public void func_230299_a_(BlockRayTraceResult result) {
			this.hit();
			BlockState blockstate = this.field_70170_p.func_180495_p(result.func_216350_a());
			blockstate.func_215690_a(this.field_70170_p, blockstate, result, this);
			Vector3d vector3d = result.func_216347_e().func_178786_a(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			this.func_213317_d(vector3d);
			// Steps the position back 0.05 along the direction toward the hit point.
			Vector3d vector3d1 = vector3d.func_72432_b().func_186678_a((double) 0.05F);
			this.func_226288_n_(this.func_226277_ct_() - vector3d1.field_72450_a, this.func_226278_cu_() - vector3d1.field_72448_b,
					this.func_226281_cx_() - vector3d1.field_72449_c);
			// Pitch is 1.2 divided by a value in [0.9, 1.1), so roughly 1.09 to 1.33.
			this.func_184185_a(this.func_203050_i(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
			this.field_70254_i = true;
			this.field_70249_b = 7;
			this.func_70243_d(false);
			this.func_213872_b((byte) 0);
			this.func_213865_o(false);
		}
		public void hit() {
			// If the rule starts true, it is switched off for the blast and turned back on
			// afterwards; if it starts false, it stays false.
			if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				tilesDropping = false;
			}
			this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false,
					this.field_70170_p.func_73046_m());
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
					15f, false, Explosion.Mode.BREAK);
			// func_77278_a runs only when func_201670_d is false, while func_77279_a(false) runs
			// either way.
			if (!this.field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			if (tilesDropping) {
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true,
						this.field_70170_p.func_73046_m());
			}
			this.func_70106_y();
		}

		public void explode() {
            Entity target = null;
            // The farthest corner of the ±100 box is about 173 away, so 2000 loses to any
            // candidate and only marks that none was found.
            double distance = 2000;
            List<PlayerEntity> list = field_70170_p.func_175647_a(PlayerEntity.class, new AxisAlignedBB(func_226277_ct_() - 100d, func_226278_cu_() - 100d, func_226281_cx_() - 100d,
            		func_226277_ct_() + 100d, func_226278_cu_() + 100d, func_226281_cx_() + 100d), null);

            for (PlayerEntity player : list) {
				if (player != shooter) {
					double x = player.func_226277_ct_() - func_226277_ct_();
					// Aims at the target's y plus func_70047_e rather than its base y.
					double y = (player.func_226278_cu_() + player.func_70047_e()) - func_226278_cu_();
					double z = player.func_226281_cx_() - func_226281_cx_();
					double magnitude = Math.sqrt(x * x + y * y + z * z);
					if (magnitude < distance) {
						distance = magnitude;
						target = player;
					}
				}
            }

            if (target != null) {
				double x = target.func_226277_ct_() - func_226277_ct_();
				double y = (target.func_226278_cu_() + target.func_70047_e()) - func_226278_cu_();
				double z = target.func_226281_cx_() - func_226281_cx_();
				// Adding 0.01 keeps the division finite when the target shares this point; for an
				// offset of (3, 4, 0), magnitude is 5.01 and the vector passed to func_213293_j is
				// about (0.599, 0.798, 0), just under length 1.
				double magnitude = Math.sqrt(x * x + y * y + z * z) + 0.01;
				x /= magnitude;
				y /= magnitude;
				z /= magnitude;
				func_213293_j(x, y, z);
			} else {
				distance = 2000;
				// Reached only when no player other than the shooter was found; this list may hold
				// any Entity, so only LivingEntity instances are kept, which makes the later cast
				// to LivingEntity hold.
				List<Entity> ents = field_70170_p.func_175674_a(this, new AxisAlignedBB(func_226277_ct_() - 100d, func_226278_cu_() - 100d, func_226281_cx_() - 100d,
	            		func_226277_ct_() + 100d, func_226278_cu_() + 100d, func_226281_cx_() + 100d), null);
	            for (Entity ent : ents) {
	            	if (ent instanceof LivingEntity) {
	            		if (ent != shooter) {
							double x = ent.func_226277_ct_() - func_226277_ct_();
							double y = (ent.func_226278_cu_() + ((LivingEntity) ent).func_70047_e()) - func_226278_cu_();
							double z = ent.func_226281_cx_() - func_226281_cx_();
							double magnitude = Math.sqrt(x * x + y * y + z * z);
							if (magnitude < distance) {
								distance = magnitude;
								target = ent;
							}
						}
					}
				}
	            if (target != null) {
					double x = target.func_226277_ct_() - func_226277_ct_();
					double y = (target.func_226278_cu_() + ((LivingEntity) target).func_70047_e()) - func_226278_cu_();
					double z = target.func_226281_cx_() - func_226281_cx_();
					double magnitude = Math.sqrt(x * x + y * y + z * z) + 0.01;
					x /= magnitude;
					y /= magnitude;
					z /= magnitude;
					func_213293_j(x, y, z);
				}
			}
		}

		/**
		 * The parent tick runs first, so movement and contacts see the old timer and fuse; a
		 * particle is spawned at the current position on every tick.
		 */
		@Override public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			fuse--;
			World world = field_70170_p;
			this.func_234616_v_();
			Entity imediatesourceentity = this;
			if (fuse < 0) {
				explode();
			}
			world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
		}
	}

	/**
	 * Spawns the projectile at the entity's y plus func_70047_e, aims it along func_70040_Z at
	 * speed power * 2 with zero spread, and applies the given damage and knockback. It then adds
	 * the projectile to the world and plays the snowball throw sound at pitch 0.5. The projectile
	 * is returned so the caller can set shooter.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c((Entity) entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, (double) x, (double) y, (double) z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.snowball.throw"))), SoundCategory.PLAYERS, 1F,
				0.5F);
		return entityarrow;
	}
}

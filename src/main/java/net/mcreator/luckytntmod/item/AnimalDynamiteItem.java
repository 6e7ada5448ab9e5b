/*
 * Defines a throwable dynamite item and its projectile, which on contact makes a zero-power
 * explosion and spawns a mix of mobs and animals where it lands. initElements creates the item and
 * hands it, the projectile type and a dispenser behaviour to the mod's registries and the shared
 * dynamite list. Using the item on the server fires a projectile through the static shoot helper,
 * which takes one item unless func_184812_l_ holds for the player. Each tick the projectile counts
 * down a short timer that lets it pass through its own shooter, and it explodes on hitting an
 * entity or once field_70254_i is set.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.AnimalDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.SheepEntity;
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

@LuckytntmodModElements.ModElement.Tag
public class AnimalDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Stays null until initElements assigns it. The projectile's display stack and the dispenser
	 * setup read it, so they depend on initElements having run first.
	 */
	@ObjectHolder("luckytntmod:animal_dynamite")
	public static Item block = null;
	/**
	 * Built once when the class loads: a 0.5 by 0.5 projectile with tracking range 64, update
	 * interval 1 and velocity updates on. The custom client factory routes to the packet
	 * constructor, so clients can rebuild the entity from the spawn packet.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f)).func_206830_a("animal_dynamite_projectile").setRegistryName("animal_dynamite_projectile");
	public AnimalDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 91);
		// Registers the renderer's model handler on the mod event bus when the element is
		// constructed, before initElements runs.
		FMLJavaModLoadingContext.get().getModEventBus().register(new AnimalDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		block = new ItemRanged();
		// Each lambda reads block when it is called rather than now, so the registries get the
		// instance assigned on the line above.
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		// Dispensers holding this item use the shared dynamite behaviour built for it.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("animal_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts the use and returns SUCCESS with the held stack. The throw itself happens
			// later, in onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A long use duration; onUsingTick throws on a use tick and then calls func_184597_cx,
			// so this value is not what paces throws.
			return 72000;
		}
		
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir)
		{
			// Builds the projectile at the given point, aims it along dir with the fixed values 2
			// and 0, and plays the sound at the block containing that point.
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5F);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Only server player entities throw; on the client, and for any other living entity,
			// the tick does nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				{
						// The item's field_77697_d is passed as the Random, with power 1, damage 0
						// and knockback 0. In shoot, power 1 gives speed 2.
						ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
						// Setting shooter lets the hit check in func_213868_a recognise the
						// thrower during the grace ticks.
						entityarrow.shooter = entityLiving;
						if (!((PlayerEntity) entityLiving).func_184812_l_())
							itemstack.func_190918_g(1);
						// Pickup is disallowed, so a projectile that lands cannot be collected
						// back as an item.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
					entity.func_184597_cx();
				}
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Only set by onUsingTick. Projectiles made any other way keep null here, so their hits
		 * always take the second branch of func_213868_a.
		 */
		public Entity shooter;
		/**
		 * Decremented once per tick after the inherited tick runs. If that inherited tick triggers
		 * the hit check, the check sees 2 and then 1, so the shooter can be hit from the third
		 * tick on.
		 */
		public int timer = 2;

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Ignores the packet and uses the static arrow type, matching the client factory
			// registered on that type.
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
			// Uses the NetworkHooks spawn packet so that clients build the entity through the
			// custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}
		
		@Override
		public void func_213868_a(EntityRayTraceResult result)
		{
			// The shooter can only be hit once the short grace timer has run out
			if(result.func_216348_a() == shooter)
			{
				// While timer is above zero, hitting the shooter does nothing, not even the
				// inherited hit handling.
				if(timer <= 0)
				{
					// Both branches behave the same from here: the inherited hit handling runs
					// first, then any entity hit explodes the projectile unless it is a player for
					// whom func_184812_l_ holds.
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if(type == RayTraceResult.Type.ENTITY)
					{
         				EntityRayTraceResult entityRay = (EntityRayTraceResult)result;
                    	Entity localEntity = entityRay.func_216348_a();
                        if(localEntity instanceof PlayerEntity)
                        {
                            if(!((PlayerEntity)localEntity).func_184812_l_())
                            {
                                explode();
                            }
                        }
                        else
                        {
                            explode();
                        }
					}
				}
			}
			else
			{
				// Same handling as the shooter branch, without the timer gate.
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if(type == RayTraceResult.Type.ENTITY)
				{
       				EntityRayTraceResult entityRay = (EntityRayTraceResult)result;
                	Entity localEntity = entityRay.func_216348_a();
                    if(localEntity instanceof PlayerEntity)
                    {
                        if(!((PlayerEntity)localEntity).func_184812_l_())
                        {
                            explode();
                        }
                    }
                    else
                    {
                        explode();
                    }
				}
			}
		}
		
		public void explode()
		{
			// The explosion has size 0 and mode BREAK, and func_77278_a runs before
			// func_77279_a(false).
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
	        explosion.func_77278_a();
	        explosion.func_77279_a(false);
			// The spawning runs only when func_201670_d is false, and the ServerWorld casts inside
			// depend on that. Eleven loops of two each add 22 entities, all placed at the
			// projectile's position.
			if(!field_70170_p.func_201670_d())
			{
				for (int count = 0; count < 2; count++) {
					Entity ent = new VillagerEntity(EntityType.field_200756_av, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new ZombieEntity(EntityType.field_200725_aD, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					((MobEntity)ent).func_213386_a((ServerWorld)field_70170_p, field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new SkeletonEntity(EntityType.field_200741_ag, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					((MobEntity)ent).func_213386_a((ServerWorld)field_70170_p, field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new SpiderEntity(EntityType.field_200748_an, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new SlimeEntity(EntityType.field_200743_ai, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					((MobEntity)ent).func_213386_a((ServerWorld)field_70170_p, field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new CreeperEntity(EntityType.field_200797_k, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new EndermanEntity(EntityType.field_200803_q, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new CowEntity(EntityType.field_200796_j, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new SheepEntity(EntityType.field_200737_ac, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					((MobEntity)ent).func_213386_a((ServerWorld)field_70170_p, field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new PigEntity(EntityType.field_200784_X, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					field_70170_p.func_217376_c(ent);
				}
				for (int count = 0; count < 2; count++) {
					Entity ent = new ChickenEntity(EntityType.field_200795_i, field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					field_70170_p.func_217376_c(ent);
				}
			}
			// Removal happens on both sides, whether or not anything spawned, so each projectile
			// explodes at most once through this method.
			func_70106_y();
		}
		
		@Override
		public void func_70071_h_()
		{	
			// The inherited tick runs before the timer drops, so any hit it triggers sees the
			// older timer value.
			super.func_70071_h_();
			timer--;
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = field_70170_p;
			Entity shootingEntity = func_234616_v_();
			Entity imediatesourceentity = this;
			// Checked every tick. Once field_70254_i is set, the projectile explodes and removes
			// itself on that same tick.
			if(field_70254_i)
				explode();
			// One particle per tick at the current position with zero motion, on whichever side is
			// ticking.
			world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
		}
	}
	
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Spawns at the thrower's eye height: the y position plus func_70047_e.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double) entity.func_70047_e(), entity.func_226281_cx_(), world);
		// Aims along the thrower's func_70040_Z vector with speed power times 2, so power 1 gives
		// 2, and the final argument 0.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2,
				0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b((double) (damage));
		entityarrow.func_70240_a(knockback);
		// The projectile is added to the world here, so callers receive an entity that is already
		// spawned and can still change its fields.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The snowball throw sound plays at the thrower's position, not the projectile's
		// eye-height start, with pitch 0.5 and no excluded player.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1,
				(float) 0.5);
		return entityarrow;
	}
}

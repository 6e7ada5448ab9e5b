/*
 * Registers a throwable dynamite item and its projectile entity, and makes the projectile explode
 * where it lands or hits. initElements creates the ItemRanged, adds it and the entity type to the
 * shared element lists and TNTLists.DYNAMITES, and gives it a dispenser behaviour. On the server,
 * onUsingTick calls the static shoot method, which spawns an ArrowCustomEntity and plays a throw
 * sound. The projectile's tick counts its timer down and calls explode once field_70254_i is set.
 * Entity hits also call explode, unless the hit player passes func_184812_l_.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.Dynamitex20Renderer;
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
public class Dynamitex20Item extends LuckytntmodModElements.ModElement {
	/**
	 * Assigned in initElements; the ObjectHolder annotation also binds it to the
	 * luckytntmod:dynamite_x20 registry entry.
	 */
	@ObjectHolder("luckytntmod:dynamite_x20")
	public static Item block = null;
	
	/**
	 * Projectile type shared by every constructor and by shoot and getDynamite: a 0.5 by 0.5 box,
	 * tracking range 64, update interval 1, and the packet constructor as client factory.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("dynamite_x20_projectile").setRegistryName("dynamite_x20_projectile");
	
	public Dynamitex20Item(LuckytntmodModElements instance) {
		super(instance, 70);
		// Registers the renderer's model handler on the mod event bus as soon as this element is
		// built.
		FMLJavaModLoadingContext.get().getModEventBus().register(new Dynamitex20Renderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Must run first: the list and dispenser registrations below read block right away, and
		// would get null before this line.
		block = new ItemRanged();
		elements.items.add((Supplier<Item>) () -> block);
		
		elements.entities.add(() -> arrow);

		TNTLists.DYNAMITES.add(block);
		
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("dynamite_x20");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			// Only returns SUCCESS with the held stack; the throw itself happens in onUsingTick.
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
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
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new Dynamitex20Item.ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}
		
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Runs only on the server and only for ServerPlayerEntity users, so client ticks spawn
			// nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Power 1F becomes speed 2 inside shoot, the same speed getDynamite uses; damage
				// and knockback are 0 because the harm comes from explode.
				ArrowCustomEntity entityarrow = (ArrowCustomEntity) shoot(world, entity, field_77697_d, 1F, 0, 0);
				// Lets func_213868_a tell hits on the thrower apart from other hits.
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				// Keeps a landed projectile from being picked up as an item.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}
	
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Stays null for projectiles from getDynamite, so a hit entity never matches it there.
		 */
		public Entity shooter;
		/**
		 * Grace period against the thrower. Hit tests run inside super.func_70071_h_ before the
		 * decrement, so they see 2 on the first tick and 1 on the second; only from the third
		 * tick, at 0, can the thrower be hit.
		 */
		public int timer = 2;
		public boolean tilesDropping = true;
		
		/**
		 * Client-side constructor; it ignores the packet and always uses the arrow type.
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
		
		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// Drawn as the dynamite item's stack.
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Hits on the thrower are ignored while timer is above 0. After that they go through
			// the same path as any other hit.
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
	
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
						Entity localEntity = (entityRay.func_216348_a());
						// A hit player for whom func_184812_l_ is true does not set off the
						// explosion; any other entity does.
						if (localEntity instanceof PlayerEntity) {
							if (!((PlayerEntity)localEntity).func_184812_l_())
								explode();
						} else
							explode();
					}
				}
			} else {
				super.func_213868_a(result);
	
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity = (entityRay.func_216348_a());
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity)localEntity).func_184812_l_())
							explode();
					} else
						explode();
				}
			}
		}
		
		// Tile drops are switched off for the explosion and restored afterwards if they were on
		public void explode() {
			if (!(boolean)field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) tilesDropping = false;
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			// Power 10, fire off, BREAK mode, with this entity as the source and its current
			// position as the centre.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 10f, false, Explosion.Mode.BREAK);
			// Only the func_77278_a step is skipped when func_201670_d is true;
			// func_77279_a(false) runs in both cases.
			if (!field_70170_p.func_201670_d())
				explosion.func_77278_a();
			explosion.func_77279_a(false);
			if (tilesDropping)
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
			// Removes the projectile, so each one explodes at most once from this path.
			func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			// Movement and collision run first, so a hit handled there can remove the entity
			// before the checks below.
			super.func_70071_h_();
			
			timer--;

			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();

			World world = field_70170_p;
			Entity imediatesourceentity = this;
			Entity entity = func_234616_v_();
			
			// Once field_70254_i is set, the projectile explodes on that same tick instead of
			// resting.
			if (field_70254_i) {
				explode();
				func_70106_y();
			}
			
			// Emits one particle at the current position on every tick, with zero motion.
			world.func_195594_a(ParticleTypes.field_197601_L, x, y, z, 0, 0, 0);
		}
	}

	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Starts at the thrower's eye height (y plus func_70047_e) and is aimed along
		// func_70040_Z.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double) entity.func_70047_e(), entity.func_226281_cx_(), world);
		// Power is doubled, so the 1F from onUsingTick gives speed 2 with spread 0.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Adds the entity to the world here, unlike getDynamite.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The entity.snowball.throw sound is played at the thrower's feet, not at the spawn point,
		// with values 1F and 0.5F.
		world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1F,
				0.5F);
		return entityarrow;
	}
}

/*
 * Defines the digging dynamite: an item that throws a projectile, and the projectile that cuts a
 * straight tunnel where it lands. Both throwing paths lead to the same entity type, `arrow`. A
 * player's use calls `shoot`, which spawns the projectile. A dispenser calls `getDynamite` through
 * `DynamiteDispenseBehaviour`. `initElements` creates the item and hands the item and the entity
 * type to the shared element lists. When the projectile touches the ground or hits an entity,
 * `explode` sets off a zero-power explosion, clears blocks along its direction vector and then
 * calls `func_70106_y` on itself.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.DiggingDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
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
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class DiggingDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Holds the item; `initElements` assigns it, and the projectile's render stack reads it.
	 */
	@ObjectHolder("luckytntmod:digging_dynamite")
	public static Item block = null;
	/**
	 * One entity type is shared by both throwing paths: a 0.5 by 0.5 hitbox, tracking range 64,
	 * and updates sent every tick; clients build it with the packet constructor.
	 */
	public static final EntityType arrow = (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
			.func_206830_a("digging_dynamite_projectile").setRegistryName("digging_dynamite_projectile");

	public DiggingDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 89);
		// Registers the renderer's model handler on the mod event bus as soon as the element is
		// constructed, before `initElements` runs.
		FMLJavaModLoadingContext.get().getModEventBus().register(new DiggingDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Must run first, because the suppliers, the dynamite list and the dispenser registration
		// below all use this new instance.
		block = new ItemRanged();
		elements.items.add((Supplier<Item>) () -> block);
		elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
		TNTLists.DYNAMITES.add(block);
		// Links the item to a dispenser action that launches the projectile along the dispenser's
		// facing.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("digging_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			// The use only starts here; the throw itself happens in `onUsingTick`.
			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			// The 72000 duration keeps the use going until `onUsingTick` fires.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new DiggingDynamiteItem.ArrowCustomEntity(arrow,x, y, z, world);
			ent.func_70186_c(dir.field_72450_a,dir.field_72448_b,dir.field_72449_c,2, 0);
			world.func_184133_a((PlayerEntity)null, new BlockPos(x,y,z), SoundEvents.field_187797_fA, SoundCategory.MASTER, (float)1, (float)0.5);
			return ent;	
		}
		
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Power 1 is doubled in `shoot`, giving speed 2, the same as a dispensed
				// projectile.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
				entityarrow.shooter = entityLiving;
				// Uses one item from the stack unless `func_184812_l_` returns true for the
				// player.
				if (!((PlayerEntity) entityLiving).func_184812_l_()){
					itemstack.func_190918_g(1);
					}
				// The thrown projectile can never be picked up again.
				entityarrow.field_70251_a = ArrowCustomEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}

		
	}
	
	
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Counts down once per tick after the parent tick runs, so hits on the shooter are ignored
		 * until it reaches zero: 2 becomes 1, then 0, on the second tick.
		 */
		public int timer = 2;

		/**
		 * Client-side constructor used by the custom client factory, with the type fixed to
		 * `arrow`.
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

		public IPacket<?> func_213297_N() {
			// Uses the Forge spawning packet so that clients build the entity through the packet
			// constructor.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// The projectile is drawn as the dynamite item.
			return new ItemStack(block);
		}

		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// The shooter can only be hit once the short spawn timer has run out
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);

					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = result;
						Entity hit = entityRay.func_216348_a();
						// A player hit sets off the explosion unless `func_184812_l_` returns true
						// for that player; any other entity always sets it off.
						if (hit instanceof PlayerEntity) {
							if (!((PlayerEntity) hit).func_184812_l_()) {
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
					Entity hit = entityRay.func_216348_a();
					if (hit instanceof PlayerEntity) {
						if (!((PlayerEntity) hit).func_184812_l_()) {
							explode();
						}
					} else {
						explode();
					}
				}
			}
		}

		public void explode() {
			// Power 0 with `Mode.BREAK`, so the tunnel loop below does the digging, not this
			// blast.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// Both fields are negated before the loop reads `func_70040_Z`, so the tunnel follows
			// the flipped vector.
			this.field_70177_z *= -1;
			this.field_70125_A *= -1;
			
			
			if (!field_70170_p.func_201670_d()) {
				// Dig a tunnel up to 40 blocks along the look direction, skipping blast-resistant blocks
				for (float length = 0; length < 40; length += 0.25) {
					if ((double) field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + this.func_70040_Z().func_82615_a() * length, this.func_226278_cu_() + this.func_70040_Z().func_82617_b() * length,
							this.func_226281_cx_() + this.func_70040_Z().func_82616_c() * length)).func_177230_c().func_149638_a() < 100) {
						Block blockAt = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + this.func_70040_Z().func_82615_a() * length, this.func_226278_cu_() + this.func_70040_Z().func_82617_b() * length,
								this.func_226281_cx_() + this.func_70040_Z().func_82616_c() * length)).func_177230_c();
						// Each block gets its explosion callback with a fresh zero-power explosion
						// before it is replaced by air with flag 3.
						blockAt.func_180652_a(field_70170_p,
								new BlockPos(this.func_226277_ct_() + this.func_70040_Z().func_82615_a() * length, this.func_226278_cu_() + this.func_70040_Z().func_82617_b() * length,
										this.func_226281_cx_() + this.func_70040_Z().func_82616_c() * length),
								new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
						field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + this.func_70040_Z().func_82615_a() * length, this.func_226278_cu_() + this.func_70040_Z().func_82617_b() * length, this.func_226281_cx_() + this.func_70040_Z().func_82616_c() * length),
								Blocks.field_150350_a.func_176223_P(), 3);
					}
				}
			}

			// Runs on both sides, after any digging.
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
			{
				// Explodes once `field_70254_i` is set, which covers landing on a block as well as
				// hitting an entity.
				if (this.field_70254_i) {

					explode();
				}
			}
			// Spawns one particle at the projectile's position every tick.
			world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
		}
	}

	/**
	 * Spawns the projectile at the entity's position, raised by `func_70047_e`, and aims it along
	 * the entity's `func_70040_Z` vector at speed `power * 2`.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double) entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		
		entityarrow.func_70243_d(false);
		// Damage and knockback come from the caller; the item path passes 0 for both.
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);

		// Adds the entity to the world here, unlike `getDynamite`, so callers only configure the
		// returned projectile.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, (float) 1,
				(float) 0.5);
		return entityarrow;
	}

}

/*
 * Adds a throwable dynamite that, when it lands or hits a target that is not in creative mode,
 * floods the ground beneath it with water and releases squid. initElements creates the item and
 * registers it and its projectile type, adds it to the shared dynamite list and gives it a
 * dispenser behaviour. Right-clicking starts use, and the first server use tick calls shoot, which
 * spawns the projectile at the player's eyes; use then stops. Each tick the projectile lowers
 * timer, ignores hits on its shooter until the count runs out, and calls explode when it hits an
 * entity or sticks in a block. explode spawns squid, turns non-rock blocks within radius 15 below
 * into water, then removes the projectile.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.OceanDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.SquidEntity;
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
public class OceanDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Forge fills this with the registered item through the holder annotation, and initElements
	 * also assigns it directly, so the lambdas and the dispenser registration see the new
	 * instance.
	 */
	@ObjectHolder("luckytntmod:ocean_dynamite")
	public static Item block = null;
	/**
	 * Projectile type used by every constructor, by shoot and by getDynamite: a 0.5 by 0.5 box,
	 * tracked within 64 blocks, with motion sent every tick, and built on the client through the
	 * packet constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f)).func_206830_a("ocean_dynamite_projectile").setRegistryName("ocean_dynamite_projectile");

	public OceanDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 92);
		// The renderer handler for this projectile is registered on the mod event bus as soon as
		// the element is constructed.
		FMLJavaModLoadingContext.get().getModEventBus().register(new OceanDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item is created first because the registry lambda, the dynamite list and the
		// dispenser registration below all use this instance.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("ocean_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Marks the hand as in use so onUsingTick runs on the following ticks; the throw
			// happens there, not here.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			// The use duration is far longer than any real hold, because onUsingTick ends the use
			// on its first server tick.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new OceanDynamiteItem.ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0f, 0.0f);
			world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Only the server throws, so the client's use ticks never spawn a second projectile.
			if (world.field_72995_K)
				return;
			if (entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Power 1 becomes a launch speed of 2 in shoot. Damage and knockback are zero, so
				// a hit matters only as the trigger for explode.
				ArrowCustomEntity entityarrow = OceanDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
				// shooter is set after shoot so that func_213868_a can recognise hits on the
				// thrower during the timer grace period.
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				// The projectile can never be picked back up.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				// Ending the use right after the throw limits each right-click to exactly one
				// throw.
				entity.func_184597_cx();
			}
		}
	}

	/**
	 * Spawns the projectile at the shooter's eye height, aimed along its look vector at speed
	 * power*2 with no spread, and plays a low-pitched throw sound at the shooter's feet. The
	 * projectile is made silent and non-critical, and damage and knockback pass straight through.
	 * The spawned entity is returned so the caller can set its shooter and pickup rule.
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
		/**
		 * shooter and timer together decide whether a hit on the thrower counts.
		 */
		public Entity shooter;
		// Ticks during which the shooter cannot trigger the dynamite
		public int timer = 2;

		/**
		 * The client factory uses this constructor; the spawn packet's contents are ignored and
		 * the static arrow type is used instead.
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
			// constructor above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// The projectile is drawn as the dynamite item.
			return new ItemStack(block);
		}

		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult entityHitResult) {
			// While timer is above zero, a hit on the shooter is ignored entirely. After that, and
			// for any other entity, the normal arrow hit runs first, then explode fires unless the
			// target is a creative-mode player. Example: timer starts at 2, so the thrower cannot
			// set it off during the first two ticks of flight.
			if (entityHitResult.func_216348_a() == this.shooter) {
				if (timer <= 0) {
					super.func_213868_a(entityHitResult);
					{
						RayTraceResult.Type type = entityHitResult.func_216346_c();
						if (type == RayTraceResult.Type.ENTITY) {
							EntityRayTraceResult entityRay = entityHitResult;
							Entity localEntity = entityRay.func_216348_a();
							if (localEntity instanceof PlayerEntity) {
								// A creative player still takes the arrow hit but does not set off
								// the dynamite.
								if (!((PlayerEntity) localEntity).func_184812_l_()) {
									explode();
								}
							} else
								explode();
						}
					}
				}
			} else {
				super.func_213868_a(entityHitResult);
				{
					RayTraceResult.Type type = entityHitResult.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = entityHitResult;
						Entity localEntity = entityRay.func_216348_a();
						if (localEntity instanceof PlayerEntity) {
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
								explode();
							}
						} else
							explode();
					}
				}
			}
		}

		public void explode() {
			// A zero-power explosion that breaks nothing itself. It runs so its sound step plays
			// with particles off, and so it can be passed as the cause to each replaced block's
			// explosion callback.
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false,
					Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// A client copy stops here: the blocks below are changed on the server only.
			if (this.field_70170_p.func_201670_d()) {
				this.func_70106_y();
				return;
			}
			if (field_70170_p instanceof ServerWorld) {
				// Four squid spawn at the impact point, on the server only.
				for (int count = 0; count < 4; ++count) {
					Entity squid = new SquidEntity(EntityType.field_200749_ao, this.field_70170_p);
					squid.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					field_70170_p.func_217376_c(squid);
				}
			}
			// Replace weak blocks in a half sphere below the impact with water
			for (int offX = -15; offX < 16; offX++)
				for (int offY = -5; offY < 1; offY++)
					for (int offZ = -15; offZ < 16; offZ++) {
						// Example: offsets (11, 0, 11) give a distance of about 15.56 and are
						// skipped, while (15, 0, 0) gives exactly 15 and is kept. The box holds 31
						// by 6 by 31 = 5766 offsets before this filter.
						double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
						// Blocks with rock material, and blocks with explosion resistance of 100
						// or more, are left in place.
						if (distance <= 15 && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
								.func_185904_a() != Material.field_151576_e && this.field_70170_p
										.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_177230_c()
										.func_149638_a() < 100) {
							Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
									.func_177230_c();
							// The block's explosion callback runs before the block is overwritten
							// with water, using the zero-power explosion created above.
							blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
									explosion);
							this.field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
									Blocks.field_150355_j.func_176223_P());
						}
					}
			// Removal comes last, so the flooding loop still reads the projectile's own position.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			// The parent tick moves the projectile and handles collisions before timer drops, so a
			// hit found in this tick still sees the old timer value.
			super.func_70071_h_();
			timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = (Entity) this.func_234616_v_();
			Entity imediatesourceentity = this;
			// Sticking in a block also sets off the dynamite.
			if (field_70254_i)
				explode();
			// A trail particle is emitted at the current position every tick.
			world.func_195594_a(ParticleTypes.field_218422_X, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}
}

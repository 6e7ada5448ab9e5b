/*
 * Registers a throwable dynamite item and the projectile entity it fires, and gives the projectile
 * its impact effect. A server player using the item fires a projectile from shoot on the first use
 * tick, then use stops. On hitting a block or entity, explode clears a cavity around the impact,
 * fills its shell with one block type, places nests and bees, and then removes the projectile. The
 * static arrow type and block item are shared by the item, the projectile and the registration
 * code, so block must exist before anything reads it.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.stream.IntStream;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.PrimedHoneyTNTEntity;
import net.mcreator.luckytntmod.entity.renderer.HoneyDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.BeehiveBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.BeeEntity;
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
import net.minecraft.util.SharedSeedRandom;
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
import net.minecraft.world.gen.PerlinNoiseGenerator;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Both static fields are read by the nested classes and shoot; block stays null until initElements
 * runs or the ObjectHolder injection fills it.
 */
@LuckytntmodModElements.ModElement.Tag
public class HoneyDynamiteItem extends LuckytntmodModElements.ModElement {
	// Projectile entity type
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5F, 0.5F)).func_206830_a("honey_dynamite_projectile").setRegistryName("honey_dynamite_projectile");
	// Item instance, also injected by the registry
	@ObjectHolder("luckytntmod:honey_dynamite")
	public static Item block = null;

	/**
	 * Registering the renderer's model handler here puts it on the mod event bus when this element
	 * is constructed, before initElements.
	 */
	public HoneyDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 143);
		FMLJavaModLoadingContext.get().getModEventBus().register(new HoneyDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Register the item
		block = new ItemRanged();
		// The suppliers return the field when they are called, so block must be assigned on the
		// line above first.
		elements.items.add(() -> block);
		// Register the projectile entity
		elements.entities.add(() -> arrow);
		// TNTLists.DYNAMITES and the dispenser call both receive the instance just created, so
		// they must run after the assignment.
		TNTLists.DYNAMITES.add(block);
		// Register the dispenser behaviour
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("honey_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts using the item; the projectile is fired from onUsingTick on the server.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// The 72000 duration means use never ends on its own in practice; onUsingTick ends it
			// after the first shot.
			return 72000;
		}

		// Create a projectile heading in the given direction
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			// The projectile gets speed 2.0 with zero spread and a sound at pitch 0.5, but it is
			// returned without being added to the world, so the caller must add it.
			AbstractArrowEntity ent = new ArrowCustomEntity(HoneyDynamiteItem.arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0F, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}

		// Shoot the projectile when right clicking
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Client-side ticks and users that are not server players do nothing, so exactly one
			// projectile is created on the server per use.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// With power 1 the speed passed on is 2, and damage and knockback are both 0.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
				entityarrow.shooter = entityLiving;
				// The stack shrinks by one only when func_184812_l_() is false for the player.
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				// Pickup is disallowed so the thrown dynamite cannot be collected back as an item.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}

	// Custom projectile entity
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Set by onUsingTick; stays null for projectiles made by getDynamite, so their hits are
		 * never treated as hits on the shooter.
		 */
		public Entity shooter;
		/**
		 * Counts down once per tick from 2, so hits on the shooter are ignored during the first
		 * two ticks after launch.
		 */
		public int timer = 2;
		public PerlinNoiseGenerator noise;
		/**
		 * Records whether the drop rule should be turned back on once explode has finished.
		 */
		public boolean tilesDropping = true;

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(HoneyDynamiteItem.arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
			// The generator is only built when world.func_201670_d() is false, and explode reads
			// noise only under the same test.
			if (!world.func_201670_d()) {
				noise = new PerlinNoiseGenerator(new SharedSeedRandom(((ServerWorld) world).func_72905_C()),
						IntStream.rangeClosed(-2, 0));
			}
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
			if (!world.func_201670_d()) {
				noise = new PerlinNoiseGenerator(new SharedSeedRandom(((ServerWorld) world).func_72905_C()),
						IntStream.rangeClosed(-2, 0));
			}
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
			if (!world.func_201670_d()) {
				noise = new PerlinNoiseGenerator(new SharedSeedRandom(((ServerWorld) world).func_72905_C()),
						IntStream.rangeClosed(-2, 0));
			}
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

		public void func_213868_a(EntityRayTraceResult result) {
			if (result.func_216348_a() == this.shooter) {
				// Until timer reaches 0 a hit on the shooter is dropped entirely, so a projectile
				// spawned inside the player does not go off at once.
				if (this.timer <= 0) {
					super.func_213868_a(result);
					Entity entity = result.func_216348_a();
					// A player hit causes an explosion only when func_184812_l_() is false for
					// them, and any other entity always causes one.
					if (entity instanceof PlayerEntity) {
						if (!((PlayerEntity) entity).func_184812_l_())
							explode();
					} else
						explode();
				}
			} else {
				super.func_213868_a(result);
				Entity entity = result.func_216348_a();
				if (entity instanceof PlayerEntity) {
					if (!((PlayerEntity) entity).func_184812_l_())
						explode();
				} else
					explode();
			}
		}

		public void func_230299_a_(BlockRayTraceResult result) {
			super.func_230299_a_(result);
			// Any hit result that is not MISS triggers explode.
			if (result.func_216346_c() != RayTraceResult.Type.MISS) {
				explode();
			}
		}

		public void explode() {
			// Built with size 0 and Mode.NONE; the object is mainly passed to each removed block's
			// callback in the first loop.
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false,
					Explosion.Mode.NONE);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// If the rule is already false, tilesDropping is cleared so the restore at the end
			// leaves it false instead of turning it on.
			if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				tilesDropping = false;
			}
			this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
			// Both loops scan 21 by 31 by 21 offsets, that is 13671 positions around the impact.
			if (!this.field_70170_p.func_201670_d()) {
				// Hollow out a flattened sphere and line its outer shell
				for (int offX = -10; offX <= 10; offX++)
					for (int offY = -15; offY <= 15; offY++)
						for (int offZ = -10; offZ <= 10; offZ++) {
							// Vertical offsets are scaled by 0.666 and up to 1 is added at random,
							// which roughens the edge; at offY 12 the base is sqrt(95.9), about
							// 9.79, so it passes distance 10 only when the random part is below
							// about 0.21.
							double distance = Math.sqrt(offX * offX + offY * offY * 0.666F + offZ * offZ) + Math.random();
							BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ);
							// Blocks returning more than 100 from func_149638_a() are left in
							// place.
							if (distance <= 10 && this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() <= 100) {
								Block block = this.field_70170_p.func_180495_p(pos).func_177230_c();
								block.func_180652_a(this.field_70170_p, pos, explosion);
								this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
							}
							// Only shell cells whose distance is between 8 and 10 and whose
							// material is now Material.field_151579_a get the lining block, so
							// cells that kept their block are not overwritten.
							if (distance <= 10 && distance >= 8 && this.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151579_a)
								this.field_70170_p.func_180501_a(pos, Blocks.field_226908_md_.func_176223_P(), 3);
						}
				// Cover the shell floor, then place nests and bees
				for (int offX = -10; offX <= 10; offX++)
					for (int offY = -15; offY <= 15; offY++)
						for (int offZ = -10; offZ <= 10; offZ++) {
							double distance = Math.sqrt(offX * offX + offY * offY * 0.666F + offZ * offZ) + Math.random();
							BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ);
							if (distance <= 10 && distance >= 8) {
								boolean slimeFound = false;
								// Walks the column down from the projectile's height to y 0 and
								// acts on the first lining block that has Material.field_151579_a
								// above it and is not a fluid block.
								for (int y = (int) this.func_226278_cu_(); y >= 0; y--)
									if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, y, this.func_226281_cx_() + offZ)).func_177230_c() == Blocks.field_226908_md_)
										if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, y + 1, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151579_a)
											if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, y, this.func_226281_cx_() + offZ))
													.func_177230_c() instanceof FlowingFluidBlock))
												if (!slimeFound) {
													// The noise is sampled at the scan position's x and
													// z, so neighbouring columns tend to agree on
													// whether their top block is replaced.
													if (noise.func_215464_a(pos.func_177958_n(), pos.func_177952_p(), true) >= 0)
														this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, y, this.func_226281_cx_() + offZ), Blocks.field_226907_mc_.func_176223_P(), 3);
													// Set even when the noise test fails, so each column
													// scan replaces at most one block.
													slimeFound = true;
												}
							}
							// Nests go in the band between 7 and 8, with a 10 percent chance per
							// valid cell, a random horizontal facing and an integer from 0 to 4
							// from (int)(Math.random() * 5).
							if (distance <= 8 && distance >= 7)
								if (PrimedHoneyTNTEntity.CustomEntity.isValidPosition(this.field_70170_p, pos))
									if (Math.random() < 0.1F)
										this.field_70170_p.func_180501_a(pos,
												Blocks.field_226905_ma_.func_176223_P().func_206870_a(BeehiveBlock.field_226872_b_, PrimedHoneyTNTEntity.CustomEntity.getRandomHorizontalDirection())
														.func_206870_a(BeehiveBlock.field_226873_c_, (int) (Math.random() * 5)),
												3);
							// Bees appear outside 10 or inside 6 with chance 0.00125 each; over
							// all 13671 cells that is about 17 bees on average if every cell
							// qualified.
							if ((distance >= 10 || distance <= 6) && Math.random() < 0.00125F) {
								BeeEntity ent = new BeeEntity(EntityType.field_226289_e_, this.field_70170_p);
								ent.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
								ent.func_213386_a((ServerWorld) this.field_70170_p, this.field_70170_p.func_175649_E(pos), SpawnReason.MOB_SUMMONED, null, null);
								this.field_70170_p.func_217376_c(ent);
							}
						}
			}
			// Runs after both loops so blocks removed during the carve are handled with the rule
			// set to false.
			if (tilesDropping)
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Decremented after the parent tick, so the shooter check above sees 1 on the first
			// tick and 0 from the second onward.
			this.timer--;
			this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}

	// Basic method for shooting the projectile
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// The projectile starts at the shooter's position raised by func_70047_e().
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		// Aims along the shooter's func_70040_Z() vector with speed power times 2 and zero spread.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Unlike getDynamite, this adds the projectile to the world itself before playing the
		// throw sound.
		world.func_217376_c(entityarrow);
		world.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}

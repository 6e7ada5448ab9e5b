/*
 * Defines a throwable multiplying dynamite and its two projectile kinds. A throw, or a dispenser
 * via getDynamite, starts a level-0 ArrowCustomEntity. When its fuse runs out, or it hits an
 * entity, explode spawns four copies one level higher. At level 2 it spawns four
 * ArrowCustomEntity2 instead, so one throw ends in 64 of them. Each of those explodes with
 * strength 4 on hitting an entity or once it has stuck in a block. The static arrow and arrow2
 * types are shared by every spawn, and initElements must run before block is used.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.MultiplyingDynamite2Renderer;
import net.mcreator.luckytntmod.entity.renderer.MultiplyingDynamiteRenderer;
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
public class MultiplyingDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:multiplying_dynamite")
	public static Item block = null;
	/**
	 * Built once when the class loads: a 0.5 by 0.5 misc entity with tracking range 64, update
	 * interval 1 and velocity updates on; the client factory uses the packet constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("multiplying_dynamite_projectile").setRegistryName("multiplying_dynamite_projectile"));
	public static final EntityType arrow2 = (EntityType.Builder.<ArrowCustomEntity2>func_220322_a(ArrowCustomEntity2::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity2::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("multiplying_dynamite_projectile2").setRegistryName("multiplying_dynamite_projectile2"));
	public MultiplyingDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 131);
		// Registers the model handlers of both renderers on the mod event bus, one per projectile
		// type.
		FMLJavaModLoadingContext.get().getModEventBus().register(new MultiplyingDynamiteRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new MultiplyingDynamite2Renderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// block has to be assigned first, since the item supplier, TNTLists and the dispenser
		// behaviour below all read it.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		elements.entities.add(() -> arrow2);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	/**
	 * Throws the dynamite when used: func_77659_a starts the use and onUsingTick does the throw on
	 * the server.
	 */
	public static class ItemRanged extends AbstractArrowItem {
		
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("multiplying_dynamite");
		}
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			// Returns SUCCESS with the stack still in the hand; nothing is consumed here.
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}
		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A long use duration of 72000, so the use does not end by itself before onUsingTick
			// has thrown.
			return 72000;
		}
		@Override
		public AbstractArrowEntity getDynamite(World world, double x,double y,double z, Vector3d dir) {
			AbstractArrowEntity ent = new MultiplyingDynamiteItem.ArrowCustomEntity(MultiplyingDynamiteItem.arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, (float) 1, (float) 0.5);
			return ent;
		}
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Only server players throw, so a client never spawns a second copy.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Power 1 gives speed 2 in shoot, with damage 0 and knockback 0.
				MultiplyingDynamiteItem.ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
				// shoot has already added the projectile to the world; setting shooter now enables
				// the two-tick grace against hitting the thrower.
				entityarrow.shooter = entityLiving;
				// One dynamite is used up unless func_184812_l_ is true for the player.
				if (!((PlayerEntity)entityLiving).func_184812_l_()) {
					itemstack.func_190918_g(1);
				}
				// A thrown dynamite can never be picked up again.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}
	/**
	 * Splitting dynamite: levels 0 and 1 split into four copies, level 2 into four
	 * ArrowCustomEntity2.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Set only by onUsingTick; stays null for children and dispensed dynamites, so those hit
		 * anyone at once.
		 */
		public Entity shooter;
		public int level;
		/**
		 * Counts down once per tick; explode fires on the tick it reaches exactly 0, that is 20
		 * ticks after spawning.
		 */
		public int fuse = 20;
		/**
		 * Ticks during which the shooter cannot be hit; it reaches 0 after two ticks.
		 */
		public int timer = 2;
		
		public boolean tilesDropping = true;
		/**
		 * Client-side constructor from the spawn packet; it ignores the packet and always uses the
		 * arrow type.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(MultiplyingDynamiteItem.arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawn packet so the client builds the entity through the custom client
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// Drawn as the dynamite item stack.
			return new ItemStack(block);
		}
		@Override
		protected ItemStack func_184550_j() {
			return null;
		}
		public void setLevel(int level) {
			this.level = level;
		}
		
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Entity hits are handled only up to level 2; at higher levels they are ignored.
			if (level<=2) {
				// the thrower is only hit once the short grace timer has run out
				if (result.func_216348_a()==this.shooter) {
					if(timer <=0) {
						// The base hit logic runs before explode; creative players are still hit
						// but never set it off.
						super.func_213868_a(result);
						RayTraceResult.Type type = result.func_216346_c();
						if (type == RayTraceResult.Type.ENTITY) {
							EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
							Entity localEntity = entityRay.func_216348_a();
							if (localEntity instanceof PlayerEntity) {
								if (!((PlayerEntity) localEntity).func_184812_l_()) {
									this.explode();
								}
							} else {
								this.explode();
							}
						}
					}
				}else{
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
						Entity localEntity = entityRay.func_216348_a();
						if (localEntity instanceof PlayerEntity) {
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
								this.explode();
							}
						} else {
							this.explode();
						}
					}
				}
			}
		}
		@Override
		public void func_230299_a_(BlockRayTraceResult result) {
			// Above level 2 a block hit explodes at once; otherwise the dynamite sticks and waits
			// for its fuse.
			if(level>2) {
				this.explode();
			}
			// Motion becomes the offset to the hit point, and the position is pulled back 0.05
			// along it; a hit 2 ahead on x gives motion (2, 0, 0) and a position 0.05 behind the
			// current one in x.
			Vector3d hitOffset = result.func_216347_e().func_178786_a(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			this.func_213317_d(hitOffset);
			Vector3d pushVec = hitOffset.func_72432_b().func_186678_a(0.05F);
		    this.func_226288_n_(this.func_226277_ct_() - pushVec.field_72450_a, this.func_226278_cu_() - pushVec.field_72448_b, this.func_226281_cx_() - pushVec.field_72449_c);
			
			// Sets the stuck flag. This class ignores it for exploding; ArrowCustomEntity2
			// explodes on it.
			this.field_70254_i = true;
			this.field_70249_b = 7;
			this.func_70243_d(false);
			this.func_213872_b((byte) 0);
			this.func_213869_a(SoundEvents.field_187731_t);
			this.func_213865_o(false);
		}

		// splits into four copies; the third generation spawns the exploding dynamites
		public void explode() {
			if(level < 2) {
				// Children get the raised level; e.g. level 1 becomes 2, so its four children
				// split into ArrowCustomEntity2 next time.
				this.level = this.level +1;
				for (int i = 0; i < 4; i++) {
					ArrowCustomEntity ent = new MultiplyingDynamiteItem.ArrowCustomEntity(MultiplyingDynamiteItem.arrow, this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_(), this.field_70170_p);
					// Each child keeps the parent's motion, with x and z each shifted by
					// random()*0.5 - random()*0.5, a range of -0.5 to 0.5; the vertical motion is
					// unchanged.
					ent.func_213293_j(this.func_213322_ci().func_82615_a() + Math.random() * 0.5D - Math.random() * 0.5D, this.func_213322_ci().func_82617_b(),
							this.func_213322_ci().func_82616_c() + Math.random() * 0.5D - Math.random() * 0.5D);
					ent.setLevel(this.level);
					// Each child starts with its own fuse of 20, a timer of 2 and no shooter.
					this.field_70170_p.func_217376_c(ent);
				}
				// The parent is removed only when func_201670_d is false.
				if (!this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
				}
				// Needed because level was just raised; a level-1 parent now at 2 would otherwise
				// also spawn ArrowCustomEntity2 below.
				return;
			}
			if(level == 2){
				for (int i = 0; i < 4; i++) {
					MultiplyingDynamiteItem.ArrowCustomEntity2 ent = new MultiplyingDynamiteItem.ArrowCustomEntity2(MultiplyingDynamiteItem.arrow2, this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_(), this.field_70170_p);
					ent.func_213293_j(this.func_213322_ci().func_82615_a() + Math.random() * 0.5D - Math.random() * 0.5D, this.func_213322_ci().func_82617_b(),
							this.func_213322_ci().func_82616_c() + Math.random() * 0.5D - Math.random() * 0.5D);
					this.field_70170_p.func_217376_c(ent);
				}
				if (!this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
				}
			}
		}
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Both counters keep falling past zero, so the fuse check below is true on one tick
			// only.
			timer--;
			fuse--;
			if (level<=2) {
				// Adds 0.07 upward to the motion each tick at levels up to 2; over a 20-tick fuse
				// that is 1.4 in total.
				this.func_213293_j(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b() + 0.07, this.func_213322_ci().func_82616_c());
			}
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity sourceentity = this.func_234616_v_();
			Entity imediatesourceentity = this;


			if (this.fuse == 0&&level<=2) {
				explode();
			}

			// Leaves a trail of particles every tick.
			world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}
	/**
	 * The final explosive stage, spawned only by a level-2 ArrowCustomEntity; it has no level or
	 * fuse.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity2 extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Nothing in this file assigns it, so the shooter check below compares against null.
		 */
		public Entity shooter;
		public int timer = 2;
		public boolean tilesDropping = true;
		public ArrowCustomEntity2(FMLPlayMessages.SpawnEntity packet, World world) {
			super(MultiplyingDynamiteItem.arrow2, world);
		}

		public ArrowCustomEntity2(EntityType<? extends ArrowCustomEntity2> type, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, world);
		}

		public ArrowCustomEntity2(EntityType<? extends ArrowCustomEntity2> type, double x, double y, double z, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, x, y, z, world);
		}

		public ArrowCustomEntity2(EntityType<? extends ArrowCustomEntity2> type, LivingEntity entity, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}
		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_230299_a_(BlockRayTraceResult result) {
			// Same sticking step as ArrowCustomEntity; the stuck flag it sets makes the next tick
			// call explode.
			Vector3d hitOffset = result.func_216347_e().func_178786_a(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			this.func_213317_d(hitOffset);
			Vector3d pushVec = hitOffset.func_72432_b().func_186678_a(0.05F);
		    this.func_226288_n_(this.func_226277_ct_() - pushVec.field_72450_a, this.func_226278_cu_() - pushVec.field_72448_b, this.func_226281_cx_() - pushVec.field_72449_c);
			
			this.field_70254_i = true;
			this.field_70249_b = 7;
			this.func_70243_d(false);
			this.func_213872_b((byte) 0);
			this.func_213869_a(SoundEvents.field_187731_t);
			this.func_213865_o(false);
		}
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Apart from the missing level check, this matches ArrowCustomEntity: creative players
			// are hit without exploding it.
			if (result.func_216348_a()==this.shooter) {
				if(timer <=0) {
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
						Entity localEntity = entityRay.func_216348_a();
						if (localEntity instanceof PlayerEntity) {
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
								this.explode();
							}
						} else {
							this.explode();
						}
					}
				}
			}else{
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity = entityRay.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
							this.explode();
						}
					} else {
						this.explode();
					}
				}
			}
		}

		// block drops are switched off for this explosion and restored afterwards if they were on
		public void explode() {
			// tilesDropping records whether the rule was already off, so that it is not switched
			// on afterwards.
			if(!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()){tilesDropping=false;}
			this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			// Strength 4 with fire off, in BREAK mode, with this entity as the exploder.
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4, false, Explosion.Mode.BREAK);
			if (!this.field_70170_p.func_201670_d()) {
				// The first explosion step runs only when func_201670_d is false, while
				// func_77279_a(false) below runs on both sides.
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			// The rule is restored only after the explosion has finished; restoring it earlier
			// would let its blocks drop.
			if(tilesDropping){this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());}
			// The entity is removed wherever explode ran, so it cannot explode twice.
			this.func_70106_y();
			return;
		}
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity sourceentity = this.func_234616_v_();
			Entity imediatesourceentity = this;


			// Checked after super.func_70071_h_, so a block hit in this tick explodes in this same
			// tick.
			if (this.field_70254_i){
				explode();
			}

			world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}

	/**
	 * Spawns a level-0 dynamite at the entity's eye height, aimed along its look vector at speed
	 * power * 2 with no spread, adds it to the world and returns it.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The snowball throw sound plays at the thrower's feet with pitch 0.5, heard by every
		// player near it.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1,
				0.5f);
		return entityarrow;
	}

}

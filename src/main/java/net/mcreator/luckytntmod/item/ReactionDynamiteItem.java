/*
 * Adds a throwable dynamite whose projectile, once its inherited field_70254_i flag turns true,
 * keeps carving random spheres of blocks around itself for a fixed fuse before it removes itself.
 * The mod element registers the item, the projectile entity type, a dispenser behaviour and a
 * model handler. Holding the item in use makes onUsingTick call the static shoot helper, which
 * spawns an ArrowCustomEntity on the server. That entity's per-tick update counts down a fuse and
 * calls explode. Explode blasts every two or three ticks, using the nextTNT countdown as shared
 * state between ticks.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.ReactionDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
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
public class ReactionDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:reaction_dynamite")
	public static Item block = null;
	/**
	 * Registers the renderer's model handler on the mod event bus as soon as the element is built,
	 * so it is in place before models load.
	 */
	public ReactionDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 95);
        FMLJavaModLoadingContext.get().getModEventBus().register(new ReactionDynamiteRenderer.ModelRegisterHandler());
	}
    /**
     * Built once when the class loads and shared by every projectile. Tracking range 64 with an
     * update interval of 1 sends position and velocity to clients every tick. The custom client
     * factory lets the client build the entity from the spawn packet that func_213297_N returns.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
	.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
	.setCustomClientFactory(ArrowCustomEntity::new)
	.func_220321_a(0.5f, 0.5f)).func_206830_a("reaction_dynamite_projectile")
	.setRegistryName("reaction_dynamite_projectile");

	@Override
	public void initElements() {
		// The @ObjectHolder field is also assigned directly here, so the item and dispenser code
		// below can use it before registry injection.
		block = new ItemRanged();
		elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        // The same instance goes into the shared dynamite list and gets the dispenser behaviour,
        // so all three refer to the one registered item.
        TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			// Stacks up to 64 and is listed in the dynamites creative tab.
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("reaction_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts the use and reports SUCCESS, so the throwing happens in onUsingTick rather
			// than here.
			entity.func_184598_c(hand);
	        return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
	    }

	    @Override
	    public UseAction func_77661_b(ItemStack itemstack) {
	    	return UseAction.NONE;
	    }

		@Override
	    public int func_77626_a(ItemStack itemstack) {
	        // A use duration of 72000 ticks keeps the item in use long enough for onUsingTick to
	        // run.
	        return 72000;
	    }

        /**
         * Builds a projectile from an explicit position and direction with speed 2 and no spread,
         * and plays its sound at pitch 0.5. No shooter is set, so on a hit the shooter comparison
         * fails and the else branch runs.
         */
        @Override
        public AbstractArrowEntity getDynamite(World worldIn, double x, double y, double z, Vector3d vec3d)
		{
			ArrowCustomEntity ent = new ArrowCustomEntity(arrow, x, y, z, worldIn);
			ent.func_70186_c(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 2, 0);
	        worldIn.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5F);
	        return ent;
	    }

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Only the server spawns the projectile; clients get it through the spawn packet.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Power 1.0 becomes speed 2 in shoot, with zero damage and zero knockback.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.0F, 0, 0);
				entityarrow.shooter = entityLiving;
				// Players for whom func_184812_l_() is true keep the stack; all others lose one
				// item per throw.
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				// The thrown dynamite can never be picked back up as an item.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
    }

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		
		/**
		 * Set only by onUsingTick. It decides whether a hit counts as hitting the thrower.
		 */
		public Entity shooter;
		/**
		 * Counts down once per tick. The thrower can be hit once this reaches 0, which is the
		 * third tick's update.
		 */
		public int timer = 2;
		/**
		 * Number of ticks the blasting lasts. It only counts down after startExplode is set.
		 */
		public int fuse = 60;
		/**
		 * Latches true and is never reset, so blasting continues even if the inherited flag that
		 * set it clears later.
		 */
		public boolean startExplode = false;
		/**
		 * Ticks left until the next blast. Starting at 0 makes the first explode call blast at
		 * once.
		 */
		public int nextTNT = 0;

        /**
         * Client-side constructor used by the custom client factory. It ignores the packet
         * contents and takes the shared type.
         */
        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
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
			if (result.func_216348_a() == shooter) {
				// the thrower is only hit once the short grace period has passed
				if (timer <= 0) {
					Entity ent = result.func_216348_a();
					ent.func_70097_a(DamageSource.func_76353_a(this, shooter), 0);
					this.func_213293_j(0, 0, 0);
				}
			} else {
				Entity ent = result.func_216348_a();
				ent.func_70097_a(DamageSource.func_76353_a(this, shooter), 0);
				this.func_213293_j(0, 0, 0);
			}

		}

		// Every few ticks clears a random sphere of blocks somewhere near the dynamite
		public void explode() {
			// Blasting is skipped in a world where func_201670_d() is true, and while the
			// dynamite's own block is a FlowingFluidBlock. In both cases nextTNT is not
			// decremented, so the countdown pauses while the fuse keeps running in the tick
			// method.
			if (!field_70170_p.func_201670_d() && !(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
				if (nextTNT == 0) {
					// The centre is offset randomly from the dynamite by up to ±15 on x and z and
					// ±5 on y, since each axis is the difference of two random values.
					double x = Math.random() * 15 - Math.random() * 15;
					double y = Math.random() * 5 - Math.random() * 5;
					double z = Math.random() * 15 - Math.random() * 15;
					// The radius falls in [3, 7). The loops step by 1 from -size while below size,
					// so for size 4.5 the offsets are -4.5, -3.5 … 3.5, which is nine per axis.
					double size = 3 + Math.random() * 4;
					for (double offX = -size; offX < size; offX++) {
						for (double offY = -size; offY < size; offY++) {
							for (double offZ = -size; offZ < size; offZ++) {
								// Subtracting up to 2 at random from the true distance keeps some
								// cells just outside the radius, which roughens the edge of the
								// sphere.
								double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ) - Math.random() * 2;
								// Only blocks whose func_149638_a() value is below 100 are
								// cleared; all others in the sphere are left in place.
								if (distance < size && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x + offX, this.func_226278_cu_() + y + offY, this.func_226281_cx_() + z + offZ)).func_177230_c().func_149638_a() < 100) {
									Block block = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x + offX, this.func_226278_cu_() + y + offY, this.func_226281_cx_() + z + offZ)).func_177230_c();
									// The block's own hook is called with a zero-size BREAK
									// explosion before the block is replaced with air using flag
									// 3.
									block.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + x + offX, this.func_226278_cu_() + y + offY, this.func_226281_cx_() + z + offZ),
											new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
									field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x + offX, this.func_226278_cu_() + y + offY, this.func_226281_cx_() + z + offZ),
											Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
					// A zero-size explosion at the sphere centre is run through both of its steps
					// after the blocks are already cleared.
					Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z, 0, false,
							Explosion.Mode.BREAK);
					explosion.func_77278_a();
					explosion.func_77279_a(false);
					// The loop runs 100 times with four colours, giving 400 particles spread
					// within about ±size of the centre. The ServerWorld cast relies on the check
					// at the top of the method.
					for (int i = 0; i < 100; i++) {
						((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.37f, 1, 1, 1), this.func_226277_ct_() + x + Math.random() * size - Math.random() * size, this.func_226278_cu_() + y + Math.random() * size - Math.random() * size, this.func_226281_cx_() + z + Math.random() * size - Math.random() * size, 1, 0, 0, 0, 0);
						((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.59f, 1, 0, 1), this.func_226277_ct_() + x + Math.random() * size - Math.random() * size, this.func_226278_cu_() + y + Math.random() * size - Math.random() * size, this.func_226281_cx_() + z + Math.random() * size - Math.random() * size, 1, 0, 0, 0, 0);
						((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.11f, 0.26f, 0.11f, 1), this.func_226277_ct_() + x + Math.random() * size - Math.random() * size, this.func_226278_cu_() + y + Math.random() * size - Math.random() * size, this.func_226281_cx_() + z + Math.random() * size - Math.random() * size, 1, 0, 0, 0, 0);
						((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.16f, 0.42f, 0.15f, 1), this.func_226277_ct_() + x + Math.random() * size - Math.random() * size, this.func_226278_cu_() + y + Math.random() * size - Math.random() * size, this.func_226281_cx_() + z + Math.random() * size - Math.random() * size, 1, 0, 0, 0, 0);
					}
					// 2 + round(random) gives 2 or 3. The decrement below runs in the same call,
					// so the next blast comes after 2 or 3 ticks. For example: 3 becomes 2, then
					// 1, then 0, and the blast fires three ticks later.
					nextTNT = (int) (2 + Math.round(Math.random()));
				}
				nextTNT--;
			}
		}

        @Override
        public void func_70071_h_() {
        	// The inherited movement and collision run first, so the flag checked below reflects
        	// this tick's movement.
        	super.func_70071_h_();
			timer--;
			double posX = this.func_226277_ct_();
			double posY = this.func_226278_cu_();
			double posZ = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity projectileSource = this.func_234616_v_();
			Entity imediatesourceentity = this;
			// Once the inherited flag is true, startExplode latches true.
			if (this.field_70254_i)
				startExplode = true;
			if (startExplode) {
				// Fuse is decremented before explode, so exactly 60 explode calls happen. The
				// equality check below then fires once, when the fuse reaches 0.
				fuse--;
				explode();
			}
			if (fuse == 0) {
				this.func_70106_y();
			}
			// Each colour has its own 15% chance per tick to spawn a particle within ±0.5 of the
			// dynamite, so trail particles appear at random intervals.
			if (Math.random() < 0.15)
				{world.func_195594_a(new RedstoneParticleData(0.37f, 1, 1, 1), this.func_226277_ct_() + Math.random() * 0.5 - Math.random() * 0.5, this.func_226278_cu_() + Math.random() * 0.5 - Math.random() * 0.5, this.func_226281_cx_() + Math.random() * 0.5 - Math.random() * 0.5, 0, 0, 0);}
			if (Math.random() < 0.15)
				{world.func_195594_a(new RedstoneParticleData(0.59f, 1, 0, 1), this.func_226277_ct_() + Math.random() * 0.5 - Math.random() * 0.5, this.func_226278_cu_() + Math.random() * 0.5 - Math.random() * 0.5, this.func_226281_cx_() + Math.random() * 0.5 - Math.random() * 0.5, 0, 0, 0);}
			if (Math.random() < 0.15)
				{world.func_195594_a(new RedstoneParticleData(0.11f, 0.26f, 0.11f, 1), this.func_226277_ct_() + Math.random() * 0.5 - Math.random() * 0.5, this.func_226278_cu_() + Math.random() * 0.5 - Math.random() * 0.5, this.func_226281_cx_() + Math.random() * 0.5 - Math.random() * 0.5, 0, 0, 0);}
			if (Math.random() < 0.15)
				{world.func_195594_a(new RedstoneParticleData(0.16f, 0.42f, 0.15f, 1), this.func_226277_ct_() + Math.random() * 0.5 - Math.random() * 0.5, this.func_226278_cu_() + Math.random() * 0.5 - Math.random() * 0.5, this.func_226281_cx_() + Math.random() * 0.5 - Math.random() * 0.5, 0, 0, 0);}
        }
    }
	/**
	 * Spawns the projectile at the thrower's x and z, with y raised by func_70047_e(). It is aimed
	 * along the func_70040_Z() vector at speed power × 2 with no spread. It applies the given
	 * damage and knockback, adds the entity to the world and plays the throw sound at pitch 0.5.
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
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}

/*
 * Defines a throwable nuclear dynamite item and the projectile entity it launches, and registers
 * both through the mod element lifecycle. Holding the item down fires one projectile via the
 * static shoot helper, which costs one item unless the player flag func_184812_l_ is set. The
 * projectile explodes when it hits a non-shooter entity or when field_70254_i is set; a shooter
 * hit only counts once the timer has run out. Its explode method damages and pushes nearby
 * entities, carves a crater, scatters nuclear waste and clears some blocks before removing the
 * projectile.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.block.NuclearWasteBlock;
import net.mcreator.luckytntmod.entity.renderer.NuclearDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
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
import net.minecraft.util.math.AxisAlignedBB;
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
public class NuclearDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:nuclear_dynamite")
	public static Item block = null;
	/**
	 * Projectile type shared by every constructor and by shoot: a 0.5 by 0.5 hitbox, tracking
	 * range 64, update interval 1, with clients building the entity from the spawn packet
	 * constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("nuclear_dynamite_projectile")
					.setRegistryName("nuclear_dynamite_projectile");
	/**
	 * Also registers the renderer's model handler on the mod event bus, so the renderer is set up
	 * as soon as this element is constructed.
	 */
	public NuclearDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 76);
		FMLJavaModLoadingContext.get().getModEventBus().register(new NuclearDynamiteRenderer.ModelRegisterHandler());
	}

	/**
	 * Order matters: block must be assigned before the suppliers, the DYNAMITES list and the
	 * dispenser behaviour capture it.
	 */
	@Override
	public void initElements() {
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	/**
	 * Item side of the dynamite; getDynamite is the hook the parent class uses to build a
	 * projectile at a given point and direction.
	 */
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("nuclear_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		/**
		 * Returns 72000 for every stack, so a use that is not ended early can keep producing ticks
		 * for a long time.
		 */
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Builds the projectile at x, y, z, passes dir's components with 2f and 0 to func_70186_c,
		 * and plays a sound at that block; unlike shoot, it does not spawn the entity, so the
		 * caller must.
		 */
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x,y,z,world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA,
					SoundCategory.MASTER, (float) 1, (float) 0.5);
			return ent;
		}
		/**
		 * Runs only on the server and only for server players, and fires once per use because the
		 * use is ended with func_184597_cx right after the throw.
		 */
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// power 1, damage 0 and knockback 0: the harm comes from explode, not from the
				// arrow hit itself.
				final ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
				entityarrow.shooter = entityLiving;
					if (!((PlayerEntity) entityLiving).func_184812_l_())
						itemstack.func_190918_g(1);
				// Pickup is disallowed, so a landed dynamite cannot be collected back as an item.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}
	/**
	 * Projectile that counts down a short grace timer, leaves a particle trail every tick and
	 * triggers the explosion logic.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Decremented once per tick from 2, so the shooter cannot set off their own dynamite
		 * during roughly the first two ticks after launch.
		 */
		public int timer = 2;
		public int baseDamage = 150;
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
				World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		protected ItemStack func_184550_j() {
			return null;
		}
		/**
		 * Both branches run the same hit logic; the shooter branch only adds the timer gate. A hit
		 * player is spared only when func_184812_l_ is true, while any other entity always
		 * triggers explode.
		 */
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if(result.func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
					RayTraceResult.Type type = ((RayTraceResult) result).func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = ((EntityRayTraceResult) result);
						Entity localEntity = entityRay.func_216348_a();
						if(localEntity instanceof PlayerEntity) {
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
					            explode();
							}
						}else {
							explode();
						}
					}
				}
			}else {
				super.func_213868_a(result);
				RayTraceResult.Type type = ((RayTraceResult) result).func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = ((EntityRayTraceResult) result);
					Entity localEntity = entityRay.func_216348_a();
					if(localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
				            explode();
						}
					}else {
						explode();
					}
				}
			}
		}
		/**
		 * Builds a size 0 Explosion in BREAK mode, used both as the damage source and as the
		 * argument to each removed block's func_180652_a, then applies custom damage, knockback
		 * and terrain changes.
		 */
		public void explode() {
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			List<Entity> entityList = this.field_70170_p.func_72839_b(this,
					new AxisAlignedBB(this.func_226277_ct_() - 30, this.func_226278_cu_() - 20, this.func_226281_cx_() - 30,
							this.func_226277_ct_() + 30, this.func_226278_cu_() + 20, this.func_226281_cx_() + 30
						));
				for (int i = 0; i < entityList.size(); i++){
					Entity localEntity = (Entity) entityList.get(i);
					// x, y, z are the offset from the blast to the entity; the +1 on both sides of
					// y cancels, so y is the plain vertical offset.
					double x = localEntity.func_226277_ct_() - this.func_226277_ct_();
					double y = localEntity.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1);
					double z = localEntity.func_226281_cx_() - this.func_226281_cx_();
					double magnitude = Math.sqrt(Math.pow(x, 2)+Math.pow(y, 2)+Math.pow(z, 2))+0.1f;
					// This is the true straight-line distance, used for damage falloff and for
					// scaling knockback.
					double distance = Math.sqrt(Math.abs((this.func_226277_ct_()-localEntity.func_226277_ct_())*(this.func_226277_ct_()-localEntity.func_226277_ct_())+(this.func_226278_cu_()-localEntity.func_226278_cu_())*(this.func_226278_cu_()-localEntity.func_226278_cu_())+(this.func_226281_cx_()-localEntity.func_226281_cx_())*(this.func_226281_cx_()-localEntity.func_226281_cx_())))+0.1f;
					// Falloff example with baseDamage 150: at distance 8.1 the damage is round(150
					// / (8.1 / 4 + 1)) = round(49.6) = 50; at 0.1 it is round(150 / 1.025) = 146.
					double damageToDeal = Math.round(baseDamage/(distance/4+1));
						// Sampled once per block step along the offset: for magnitude 8.1, j runs
						// 1 to 8 at fractions j/8.1, and each non-air sample adds 2, so one wall
						// gives reducer 3 and 50 damage becomes about 16.7.
						double reducer = 1;
						// every non-air block between the blast and the entity weakens damage and knockback
						for (int j=1;j<magnitude;j++ ) {
							if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (x * j / magnitude), this.func_226278_cu_() + (y * j / magnitude), this.func_226281_cx_() + (z * j / magnitude))).func_185904_a() != Material.field_151579_a) {
								reducer = reducer + 2;
							}
						}
						// Dividing by reducer never reaches zero because it starts at 1, and abs
						// keeps the amount positive.
						localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float)  Math.abs(damageToDeal/reducer));
						if(localEntity instanceof PlayerEntity) {
							// The two && checks bind first and the result is ORed with the third,
							// so a false field_75100_b alone is enough to push a player.
							if (!((PlayerEntity) localEntity).func_184812_l_() && !((PlayerEntity) localEntity).func_175149_v() || !((PlayerEntity) localEntity).field_71075_bZ.field_75100_b){
								localEntity.func_213317_d(new Vector3d(3 * (x / distance)/reducer, 3 * (y / distance)/reducer, 3 * (z / distance)/reducer));
							}
						}else {
							localEntity.func_213317_d(new Vector3d(3 * (x / distance)/reducer, 3 * (y / distance)/reducer, 3 * (z / distance)/reducer));
						}
					}
					
				// Terrain is changed only when func_201670_d is false and the projectile is not
				// inside a FlowingFluidBlock, so a blast in fluid still damages entities but
				// leaves blocks untouched.
				if (!this.field_70170_p.func_201670_d()) {
					if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
				// carve the crater below the impact point
				for (int offX = -25; offX < 26; offX++) {
					// Scans 51 by 35 by 51 offsets, shifted 3 blocks down from the projectile.
					for (int offY = -17; offY < 18; offY++) {
						for (int offZ = -25; offZ < 26; offZ++) {
							// Crater depth profile: at the centre height is 7.5 * (1 + 1 - 0) = 15
							// minus up to 1.5 of noise; at offX 25, offZ 0 it is 7.5 * (2 * cos(1)
							// - 1) = about 0.6, which the noise can push below zero, leaving a
							// ragged edge.
							double radialTerm = -Math.sqrt(0.04F * offX * 0.04F * offX + 0.04F * offZ * 0.04F * offZ);
							double height = 7.5D * (Math.cos(0.04F * (offX - offZ)) + Math.cos(0.04F * (offX + offZ)) + radialTerm) - Math.random() * 1.5D;
								  // A block is removed when |offY| is within the rounded height,
								  // height is positive and its func_149638_a value is under 200;
								  // func_180652_a runs on it before it is replaced with the
								  // Blocks.field_150350_a state.
								  if(!(Math.abs(offY) > Math.round(Math.abs(height))) && height > 0.0D && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY - 3, this.func_226281_cx_()+ offZ)).func_177230_c().func_149638_a() < 200.0F)
									{Block blockAt=this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY - 3, this.func_226281_cx_()+ offZ)).func_177230_c();
										blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY - 3, this.func_226281_cx_()+ offZ), explosion);
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY - 3, this.func_226281_cx_()+ offZ), Blocks.field_150350_a.func_176223_P(), 3);}
								  }}}
				// scatter nuclear waste on exposed surfaces and strip leaves around the blast
				for (int offX = -50;offX<51;offX++){
					// Offsets span 101 by 41 by 101, but waste is only tried within radius 30, on
					// about one in five positions.
					for (int offY = -20;offY<21;offY++){
						for (int offZ = -50;offZ<51;offZ++){
							double radius = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
							if (Math.random() < 0.2f && radius<30){
								this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY, this.func_226281_cx_()+ offZ)).func_177230_c();
								
								// Waste goes one block above a position that passes
								// Block.func_220064_c, and only when the block above has one of
								// the six listed materials, so it lands on top of surfaces.
								if (Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY, this.func_226281_cx_()+ offZ)) 
										&&(((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY+1, this.func_226281_cx_()+ offZ))).func_185904_a() == Material.field_151579_a)
												|| ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY+1, this.func_226281_cx_()+ offZ))).func_185904_a() == Material.field_151585_k)
												|| ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY+1, this.func_226281_cx_()+ offZ))).func_185904_a() == Material.field_151582_l)
												|| ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY+1, this.func_226281_cx_()+ offZ))).func_185904_a() == Material.field_242934_h)
												|| ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY+1, this.func_226281_cx_()+ offZ))).func_185904_a() == Material.field_151581_o)
												|| ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY+1, this.func_226281_cx_()+ offZ))).func_185904_a() == Material.field_151597_y))){
									this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY+1, this.func_226281_cx_()+ offZ), NuclearWasteBlock.block.func_176223_P(), 3);
								}
							}
							// Independent of the random waste step, every block of material
							// field_151584_j within radius 50 is cleared; since offY only spans 20
							// each way, the vertical reach is 20 blocks.
							if (radius<50 && ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY, this.func_226281_cx_()+ offZ))).func_185904_a() == Material.field_151584_j)) {
								this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_()+ offX, this.func_226278_cu_()+ offY, this.func_226281_cx_()+ offZ), Blocks.field_150350_a.func_176223_P(), 3);
							}
					}}}
				}}
				// Removed after the terrain pass, including when the fluid or func_201670_d checks
				// skipped it.
				this.func_70106_y();
		}
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Counted before the field_70254_i check, so the grace period runs the same whether or
			// not the projectile has landed.
			timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
				World world = this.field_70170_p;
				this.func_234616_v_();
				Entity imediatesourceentity = this;
				// Landing triggers explode each tick this flag is set; explode already calls
				// func_70106_y, and the second call here repeats it.
				if (this.field_70254_i) {
					explode();
					this.func_70106_y();
				}
		            // Spawns a redstone particle with colour values 0.9, 1, 0 and scale 1 at the
		            // projectile's position every tick.
		            world.func_195594_a(new RedstoneParticleData(0.9f,1f,0f,1f), x,y,z, 0,0,0);
}
}
/**
 * Spawns the projectile at the thrower's position raised by func_70047_e, aimed along func_70040_Z
 * with speed argument power * 2, adds it to the world and plays the snowball throw sound at the
 * thrower; the random argument is not read.
 */
public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(),  entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2,(float)0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, (float) 1, (float) 0.5);
		return entityarrow;
	}
}

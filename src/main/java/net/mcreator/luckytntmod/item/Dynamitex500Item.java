/*
 * Defines a throwable dynamite item and the projectile entity it fires. Using the item on the
 * server spawns one projectile through shoot, takes one item from the stack unless func_184812_l_
 * is true, and blocks pickup. The projectile explodes when it lands or hits an entity other than
 * its thrower during a two-tick grace period. An explosion deals its own distance-scaled,
 * block-shielded damage and knockback, then carves a cosine-shaped crater. The static fields block
 * and arrow are shared by the item, the entity and shoot.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.Dynamitex500Renderer;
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
import net.minecraft.particles.ParticleTypes;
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
public class Dynamitex500Item extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:dynamite_x500")
	public static Item block = null;
	/**
	 * Projectile type of size 0.5 by 0.5, tracked within 64 blocks and updated every tick. Clients
	 * build it through the packet constructor of ArrowCustomEntity.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("dynamite_x500_projectile").setRegistryName("dynamite_x500_projectile"));

	public Dynamitex500Item(LuckytntmodModElements instance) {
		super(instance, 72);
		// Registers the renderer's model handler on the mod event bus when this element is
		// constructed.
		FMLJavaModLoadingContext.get().getModEventBus().register(new Dynamitex500Renderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item must exist before the lambdas below run, because they return the static field
		// rather than a fresh instance.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
        // Gives dispensers a behaviour for this item, built by DynamiteDispenseBehaviour.
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			// Sets the creative tab to DynamitesItemGroup and passes 64 to the properties.
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("dynamite_x500");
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
			return 72000;
		}
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent =  new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, (float) 0);
			world.func_184133_a((PlayerEntity)null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, (float) 1, (float) 0.5);
			return ent;
		}
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Runs only on the server and only for server players, so clients never spawn a
			// duplicate projectile.
			if(!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity)entityLiving;
				entity.func_226277_ct_(); entity.func_226278_cu_(); entity.func_226281_cx_();

				// A power of 1.0 makes shoot launch at speed 2, with zero damage and zero
				// knockback.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.0F, 0, 0);
	            // Setting shooter lets the entity-hit handler ignore the thrower during the first
	            // ticks.
	            entityarrow.shooter = entityLiving;
				if(!((PlayerEntity)entityLiving).func_184812_l_()) itemstack.func_190918_g(1);
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}
	@OnlyIn(value= Dist.CLIENT, _interface=IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
    	public Entity shooter;
    	/**
    	 * Grace counter, decremented each tick. After two ticks it reaches 0 and the thrower can
    	 * be hit.
    	 */
    	public int timer = 2;
    	/**
    	 * Damage at the centre before distance falloff and block shielding are applied in explode.
    	 */
    	public int baseDamage = 300;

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
    		// A hit on the thrower is ignored entirely while timer is still positive, so a freshly
    		// thrown stick does not blow up in the thrower's hand.
    		if(result.func_216348_a() == shooter) {
		      // the thrower is only hit once the short grace timer has run out
		      if(timer <= 0) {
		         super.func_213868_a(result);
	
		         RayTraceResult rayResult = result;
		         RayTraceResult.Type type = rayResult.func_216346_c();
		         if(type == RayTraceResult.Type.ENTITY) {
			          EntityRayTraceResult entityRay = (EntityRayTraceResult)rayResult;
			          Entity localEntity = entityRay.func_216348_a();
			          // A player target triggers the explosion only if func_184812_l_ is false;
			          // any other entity always triggers it.
			          if(localEntity instanceof PlayerEntity) {
				          if(!((PlayerEntity)localEntity).func_184812_l_())
						         explode();
			          } else {
					          explode(); 
			          }
		         }
		      }
    		} else {
		      super.func_213868_a(result);

		      RayTraceResult rayResult = result;
		      RayTraceResult.Type type = rayResult.func_216346_c();
		      if(type == RayTraceResult.Type.ENTITY) {
			      EntityRayTraceResult entityRay = (EntityRayTraceResult)rayResult;
			      Entity localEntity = entityRay.func_216348_a();
			      if(localEntity instanceof PlayerEntity) {
				        if(!((PlayerEntity)localEntity).func_184812_l_()) 
						         explode();
			      } else {
					       explode(); 
			      }
		      }
    		}
    	}
        public void explode() {
        	// A power-0 explosion is made and run through both of its phases. The damage,
        	// knockback and crater below are computed separately, with this explosion used as the
        	// damage source.
        	Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
        	explosion.func_77278_a();
			explosion.func_77279_a(false);
        	// Gathers every entity except this one within 65 blocks horizontally and 45 blocks
        	// vertically.
        	List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(func_226277_ct_() - 65, func_226278_cu_() - 45, func_226281_cx_() - 65, func_226277_ct_() + 65, func_226278_cu_() + 45, func_226281_cx_() + 65));
			for(int i = 0; i < entityList.size(); i++) {
				Entity localEntity = entityList.get(i);
				double x = localEntity.func_226277_ct_()-this.func_226277_ct_();
				// The vertical offset is raised by 2 in total, which tilts knockback upward.
				double y = (localEntity.func_226278_cu_()+1)-this.func_226278_cu_()+1;
				double z = localEntity.func_226281_cx_()-this.func_226281_cx_();
				double magnitude = (double)Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.1f;
				double distance = (double)Math.sqrt(Math.abs((this.func_226277_ct_()-localEntity.func_226277_ct_())
						*(this.func_226277_ct_()-localEntity.func_226277_ct_())+
						(this.func_226278_cu_()-localEntity.func_226278_cu_())
						*(this.func_226278_cu_()-localEntity.func_226278_cu_())+
						(this.func_226281_cx_()-localEntity.func_226281_cx_())
						*(this.func_226281_cx_()-localEntity.func_226281_cx_()))) + 0.1f;
				// Falloff formula: for an entity 8 blocks away, distance is 8.1, so the damage is
				// round(300 / (8.1 / 4 + 1)) = round(99.2) = 99.
				double damageToDeal = Math.round(baseDamage/(distance/4 + 1));
				double reducer = 1;
				// every non-air block between the explosion and the entity weakens damage and knockback
				for(int j = 1; j < magnitude; j++) {
		           if(field_70170_p.func_180495_p(new BlockPos((double)this.func_226277_ct_()+(x*j/magnitude), (double)this.func_226278_cu_()+(y*j/magnitude), (double)this.func_226281_cx_()+(z*j/magnitude))).func_185904_a() != Material.field_151579_a) {
		              reducer += 2;
		           }
				}
				localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(damageToDeal/reducer));
				if(localEntity instanceof PlayerEntity) {
					// Because && binds tighter than ||, a player is knocked back when both flag
					// checks are false or when field_75100_b is false.
					if(!((PlayerEntity) localEntity).func_184812_l_() && !((PlayerEntity) localEntity).func_175149_v() || !((PlayerEntity)localEntity).field_71075_bZ.field_75100_b) {
						// Knockback points away from the centre. It is the offset over distance,
						// times 2, divided by reducer.
						localEntity.func_213317_d(new Vector3d((double)(x/distance)*2/reducer, (double)(y/distance)*2/reducer, (double)(z/distance)*2/reducer));
					}
				} else localEntity.func_213317_d(new Vector3d((double)(x/distance)*2/reducer, (double)(y/distance)*2/reducer, (double)(z/distance)*2/reducer));
			}
			// Block removal runs only when func_201670_d() is false. It is also skipped entirely
			// when the centre block is a FlowingFluidBlock.
			if(!field_70170_p.func_201670_d()) {
				if(!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// Scans a 90 by 50 by 90 box that is shifted 3 blocks down.
					for(int offX = -45; offX < 45; offX++) {
						for(int offY = -25; offY < 25; offY++) {
							for(int offZ = -45; offZ < 45; offZ++) {
								double distance = (double)-Math.sqrt(0.025F*offX*0.025F*offX+0.025F*offZ*0.025F*offZ);
								// Crater depth profile. At the centre the value is 25 minus up to
								// 1.5, so nearly every offY from -25 to 24 is cleared. At offX =
								// 40, offZ = 0 it is 12.5 × (2cos(1) − 1) ≈ 1.0 minus the random
								// term, so at most one layer around offY = 0 goes.
								double functionResult = 12.5*(Math.cos(0.025F*(offX-offZ))+Math.cos(0.025F*(offX+offZ))+distance)-Math.random()*1.5;
								// Only blocks whose func_149638_a value is below 200 are removed.
								// A non-positive result removes nothing in that column.
								if(Math.abs(offY) <= Math.round(Math.abs(functionResult)) && functionResult > 0) if(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY-3, func_226281_cx_()+offZ)).func_177230_c().func_149638_a() < 200) {
									Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY-3, func_226281_cx_()+offZ)).func_177230_c();
									// The block gets its explosion callback before it is replaced,
									// and the replacement uses flag 3.
									blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3, func_226281_cx_() + offZ), explosion);
									field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY - 3, func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
				}
			}
        	// Removes the projectile after every explosion, whatever was destroyed.
        	func_70106_y();
        }
        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
     		// The counter keeps decreasing past zero; only the check timer <= 0 matters.
     		timer--;
			func_226277_ct_();
			func_226278_cu_();
			func_226281_cx_();
			World world = field_70170_p;
			func_234616_v_();
			Entity imediatesourceentity = this;
            // Landing, signalled by field_70254_i, triggers the same explosion as an entity hit.
            if(this.field_70254_i) {
        		explode();
    			func_70106_y();    	
            }
            // Emits one particle at the current position every tick as a visible trail.
            world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
        }
    }
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Spawns at the entity's x and z, with y raised by func_70047_e(), and aims along the
		// vector from func_70040_Z.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		// Speed is power times 2, with zero spread.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// The projectile is added to the world before the sound plays; the caller still receives
		// it to set shooter and pickup status.
		world.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// Plays the entity.snowball.throw sound at the thrower's feet, at volume 1 and pitch
			// 0.5.
			world.func_184148_a((PlayerEntity)null, x, y, z,
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
					SoundCategory.PLAYERS, (float) 1, (float) 0.5);
		}
		return entityarrow;
	}
}

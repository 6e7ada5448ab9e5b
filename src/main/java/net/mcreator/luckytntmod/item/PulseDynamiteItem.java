/*
 * Adds a dynamite item that, once used, throws a projectile which sets off a growing series of
 * block-breaking blasts. Right-clicking starts using the item. On the server, onUsingTick then
 * spawns the projectile through shoot, takes one item unless the player is in creative mode, and
 * ends the use. The projectile counts up its fuse every tick and calls explode() once the fuse
 * passes 95. It halts at 100 and removes itself after 300. Every fourth tick it draws a particle
 * sphere around itself.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.PulseDynamiteRenderer;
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
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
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
public class PulseDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Forge fills this field from the registry, but initElements also assigns it directly so the
	 * lambdas and lists below see the same instance.
	 */
	@ObjectHolder("luckytntmod:pulse_dynamite")
	public static Item block = null;

	/**
	 * A 0.5 by 0.5 projectile type that sends position updates every tick within 64 blocks. On the
	 * client it is built through the packet constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f)).func_206830_a("pulse_dynamite_projectile").setRegistryName("pulse_dynamite_projectile");

	public PulseDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 134);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PulseDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item must be created before the suppliers and lists below, because they all capture
		// this one instance.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		// Registers a dispense behaviour built from this item, so dispensers do not treat it like
		// a plain item.
		DispenserBlock.func_199774_a(block,
				DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("pulse_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
				// Starting the use is what makes onUsingTick run; the throw itself happens there.
				player.func_184598_c(hand);
				return new ActionResult<ItemStack>(ActionResultType.SUCCESS, player.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}
		
	    /**
	     * This long duration never runs out in practice, because onUsingTick stops the use on the
	     * first server tick.
	     */
	    public int func_77626_a(ItemStack itemstack)
	    {
	        return 72000;
	    }

		@Override
		public AbstractArrowEntity getDynamite(World worldIn, double clickedX, double clickedY, double clickedZ, Vector3d vector3d) {	
			   // The projectile starts at the given point, flies along vector3d at speed 2 with no
			   // spread, and a sound plays at that block.
			   AbstractArrowEntity ent = new ArrowCustomEntity(arrow,clickedX,clickedY,clickedZ,worldIn);
			   ent.func_70186_c(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c, 2f, 0);
			    worldIn.func_184133_a(null, new BlockPos(clickedX,clickedY,clickedZ),SoundEvents.field_187797_fA, SoundCategory.MASTER, 1,0.5f);

			   return ent;
		}
		
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Spawning and taking an item happen only on the server, which keeps the client from
			// creating a second projectile.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
	
				// With power 1, shoot launches the projectile at speed 2 along the player's look
				// direction.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
				entityarrow.shooter = entityLiving;
	
				if (!entity.func_184812_l_()) {
					itemstack.func_190918_g(1);
				}
				// The projectile can never be picked up again.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				
				// Ending the use right away keeps each right-click to one throw.
				entity.func_184597_cx();
	
			}
		}
			
	}

		@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
		public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

			/**
			 * Set by onUsingTick.
			 */
			public Entity shooter;
			
			public int timer = 2;
			/**
			 * Counts ticks since spawn and drives every timed step in the tick method and in
			 * explode().
			 */
			public int fuse = 0;
			/**
			 * Explosion radius for the next pulse. It starts at 0 and grows by 1.25 after each
			 * pulse.
			 */
			public float strength = 0f;
			/**
			 * Records whether the drop rule was on before the pulse turned it off. Once it is
			 * false, the rule is left off.
			 */
			public boolean tilesDropping = true;
			
			public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
				super(arrow, world);
			}

			public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World worldIn) {
				super((EntityType<? extends AbstractArrowEntity>) type, worldIn);
			}

			public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World worldIn) {
				super((EntityType<? extends AbstractArrowEntity>) type, x, y, z, worldIn);
			}

			public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity living, World worldIn) {
				super((EntityType<? extends AbstractArrowEntity>) type, living, worldIn);
			}

			@Override
			public IPacket<?> func_213297_N() {
				// Forge's spawn packet lets the client rebuild this custom entity through the
				// client factory.
				return NetworkHooks.getEntitySpawningPacket(this);
			}

			@OnlyIn(Dist.CLIENT)
			public ItemStack func_184543_l() {
				return new ItemStack(block);
			}

			@Override
			protected ItemStack func_184550_j() {
				// Returns no stack, since pickup is disallowed.
				return null;
			}

			/**
			 * Hitting an entity does nothing, so the projectile neither hurts the entity nor stops
			 * on it.
			 */
			@Override
			public void func_213868_a(EntityRayTraceResult result) {
			}
			
			public void explode()
			{
				// Called only while fuse > 95, so pulses fire at fuse 100, 120, …, 300. That is 11
				// pulses, with strengths 0, 1.25, 2.5 and so on up to 12.5.
				if(fuse % 20 == 0)
				{
					// blocks broken by the pulse drop nothing; the doTileDrops rule is restored afterwards if it was on
					if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
						tilesDropping = false;
					field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false,field_70170_p.func_73046_m());
					Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(),  func_226278_cu_(), func_226281_cx_(), strength, false,  Explosion.Mode.BREAK);
					  // Block and entity effects are worked out only on the logical server. The
					  // second step below runs on both sides.
					  if (!field_70170_p.func_201670_d())
						explosion.func_77278_a();
					explosion.func_77279_a(false);
					if(tilesDropping)
						field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true,field_70170_p.func_73046_m());
					// The strength rises after the blast, so the first pulse, at fuse 100, has
					// strength 0.
					strength += 1.25;
				}
			}
			@Override
			public void func_70071_h_() {
				super.func_70071_h_();
				timer--;
				fuse++;
				double x = func_226277_ct_();
				double y = func_226278_cu_();
				double z = func_226281_cx_();
				World world = field_70170_p;
				Entity entity = func_234616_v_();
				Entity imediatesourceentity = this;
				
				// explode() filters this further, firing only on multiples of 20.
				if(fuse > 95)
					explode();
				// From fuse 100 onward, velocity is zeroed every tick, so the projectile hovers at
				// the spot where the first pulse fired.
				if(fuse >=100)
					func_213293_j(0, 0, 0);
				// The check runs after the pulse at fuse 300, so that last pulse still happens
				// before removal at 301.
				if(fuse > 300)
					func_70106_y();
				
				   // There are 30 steps of 12° by 30 steps of 6°, which gives 900 particles on a
				   // sphere of radius 0.5, with z as the polar axis.
				   if (fuse % 4 == 0)
					   for(double angle = 0; angle < 360;angle+=12)
							   for(double angle2 = 0; angle2 < 180;angle2+=6)
							   world.func_195594_a(new RedstoneParticleData(0.4f, 0.4f, 1f, 0.5f), func_226277_ct_() + 0.5 * Math.cos(Math.toRadians(angle)) * Math.sin(Math.toRadians(angle2)), func_226278_cu_() + 0.5 * Math.sin(Math.toRadians(angle)) * Math.sin(Math.toRadians(angle2)), func_226281_cx_() + 0.5 * Math.cos(Math.toRadians(angle2)), 0, 0 ,0);

				  }
		}
		
		  public static ArrowCustomEntity shoot(World world,Entity entity, Random random, float power, double damage, int knockback) {
			   // Spawns at the shooter's eye height, so the throw starts from the view point, not
			   // the feet.
			   ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow,entity.func_226277_ct_(),entity.func_226278_cu_() + entity.func_70047_e(),entity.func_226281_cx_(),world);
			    // The speed is twice power, with zero spread.
			    entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
			    entityarrow.func_174810_b(true);
			    entityarrow.func_70243_d(false);
			    entityarrow.func_70239_b(damage);
			    entityarrow.func_70240_a(knockback);
			    // The entity is added to the world here, so callers get an entity that is already
			    // live.
			    world.func_217376_c(entityarrow);
			    double x = entity.func_226277_ct_();
			    double y = entity.func_226278_cu_();
			    double z = entity.func_226281_cx_();
			    // The throw sound plays at the shooter's feet at half pitch.
			    world.func_184148_a((PlayerEntity)null, x, y, z,(SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1, 0.5f);
			    return entityarrow;
			  }
		  
}

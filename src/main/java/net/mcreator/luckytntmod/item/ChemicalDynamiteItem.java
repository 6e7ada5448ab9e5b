/*
 * Defines a throwable chemical dynamite item and the short-lived projectile it fires. The
 * projectile carves out low-resistance blocks around itself on every tick until it lands or burns
 * out. Right-clicking starts an item use, and the first server-side using tick calls the static
 * shoot helper, which spawns the projectile at eye height along the player's look. initElements
 * builds the item and registers the item, the entity type, a dispenser behaviour and the dynamite
 * list entry. The projectile then runs its own tick loop: it counts down its fuse, digs with
 * explode(), and emits dust particles.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.ChemicalDynamiteRenderer;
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
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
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
public class ChemicalDynamiteItem extends LuckytntmodModElements.ModElement {
   /**
    * Filled in by initElements and also bound by Forge to the registered
    * "luckytntmod:chemical_dynamite" item; it stays null until one of these has run.
    */
   @ObjectHolder("luckytntmod:chemical_dynamite")
   public static Item block = null;
   /**
    * Small 0.5 x 0.5 projectile type, tracked within 64 blocks and synced every tick. Its custom
    * client factory builds client copies through the packet constructor of ArrowCustomEntity.
    */
   public static final EntityType arrow = (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("chemical_dynamite_projectile").setRegistryName("chemical_dynamite_projectile");
   /**
    * Registers the renderer's model handler on the mod event bus when this element is constructed.
    */
   public ChemicalDynamiteItem(LuckytntmodModElements instance) {
   	super(instance, 94);
   	FMLJavaModLoadingContext.get().getModEventBus().register(new ChemicalDynamiteRenderer.ModelRegisterHandler());
   }
   /**
    * Order matters: block must be assigned before the suppliers are queried and before it is added
    * to TNTLists.DYNAMITES and the dispenser table.
    */
   @Override
   public void initElements() {
   	block = new ItemRanged();
   	elements.items.add((Supplier<Item>) () -> block);
   	elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
   	TNTLists.DYNAMITES.add(block);
      DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
   }
	/**
	 * The chemical dynamite item: stacks to 64 and sits in the dynamites creative tab.
	 */
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
         super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("chemical_dynamite");
		}
   	/**
   	 * Right-click only starts using the item; the throw itself happens in onUsingTick.
   	 */
   	@Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
    	entity.func_184598_c(hand);
    	return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
    }
    @Override
    public UseAction func_77661_b(ItemStack itemstack) {
        return UseAction.NONE;
    }
    /**
     * A very long use duration (72000 ticks), so the use does not end on its own before
     * onUsingTick stops it.
     */
    @Override
    public int func_77626_a(ItemStack itemstack) {
        return 72000;
    }
    /**
     * Builds a projectile at x, y, z heading along dir at speed 2 with no spread, and plays a
     * sound at that block. The entity is returned without being added to the world here.
     */
    @Override
    public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
    	ArrowCustomEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
		ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
		
		world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1f, 0.5f);
		return ent;
	}
    /**
     * Runs only on the server and only for players. It throws one projectile, costs one item
     * unless the player is in creative mode, and then stops the active use, so each right-click
     * yields a single throw.
     */
    @Override
    public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
        World world = entityLiving.field_70170_p;
        if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
        	ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
			double x = entityLiving.func_226277_ct_();
			double y = entityLiving.func_226278_cu_();
			double z = entityLiving.func_226281_cx_();
			
			ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0D, 0);
            entityarrow.shooter = entityLiving;
            
            if (!((PlayerEntity)entityLiving).func_184812_l_()) {
            	itemstack.func_190918_g(1);
            }
            
            // The thrown dynamite can never be picked back up as an item.
            entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
            entity.func_184597_cx();
        }
    }
    }

   /**
    * The flying dynamite. It renders as the chemical dynamite item stack and ignores entity hits.
    */
   @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
   public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
   	public Entity shooter;
   	public int timer = 2;
   	/**
   	 * Ticks left before the projectile removes itself; 60 ticks is 3 seconds at the normal 20
   	 * ticks per second.
   	 */
   	public int fuse = 60;
          /**
           * Used by the client factory; the spawn packet's data is not read, and the registered
           * type is used directly.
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

          /**
           * Forge's spawning packet is required so that the custom client factory runs on clients.
           */
          public IPacket<?> func_213297_N() {
              return NetworkHooks.getEntitySpawningPacket(this);
          }

          @OnlyIn(Dist.CLIENT)
          public ItemStack func_184543_l() {
              return new ItemStack(ChemicalDynamiteItem.block);
          }

          protected ItemStack func_184550_j() {
              return null;
          }

          /**
           * Left empty, so striking a mob neither harms it nor stops the projectile.
           */
          @Override
          public void func_213868_a(EntityRayTraceResult result) {
          }

          // Removes non-fluid blocks with low blast resistance in a rough sphere around the projectile
          public void explode() {
          if (!field_70170_p.func_201670_d() && !(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
 		 	for(int offX = -3; offX < 4; offX++){
      				for(int offY = -3; offY < 4; offY++){
      					for(int offZ = -3; offZ < 4; offZ++){
      						double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
      						// The radius is randomised per block. At distance 3 or less a block is
      						// almost always taken. (2,2,2), at about 3.46, is taken only when the
      						// random roll exceeds 0.46. (3,3,0), at about 4.24, is never taken.
      						// Blocks with blast resistance of 100 or more are kept.
      						if (distance < 3 + Math.random() && field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 100f){
      							Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
                                 // The block's explosion-destroy hook gets a zero-power breaking
                                 // explosion as context before the block is replaced with air.
                                 // Flag 3 notifies neighbours and sends the change to clients.
                                 blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
                                 field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
      						}
      					}
      				}
      			}
      		} 		 	
      	}
          /**
           * explode() is called on every tick, so the projectile tunnels along its whole flight
           * path rather than blasting once.
           */
          @Override
         public void func_70071_h_() {
          	super.func_70071_h_();
          	timer--;

             fuse--;
          	double x = func_226277_ct_();
      		double y = func_226278_cu_();
      		double z = func_226281_cx_();
      		World world = field_70170_p;
      		Entity entity = this.func_234616_v_();
      		Entity imediatesourceentity = this;
      		// Removal happens once it sticks in a block or the fuse reaches exactly 0. The rest of
      		// this tick, including one more explode(), still runs.
      		if(field_70254_i)
              {
                  func_70106_y();
              }
          	if(fuse == 0) func_70106_y();
          	this.explode();
              // Four differently coloured dust particles are spawned at the projectile's position
              // each tick.
              world.func_195594_a(new RedstoneParticleData((float) 0.1, 1, 0.6f, 1), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
              world.func_195594_a(new RedstoneParticleData(0.6f, 0.8f, 0.4f, 1), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);

              world.func_195594_a(new RedstoneParticleData(0.8f, 1, 0.8f, 1), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);

              world.func_195594_a(new RedstoneParticleData((float) 0.1, 1, 0.2f, 1), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);

              
          }
      }

       /**
        * Spawns the projectile at the thrower's eye height and adds it to the world. Speed is
        * power times 2, so power 1 gives 2. It is silent, not critical, and carries the given
        * damage and knockback.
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
           // Plays the registry's snowball-throw sound at the thrower's feet with pitch 0.5, heard
           // by all nearby players.
           world.func_184148_a(
                   (PlayerEntity)null,
                   x,
                   (double)y,
                   z,
                   (SoundEvent)ForgeRegistries.SOUND_EVENTS
                           .getValue(new ResourceLocation("entity.snowball.throw")),
                   SoundCategory.PLAYERS, 1, 0.5f);

           return entityarrow;
       }
}

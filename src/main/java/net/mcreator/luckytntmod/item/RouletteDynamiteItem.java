/*
 * Registers a throwable dynamite item and its projectile entity, adds the item to the shared
 * dynamite list and gives it a dispenser behaviour. Right-clicking starts using the item. The
 * first using tick on the server throws a projectile through shoot, consumes one item outside
 * creative mode and ends the use. The projectile explodes when it lands in the ground, or when it
 * hits an entity that is not a creative-mode player. explode then rolls a random number to choose
 * between a strength-0 blast and a strength-4 blast that breaks blocks without dropping them.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.RouletteDynamiteRenderer;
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
public class RouletteDynamiteItem extends LuckytntmodModElements.ModElement {
   @ObjectHolder("luckytntmod:roulette_dynamite")
   public static Item block = null;
   /**
    * Entity type for the thrown projectile: 0.5 by 0.5 in size, tracked up to 64 blocks away and
    * synced every tick with velocity updates. The client builds its copy through the packet
    * constructor given as the custom client factory.
    */
   public static final EntityType arrow = (EntityType)EntityType.Builder.<RouletteDynamiteItem.ArrowCustomEntity>func_220322_a(RouletteDynamiteItem.ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(RouletteDynamiteItem.ArrowCustomEntity::new).func_220321_a(0.5F, 0.5F).func_206830_a("roulette_dynamite_projectile").setRegistryName("roulette_dynamite_projectile");

   public RouletteDynamiteItem(LuckytntmodModElements instance) {
      super(instance, 128);
      // Besides registering the element, puts the projectile's renderer model handler on the mod
      // event bus so it takes part in mod loading events.
      FMLJavaModLoadingContext.get().getModEventBus().register(new RouletteDynamiteRenderer.ModelRegisterHandler());
   }

   @Override
   public void initElements() {
      // The supplier lambdas below read the static field when they are called, not when they are
      // created, so they return this instance only if called after this assignment.
      block = new RouletteDynamiteItem.ItemRanged();
      this.elements.items.add(() -> {
         return block;
      });
      this.elements.entities.add(() -> {
         return arrow;
      });
      TNTLists.DYNAMITES.add(block);
      // Maps the item to the shared dynamite dispenser behaviour, so a dispenser holding it uses
      // that behaviour.
      DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
   }

   /**
    * Item side of the dynamite, stacking to 64 in the dynamites tab. It extends AbstractArrowItem
    * so it can supply a ready projectile through getDynamite.
    */
   public static class ItemRanged extends AbstractArrowItem {
      public ItemRanged() {
         super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
         this.setRegistryName("roulette_dynamite");
      }

      @Override
      public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
         entity.func_184598_c(hand);
         return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
      }

      public UseAction func_77661_b(ItemStack itemstack) {
         return UseAction.NONE;
      }

      /**
       * 72000 ticks keeps the use from ending on its own; onUsingTick ends it right after the
       * throw.
       */
      public int func_77626_a(ItemStack itemstack) {
         return 72000;
      }

      @Override
      public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
         AbstractArrowEntity ent = new RouletteDynamiteItem.ArrowCustomEntity(RouletteDynamiteItem.arrow, x, y, z, world);
         ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0F, 0.0F);
         world.func_184133_a((PlayerEntity)null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5F);
         return ent;
      }

      @Override
      public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
         World world = entityLiving.field_70170_p;
         if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
            ServerPlayerEntity entity = (ServerPlayerEntity)entityLiving;
            double x = entity.func_226277_ct_();
            double y = entity.func_226278_cu_();
            double z = entity.func_226281_cx_();
            RouletteDynamiteItem.ArrowCustomEntity entityarrow = RouletteDynamiteItem.shoot(world, entity, this.field_77697_d, 1.0F, 0.0D, 0);
            entityarrow.shooter = entityLiving;
            // Players in creative mode keep the stack unchanged.
            if (!((PlayerEntity)entityLiving).func_184812_l_()) {
               itemstack.func_190918_g(1);
            }

            // Thrown dynamite can never be picked back up.
            entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
            entity.func_184597_cx();
         }

      }
   }

   /**
    * With _interface set, only IRendersAsItem is stripped outside the client, so the entity class
    * itself still loads on a dedicated server.
    */
   @OnlyIn(
      value = Dist.CLIENT,
      _interface = IRendersAsItem.class
   )
   public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
      /**
       * Set by onUsingTick and compared by identity in the hit handler to spare the thrower right
       * after the throw.
       */
      public Entity shooter;
      /**
       * Starts at 2 in every constructor and drops by one per tick in tick.
       */
      public int timer;
      /**
       * Records whether the block-drop rule was on before a blast.
       */
      public boolean tilesDropping;

      public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
         super(RouletteDynamiteItem.arrow, world);
         this.timer = 2;
         this.tilesDropping = true;
      }

      public ArrowCustomEntity(EntityType<? extends RouletteDynamiteItem.ArrowCustomEntity> type, World world) {
         super(type, world);
         this.timer = 2;
         this.tilesDropping = true;
      }

      public ArrowCustomEntity(EntityType<? extends RouletteDynamiteItem.ArrowCustomEntity> type, double x, double y, double z, World world) {
         super(type, x, y, z, world);
         this.timer = 2;
         this.tilesDropping = true;
      }

      public ArrowCustomEntity(EntityType<? extends RouletteDynamiteItem.ArrowCustomEntity> type, LivingEntity entity, World world) {
         super(type, entity, world);
         this.timer = 2;
         this.tilesDropping = true;
      }

      /**
       * Uses Forge's spawn packet, which lets the client build the entity with the custom client
       * factory registered on the type.
       */
      public IPacket<?> func_213297_N() {
         return NetworkHooks.getEntitySpawningPacket(this);
      }

      @OnlyIn(Dist.CLIENT)
      public ItemStack func_184543_l() {
         return new ItemStack(RouletteDynamiteItem.block);
      }

      protected ItemStack func_184550_j() {
         return null;
      }

      @Override
      public void func_213868_a(EntityRayTraceResult result) {
         if (result.func_216348_a() == this.shooter) {
            if (this.timer <= 0) {
               super.func_213868_a(result);
               RayTraceResult.Type type = result.func_216346_c();
               if (type == RayTraceResult.Type.ENTITY) {
                  EntityRayTraceResult entityRay = (EntityRayTraceResult)result;
                  Entity localEntity = entityRay.func_216348_a();
                  if (localEntity instanceof PlayerEntity) {
                     if (!((PlayerEntity)localEntity).func_184812_l_()) {
                        this.explode();
                     }
                  } else {
                     this.explode();
                  }
               }
            }
         } else {
            super.func_213868_a(result);
            RayTraceResult.Type type = result.func_216346_c();
            if (type == RayTraceResult.Type.ENTITY) {
               EntityRayTraceResult entityRay = (EntityRayTraceResult)result;
               Entity localEntity = entityRay.func_216348_a();
               if (localEntity instanceof PlayerEntity) {
                  if (!((PlayerEntity)localEntity).func_184812_l_()) {
                     this.explode();
                  }
               } else {
                  this.explode();
               }
            }
         }

      }

      /**
       * A roll below 0.2 picks the real blast, so about one in five explosions is strength 4. The
       * other four in five make a strength-0 explosion that still runs both phases with particles
       * off. In both branches the entity removes itself at the end.
       */
      public void explode() {
         if (!(Math.random() < 0.2D)) {
            Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, false, Explosion.Mode.BREAK);
            explosion.func_77278_a();
            explosion.func_77279_a(false);
         } else {
            if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
               this.tilesDropping = false;
            }

            // Block drops are switched off for this explosion and switched back on afterwards if they were enabled
            this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
            Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4.0F, false, Explosion.Mode.BREAK);
            // The block-breaking first phase runs only on the server. The second phase, with
            // particles off, runs on whichever side called explode.
            if (!this.field_70170_p.func_201670_d()) {
               explosion.func_77278_a();
            }

            explosion.func_77279_a(false);
            if (this.tilesDropping) {
               this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
            }
         }

         this.func_70106_y();
      }

      @Override
      public void func_70071_h_() {
         super.func_70071_h_();
         --this.timer;
         double x = this.func_226277_ct_();
         double y = this.func_226278_cu_();
         double z = this.func_226281_cx_();
         World world = this.field_70170_p;
         Entity entity = this.func_234616_v_();
         Entity imediatesourceentity = this;
         if (this.field_70254_i) {
            this.explode();
         }

         world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
      }
   }

   // Spawns the dynamite at the entity's eye height, thrown along its look direction
   public static RouletteDynamiteItem.ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
      RouletteDynamiteItem.ArrowCustomEntity entityarrow = new RouletteDynamiteItem.ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double)entity.func_70047_e(), entity.func_226281_cx_(), world);
      // Speed is power times 2, so the item's power of 1.0 gives 2.0, the same as getDynamite.
      // Inaccuracy is 0, so the throw follows the look vector exactly.
      entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2.0F, 0.0F);
      // The projectile itself is silent and never critical. The snowball throw sound below is
      // played at pitch 0.5 at the thrower's feet for all nearby players.
      entityarrow.func_174810_b(true);
      entityarrow.func_70243_d(false);
      entityarrow.func_70239_b(damage);
      entityarrow.func_70240_a(knockback);
      // The entity is already in the world when returned, so callers only adjust its fields.
      world.func_217376_c(entityarrow);
      double x = entity.func_226277_ct_();
      double y = entity.func_226278_cu_();
      double z = entity.func_226281_cx_();
      world.func_184148_a((PlayerEntity)null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F, 0.5F);
      return entityarrow;
   }
}

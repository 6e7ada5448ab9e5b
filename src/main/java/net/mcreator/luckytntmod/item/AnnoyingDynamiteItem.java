/*
 * Defines a thrown dynamite that, when it lands or hits an entity, sets off a zero-power
 * block-breaking explosion and spawns a LeKoopaEntity where it burst. The mod element registers
 * the item and projectile type, adds the item to TNTLists.DYNAMITES and gives dispensers a
 * behaviour for it. Using the item in hand leads to ItemRanged.onUsingTick, which calls shoot to
 * spawn and launch the projectile and then records the thrower in its shooter field. getDynamite
 * builds an aimed projectile but leaves spawning it to the caller. Each tick the projectile counts
 * its timer down, explodes once field_70254_i is set, and leaves yellow dust behind.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.LeKoopaEntity;
import net.mcreator.luckytntmod.entity.renderer.AnnoyingDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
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
public class AnnoyingDynamiteItem extends LuckytntmodModElements.ModElement {
   /**
    * Filled by the ObjectHolder lookup and also assigned directly in initElements; func_184543_l
    * and ItemRanged both read it.
    */
   @ObjectHolder("luckytntmod:annoying_dynamite")
   public static Item block = null;
   /**
    * Projectile type with a 0.5 by 0.5 box, tracked out to range 64, updated every tick and sent
    * velocity updates; clients build instances through the SpawnEntity-packet constructor given to
    * setCustomClientFactory.
    */
   public static final EntityType arrow = (EntityType)EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5F, 0.5F).func_206830_a("annoying_dynamite_projectile").setRegistryName("annoying_dynamite_projectile");

   public AnnoyingDynamiteItem(LuckytntmodModElements instance) {
      super(instance, 122);
      // The renderer's model handler is put on the mod event bus as soon as this element is
      // constructed.
      FMLJavaModLoadingContext.get().getModEventBus().register(new AnnoyingDynamiteRenderer.ModelRegisterHandler());
   }

   public void initElements() {
      // block must be assigned first: the two suppliers read the static field later, but
      // TNTLists.DYNAMITES and the dispenser registration take its value right away, so moving
      // this line down would store null there.
      block = new AnnoyingDynamiteItem.ItemRanged();
      this.elements.items.add(() -> {
         return block;
      });
      this.elements.entities.add(() -> {
         return arrow;
      });
      TNTLists.DYNAMITES.add(block);
      DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
   }

   /**
    * The interface exists only on the client, so func_184543_l, which supplies the stack the
    * projectile is drawn as, is client-only too.
    */
   @OnlyIn(
      value = Dist.CLIENT,
      _interface = IRendersAsItem.class
   )
   public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
      /**
       * Set by onUsingTick to the throwing player; it stays null for projectiles made by
       * getDynamite, so for those the shooter check compares the hit entity with null.
       */
      public Entity shooter;
      /**
       * Every constructor starts it at 2 and each tick takes one off, so it reaches 0 after the
       * second tick's decrement.
       */
      public int timer;

      /**
       * Used by the custom client factory; the packet is not read and the type comes from the
       * static arrow field.
       */
      public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
         super(AnnoyingDynamiteItem.arrow, world);
         this.timer = 2;
      }

      public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
         super(type, world);
         this.timer = 2;
      }

      public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
         super(type, x, y, z, world);
         this.timer = 2;
      }

      public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
         super(type, entity, world);
         this.timer = 2;
      }

      /**
       * Forge spawn packet, which the client turns back into an entity through the packet
       * constructor.
       */
      public IPacket<?> func_213297_N() {
         return NetworkHooks.getEntitySpawningPacket(this);
      }

      @OnlyIn(Dist.CLIENT)
      public ItemStack func_184543_l() {
         return new ItemStack(AnnoyingDynamiteItem.block);
      }

      protected ItemStack func_184550_j() {
         return null;
      }

      /**
       * Both branches do the same work: the base class handles the hit, then an entity hit
       * explodes unless the entity is a player for whom func_184812_l_ is true. While timer is
       * above 0, a hit on the shooter is dropped entirely, and the base class is not called
       * either.
       */
      public void func_213868_a(EntityRayTraceResult result) {
         // The shooter can only be hit once the short launch timer has run out
         if (result.func_216348_a() == this.shooter) {
            if (this.timer <= 0) {
               super.func_213868_a(result);
               RayTraceResult.Type type = result.func_216346_c();
               if (type.equals(RayTraceResult.Type.ENTITY)) {
                  Entity localEntity = result.func_216348_a();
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
            if (type.equals(RayTraceResult.Type.ENTITY)) {
               Entity localEntity = result.func_216348_a();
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
       * A power of 0.0F with BREAK mode; func_77278_a runs before func_77279_a(false), and the
       * projectile removes itself at the end whichever branch is taken.
       */
      public void explode() {
         Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, false, Explosion.Mode.BREAK);
         explosion.func_77278_a();
         explosion.func_77279_a(false);
         // The spawn, including the cast to ServerWorld, runs only when func_201670_d is false;
         // the mob is placed on the projectile's position and set up with MOB_SUMMONED and the
         // difficulty at its block position before it is added.
         if (!this.field_70170_p.func_201670_d()) {
            Entity ent = new LeKoopaEntity.CustomEntity(LeKoopaEntity.entity, this.field_70170_p);
            ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
            ((MobEntity)ent).func_213386_a((ServerWorld)this.field_70170_p, this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
            this.field_70170_p.func_217376_c(ent);
         }

         this.func_70106_y();
      }

      public void func_70071_h_() {
         // super runs before the countdown, so during the base tick timer still holds the previous
         // tick's value.
         super.func_70071_h_();
         --this.timer;
         double x = this.func_226277_ct_();
         double y = this.func_226278_cu_();
         double z = this.func_226281_cx_();
         World world = this.field_70170_p;
         Entity owner = this.func_234616_v_();
         Entity imediatesourceentity = this;
         // Landing triggers the same explode as an entity hit; the particle below is still emitted
         // on the tick the projectile is removed.
         if (this.field_70254_i) {
            this.explode();
            this.func_70106_y();
         }

         // Dust colour red 1, green 1, blue 0 at scale 1, with zero velocity.
         world.func_195594_a(new RedstoneParticleData(1.0F, 1.0F, 0.0F, 1.0F), this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
      }
   }

   public static class ItemRanged extends AbstractArrowItem {
      public ItemRanged() {
         super((new Item.Properties()).func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
         this.setRegistryName("annoying_dynamite");
      }

      /**
       * Only starts using the item and reports SUCCESS with the held stack; the throw itself
       * happens in onUsingTick.
       */
      public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
         entity.func_184598_c(hand);
         return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
      }

      public UseAction func_77661_b(ItemStack itemstack) {
         return UseAction.NONE;
      }

      public int func_77626_a(ItemStack itemstack) {
         return 72000;
      }

      /**
       * Places a projectile at the given point and aims it along dir at speed 2.0F with no spread,
       * then plays a sound there; it is not added to the world, and shooter stays null.
       */
      public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
         AbstractArrowEntity ent = new ArrowCustomEntity(AnnoyingDynamiteItem.arrow, x, y, z, world);
         ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0F, 0.0F);
         world.func_184133_a((PlayerEntity)null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5F);
         return ent;
      }

      public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
         World world = entityLiving.field_70170_p;
         // Only a ServerPlayerEntity, and only when field_72995_K is false, throws; every other
         // case does nothing.
         if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
            ServerPlayerEntity entity = (ServerPlayerEntity)entityLiving;
            double x = entity.func_226277_ct_();
            double y = entity.func_226278_cu_();
            double z = entity.func_226281_cx_();
            // Power 1.0F gives a launch speed of 2.0F, the same as getDynamite, with zero damage
            // and knockback.
            AnnoyingDynamiteItem.ArrowCustomEntity entityarrow = AnnoyingDynamiteItem.shoot(world, entity, field_77697_d, 1.0F, 0.0D, 0);
            // Set after shoot returns, so the timer check in func_213868_a can skip hits on the
            // thrower just after launch.
            entityarrow.shooter = entityLiving;
            // One item is used up per throw unless func_184812_l_ is true for the player.
            if (!((PlayerEntity)entityLiving).func_184812_l_()) {
               itemstack.func_190918_g(1);
            }

            // A landed projectile can never be picked back up as an item; func_184597_cx is then
            // called on the player.
            entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
            entity.func_184597_cx();
         }

      }
   }

   /**
    * Spawns the projectile at the entity's position raised by func_70047_e and aims it along
    * func_70040_Z at speed power * 2 with no spread; e.g. power 1.0 gives 2.0. It is added to the
    * world before the snowball throw sound plays at pitch 0.5, and it is returned so the caller
    * can set shooter and pickup status.
    */
   public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
      ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
      entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2.0F, 0.0F);
      entityarrow.func_174810_b(true);
      entityarrow.func_70243_d(false);
      entityarrow.func_70239_b(damage);
      entityarrow.func_70240_a(knockback);
      world.func_217376_c(entityarrow);
      double x = entity.func_226277_ct_();
      double y = entity.func_226278_cu_();
      double z = entity.func_226281_cx_();
      world.func_184148_a((PlayerEntity)null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F, 0.5F);
      return entityarrow;
   }
}

/*
 * Registers a proximity dynamite item and its projectile, adds the item to the shared dynamite
 * list and gives it a dispenser behaviour. The first using tick on the server throws a projectile
 * through shoot. It also stores the thrower's UUID in the projectile's persistent data, consumes
 * one item outside creative mode and ends the use. The projectile ignores entity hits and scans a
 * box around itself every tick. On the server it blasts at strength 5, with block drops
 * suppressed, once a player whose UUID differs from the stored one is inside. A 10000-tick fuse
 * removes it otherwise.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.SensorDynamiteRenderer;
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
import net.minecraft.util.math.AxisAlignedBB;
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
public class SensorDynamiteItem extends LuckytntmodModElements.ModElement {
   @ObjectHolder("luckytntmod:sensor_dynamite")
   public static Item block = null;
   /**
    * Entity type for the thrown projectile: 0.5 by 0.5 in size, tracked up to 64 blocks away and
    * synced every tick with velocity updates. The client copy is built through the packet
    * constructor.
    */
   public static final EntityType arrow = (EntityType)EntityType.Builder.<SensorDynamiteItem.ArrowCustomEntity>func_220322_a(SensorDynamiteItem.ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(SensorDynamiteItem.ArrowCustomEntity::new).func_220321_a(0.5F, 0.5F).func_206830_a("sensor_dynamite_projectile").setRegistryName("sensor_dynamite_projectile");

   public SensorDynamiteItem(LuckytntmodModElements instance) {
      super(instance, 126);
      // Puts the projectile's renderer model handler on the mod event bus during construction.
      FMLJavaModLoadingContext.get().getModEventBus().register(new SensorDynamiteRenderer.ModelRegisterHandler());
   }

   @Override
   public void initElements() {
      // The supplier lambdas read this static field when called, so they return this instance only
      // after this assignment.
      block = new SensorDynamiteItem.ItemRanged();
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

   public static class ItemRanged extends AbstractArrowItem {
      public ItemRanged() {
         super((new Item.Properties()).func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
         this.setRegistryName("sensor_dynamite");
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
       * 72000 ticks keeps the use from ending on its own before onUsingTick stops it.
       */
      public int func_77626_a(ItemStack itemstack) {
         return 72000;
      }

      @Override
      public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
         AbstractArrowEntity ent = new SensorDynamiteItem.ArrowCustomEntity(SensorDynamiteItem.arrow, x, y, z, world);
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
            SensorDynamiteItem.ArrowCustomEntity entityarrow = SensorDynamiteItem.shoot(world, entity, this.field_77697_d, 1.0F, 0.0D, 0);
            entityarrow.shooter = entityLiving;
            // Remember the thrower so the sensor does not trigger on them
            if (entity.func_110124_au() != null) {
               // The UUID is kept as a string because explode compares it with each nearby
               // player's UUID string. Unlike the shooter field, Forge persistent data is saved
               // with the entity.
               entityarrow.getPersistentData().func_74778_a("igniterUUID", entity.func_110124_au().toString());
            }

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
    * still loads on a dedicated server.
    */
   @OnlyIn(
      value = Dist.CLIENT,
      _interface = IRendersAsItem.class
   )
   public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
      public Entity shooter;
      public int timer;
      /**
       * Records whether the block-drop rule was on before the blast.
       */
      public boolean tilesDropping;
      /**
       * Ticks left before the entity removes itself. 10000 ticks is 500 seconds at 20 ticks per
       * second.
       */
      public int fuse;

      public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
         super(SensorDynamiteItem.arrow, world);
         this.timer = 2;
         this.tilesDropping = true;
         this.fuse = 10000;
      }

      public ArrowCustomEntity(EntityType<? extends SensorDynamiteItem.ArrowCustomEntity> type, World world) {
         super(type, world);
         this.timer = 2;
         this.tilesDropping = true;
         this.fuse = 10000;
      }

      public ArrowCustomEntity(EntityType<? extends SensorDynamiteItem.ArrowCustomEntity> type, double x, double y, double z, World world) {
         super(type, x, y, z, world);
         this.timer = 2;
         this.tilesDropping = true;
         this.fuse = 10000;
      }

      public ArrowCustomEntity(EntityType<? extends SensorDynamiteItem.ArrowCustomEntity> type, LivingEntity entity, World world) {
         super(type, entity, world);
         this.timer = 2;
         this.tilesDropping = true;
         this.fuse = 10000;
      }

      /**
       * Uses Forge's spawn packet so the client builds the entity with the custom client factory.
       */
      public IPacket<?> func_213297_N() {
         return NetworkHooks.getEntitySpawningPacket(this);
      }

      @OnlyIn(Dist.CLIENT)
      public ItemStack func_184543_l() {
         // The projectile is drawn as the dynamite item stack.
         return new ItemStack(SensorDynamiteItem.block);
      }

      protected ItemStack func_184550_j() {
         return null;
      }

      @Override
      public void func_213868_a(EntityRayTraceResult result) {
      }

      // Explodes when a player other than the thrower comes within 3 blocks
      public void explode() {
         // The box reaches 3 blocks each way on every axis. A dynamite at (10, 64, 10) checks x 7
         // to 13, y 61 to 67 and z 7 to 13, so its corners lie about 5.2 blocks away. The dynamite
         // itself is left out of the list.
         List<Entity> entityList = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 3.0D, this.func_226278_cu_() - 3.0D, this.func_226281_cx_() - 3.0D, this.func_226277_ct_() + 3.0D, this.func_226278_cu_() + 3.0D, this.func_226281_cx_() + 3.0D));

         for (Entity ent : entityList) {
            // Only the server detonates; on the client this check fails for every entity, so the
            // loop does nothing there.
            if (ent instanceof PlayerEntity && !this.field_70170_p.func_201670_d()) {
               PlayerEntity player = (PlayerEntity)ent;
               if (!player.func_110124_au().toString().equals(this.getPersistentData().func_74779_i("igniterUUID"))) {
                  if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
                     this.tilesDropping = false;
                  }

                  // Block drops are switched off for this explosion and switched back on afterwards if they were enabled
                  this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
                  // Strength 5, one more than the roulette dynamite's real blast.
                  Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5.0F, false, Explosion.Mode.BREAK);
                  if (!this.field_70170_p.func_201670_d()) {
                     explosion.func_77278_a();
                  }

                  explosion.func_77279_a(false);
                  if (this.tilesDropping) {
                     this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
                  }

                  // The entity removes itself and returns at the first qualifying player, so one
                  // dynamite blasts at most once even with several players in range.
                  this.func_70106_y();
                  return;
               }
            }
         }

      }

      @Override
      public void func_70071_h_() {
         super.func_70071_h_();
         --this.timer;
         --this.fuse;
         double x = this.func_226277_ct_();
         double y = this.func_226278_cu_();
         double z = this.func_226281_cx_();
         World world = this.field_70170_p;
         Entity entity = this.func_234616_v_();
         Entity imediatesourceentity = this;
         if (this.fuse == 0) {
            this.func_70106_y();
         }

         this.explode();
         world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
      }
   }

   // Spawns the dynamite at the entity's eye height, thrown along its look direction
   public static SensorDynamiteItem.ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
      SensorDynamiteItem.ArrowCustomEntity entityarrow = new SensorDynamiteItem.ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double)entity.func_70047_e(), entity.func_226281_cx_(), world);
      // Speed is power times 2, so the item's power of 1.0 gives 2.0. Inaccuracy is 0, so the
      // throw follows the look vector exactly.
      entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2.0F, 0.0F);
      // The projectile itself is silent and never critical. The snowball throw sound below is
      // played at pitch 0.5 at the thrower's feet for all nearby players.
      entityarrow.func_174810_b(true);
      entityarrow.func_70243_d(false);
      entityarrow.func_70239_b(damage);
      entityarrow.func_70240_a(knockback);
      // The entity is already in the world when returned, so onUsingTick only sets its shooter,
      // UUID and pickup status.
      world.func_217376_c(entityarrow);
      double x = entity.func_226277_ct_();
      double y = entity.func_226278_cu_();
      double z = entity.func_226281_cx_();
      world.func_184148_a((PlayerEntity)null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F, 0.5F);
      return entityarrow;
   }
}

/*
 * Defines only the entity type for the cluster bomb's falling bomb; no item is registered here.
 * Something calls the static shoot to drop a bomb at a point. On each tick the bomb checks whether
 * ground lies 20 blocks below it. When it does, the bomb sets off a radius-8 block-breaking
 * explosion with tile drops switched off, sprays 120 shards in random directions, and removes
 * itself. Otherwise it expires after its fuse runs out or when it sticks in a block.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.ClusterBombBombRenderer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class ClusterBombBombItem extends LuckytntmodModElements.ModElement {
   /**
    * A 1 x 1 projectile type tracked within 80 blocks and updated every tick, also bound to the
    * registered "luckytntmod:cluster_bomb_bomb" entry.
    */
   @ObjectHolder("luckytntmod:cluster_bomb_bomb")
   public static final EntityType arrow = (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(1f, 1f).func_206830_a("cluster_bomb_bomb").setRegistryName("cluster_bomb_bomb");

   public ClusterBombBombItem(LuckytntmodModElements instance) {
      super(instance, 47);
      FMLJavaModLoadingContext.get().getModEventBus().register(new ClusterBombBombRenderer.ModelRegisterHandler());
   }

   /**
    * Only the entity type is added to the mod's registration lists.
    */
   @Override
   public void initElements() {
   	elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
   }

   public static class ArrowCustomEntity extends AbstractArrowEntity {
   	public int getFuse() {
   		return fuse;
   	}
   	
   	/**
   	 * Ticks before self-removal; 1000 ticks is 50 seconds at 20 ticks per second.
   	 */
   	public int fuse = 1000;
   	/**
   	 * Records whether the tile-drops game rule should be switched back on after the blast.
   	 */
   	public boolean tilesDropping = true;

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

          public void explode() {
          	// Triggers once the block 20 below the bomb is not air. For example, a bomb at y=100
          	// goes off as soon as the block at y=80 is solid or liquid.
          	if(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() - 20, this.func_226281_cx_())).func_185904_a() != Material.field_151579_a)
          	{
          		// Tile drops are switched off for the blast and restored afterwards if they were on
          		if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
    	        {
          			tilesDropping = false;
    	        }
              field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
              Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 8, false, Explosion.Mode.BREAK);
              // The block-destroying half of the explosion runs only on the server. The second
              // half runs everywhere, without particles, after the rule has been forced off.
              if(!field_70170_p.func_201670_d())
              {
            		explosion.func_77278_a();
              }
              explosion.func_77279_a(false);
              if(tilesDropping)
    	        { 
              	field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
    	        }
              // Before each of the 120 ShardItem.shoot calls, which pass this bomb as the source
              // entity, the bomb's pitch is re-rolled between 0 and 180, centred on 90, and its
              // yaw between -180 and 180, centred on 0.
              for (int count = 0; count < 120; count++) {
       			field_70125_A = (float) (90 + Math.random() * 90 - Math.random() * 90);
       			field_70177_z = (float) (Math.random() * 180 - Math.random() * 180);
       			ShardItem.shoot(field_70170_p, this, new Random(), 1, 0, 0);
       		}
              this.func_70106_y();
          	}
          }

          public IPacket<?> func_213297_N() {
              return NetworkHooks.getEntitySpawningPacket(this);
          }

          protected ItemStack func_184550_j() {
              return null;
          }

          @Override
          public void func_213868_a(EntityRayTraceResult result) {
          }

          /**
           * explode() runs before the fuse countdown, so a bomb already over ground detonates on
           * the tick it is checked.
           */
          @Override
         public void func_70071_h_() {    
          	super.func_70071_h_();
          	this.explode();
          	this.fuse -= 1;
          	if(field_70254_i)
              {
                  func_70106_y();
              }
          	if(fuse == 0) this.func_70106_y();
          }
      }

       /**
        * Places a bomb at x, y, z with no starting velocity, silent and non-critical. Damage and
        * knockback are always set to 0, whatever the arguments say.
        */
       public static ArrowCustomEntity shoot(World world, double x, double y, double z, float power, double damage, int knockback) {
           ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, x, y, z, world);
           entityarrow.func_70186_c(0, 0, 0, power * 2, 0);
           entityarrow.func_174810_b(true);
           entityarrow.func_70243_d(false);
           entityarrow.func_70239_b(0);
           entityarrow.func_70240_a(0);

           world.func_217376_c(entityarrow);
           return entityarrow;
       }
}

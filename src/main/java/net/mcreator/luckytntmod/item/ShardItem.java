/*
 * Defines a small explosive projectile entity type, registers it in the mod's entity list, and
 * registers its renderer handler on the mod event bus; two static shoot helpers spawn it into a
 * world. A spawned projectile flies until it hits an entity or field_70254_i becomes true, then
 * explodes with power 2 and removes itself. If neither happens, its 1000-tick fuse removes it
 * without an explosion. Each explosion runs with the tile-drops game rule forced off and turns the
 * rule back on afterwards only if it was on beforehand.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.ShardRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class ShardItem extends LuckytntmodModElements.ModElement {
    @ObjectHolder("luckytntmod:shard")
    public static final Item block = null;
    /**
     * Built once when the class loads, with a size of 0.125 by 0.125, tracking range 64 and update
     * interval 1. Client copies are made through the packet constructor given to
     * setCustomClientFactory, and initElements hands this same instance to the entity list.
     */
    public static final EntityType arrow = (EntityType<ArrowCustomEntity>) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.125f, 0.125f).func_206830_a("shard").setRegistryName("shard");
    public ShardItem(LuckytntmodModElements instance) {
        super(instance, 156);
        FMLJavaModLoadingContext.get().getModEventBus().register(new ShardRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
      elements.entities.add(() -> arrow);
    }
    public static class ArrowCustomEntity extends AbstractArrowEntity {
        /**
         * Records whether the tile-drops rule must be switched back on after the explosion;
         * explode clears it when it finds the rule already off.
         */
        public boolean tilesDropping = true;
        /**
         * Counts down by one each tick from 1000, so an entity that never explodes is removed on
         * its 1000th tick (50 seconds at 20 ticks per second).
         */
        public int fuse = 1000;

        /**
         * Client-side factory target: the packet is not read, and the shared arrow type is used.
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
        public int getFuse() {
            return 5;
        }
        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected ItemStack func_184550_j() {
            return null;
        }

        /**
         * The rule is read before it is forced off, so a rule that was already off stays off
         * afterwards instead of being switched on by the restore step.
         */
        public void explode() {

            // tile drops are switched off for the explosion and restored afterwards if they were on
            if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
                tilesDropping = false;
            field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
            // Power 2 and no fire, in BREAK mode, centred on this entity and using it as the
            // source.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 2, false, Explosion.Mode.BREAK);
            // func_77278_a runs only when func_201670_d is false, while func_77279_a(false) on the
            // next line runs on both sides.
            if (!field_70170_p.func_201670_d()) {
                explosion.func_77278_a();
            }
            explosion.func_77279_a(false);
            if(tilesDropping)
            field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
            this.func_70106_y();
        }

        @Override
        public void func_213868_a(EntityRayTraceResult result) {
            // Only results that carry an entity are handled. super runs first; the projectile then
            // explodes on any hit except a player for whom func_184812_l_ returns true, who
            // receives only the super handling.
            if(result.func_216348_a() != null) {
                super.func_213868_a(result);

                Entity localEntity = result.func_216348_a();

                if(localEntity instanceof PlayerEntity) {
                    if(!((PlayerEntity)localEntity).func_184812_l_())
                        explode();
                } else {
                    explode();
                }
            }
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            // The fuse drops before the ground check, and explode already removes the entity, so
            // the check on the next line acts only on a projectile that has not been removed this
            // tick.
            fuse = fuse-1;
if(this.field_70254_i==true)
                explode();
// An exact equality test: removal happens only on the tick where fuse goes from 1 to 0.
if (fuse == 0) {  this.func_70106_y();             }
            // Particles are spawned only on a world that is not a ServerWorld, so the server never
            // emits them.
            if (!(field_70170_p instanceof ServerWorld)) {
                field_70170_p.func_195590_a(ParticleTypes.field_197598_I, true, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
            }
        }
    }

    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
        // Spawns at the shooter's own coordinates, with no eye-height offset, moving along its
        // look vector at power * 2 with 0 spread; damage and knockback come from the caller.
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), world);
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        world.func_217376_c(entityarrow);
        return entityarrow;
    }
    public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
        double d0 = 1.1;
        // d0 becomes a point 1.1 below the target's eye height; d1 and d2 are the horizontal
        // offsets from the shooter.
        d0 = target.func_226278_cu_() + target.func_70047_e() - d0;
        double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
        double d2 = target.func_226281_cx_() - entity.func_226281_cx_();
        // Adds 0.2 of the horizontal distance to the vertical component to lift the arc. Example:
        // d1 = 3 and d2 = 4 give a distance of 5, which adds 1.0 to the vertical aim.
        entityarrow.func_70186_c( d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d2 * d2) * 0.2F, d2, 2F, 12.0F);
        entityarrow.func_174810_b(true);
        entityarrow.func_70239_b(0);
        entityarrow.func_70240_a(0);
        entityarrow.func_70243_d(false);
        entity.field_70170_p.func_217376_c(entityarrow);
        return entityarrow;
    }



}

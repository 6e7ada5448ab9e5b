/*
 * Makes a throwable cluster dynamite and its projectile. initElements puts the item into the mod's
 * item list, TNTLists.DYNAMITES and a dispenser behaviour, and puts the projectile type into the
 * entity list. When a player uses the item, onUsingTick calls shoot, which spawns an
 * ArrowCustomEntity at eye height and returns it so the caller can set its shooter and pickup
 * status. The entity counts timer and fuse down once per tick. It calls explode after a block hit,
 * an entity hit that passes the shooter and player checks, or the fuse reaching zero, and explode
 * scatters 61 ShardItem projectiles from its position.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.ClusterDynamiteRenderer;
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
import net.minecraft.util.math.BlockRayTraceResult;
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
public class ClusterDynamiteItem extends LuckytntmodModElements.ModElement {

    /**
     * ObjectHolder fills this from the registry name, and initElements also assigns it directly;
     * the projectile reads it to build its item stack.
     */
    @ObjectHolder("luckytntmod:cluster_dynamite")
    public static Item block = null;

    /**
     * The client factory points at the packet constructor, which ignores the packet and always
     * builds with this same type, so server and client instances match.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
                                                              .setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
                                                              .func_220321_a(0.5f, 0.5f).func_206830_a("cluster_dynamite_projectile")).setRegistryName("cluster_dynamite_projectile");

    public ClusterDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 137);
        FMLJavaModLoadingContext.get().getModEventBus().register(new ClusterDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        // The suppliers capture the static field, not its current value, so they return whatever
        // block holds when the registry calls them. TNTLists and the dispenser receive this exact
        // instance.
        block = new ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    /**
     * The Properties get the DynamitesItemGroup tab and the value 64 through func_200917_a.
     */
    public static class ItemRanged extends AbstractArrowItem {

        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("cluster_dynamite");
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
            AbstractArrowEntity ent = new ArrowCustomEntity(ClusterDynamiteItem.arrow, x, y, z, world);
            ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0F, 0F);
            world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
            return ent;
        }

        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();
                Random random = this.field_77697_d;
                float pullingPower = 1;
                ArrowCustomEntity entityarrow = ClusterDynamiteItem.shoot(world, entity, random, pullingPower, (double) 0, 0);
                // shooter must be set right after shoot, because func_213868_a compares each hit
                // entity against it to apply the timer grace.
                entityarrow.shooter = entityLiving;
                if (!((PlayerEntity) entityLiving).func_184812_l_()) {
                    itemstack.func_190918_g(1);
                }
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                entity.func_184597_cx();
            }
        }
    }

    /**
     * The spawn point is the entity position raised by func_70047_e, and the direction comes from
     * func_70040_Z. The fourth func_70186_c argument is power * 2, which gives 2 for the power 1
     * used by onUsingTick. The random argument is not read. The entity.snowball.throw sound comes
     * from the Forge registry and plays at the thrower's unraised position.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(),
                                                              world);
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
                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1, 0.5f);
        return entityarrow;
    }

    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

        /**
         * Only onUsingTick sets this, so projectiles made by getDynamite keep null and their
         * entity hits go down the non-shooter branch.
         */
        public Entity shooter;
        /**
         * Each tick runs super and then decrements, so the shooter can trigger the blast only
         * after two decrements bring this to 0. Values below 0 still satisfy the <= 0 test.
         */
        public int timer = 2;
        /**
         * Hits 0 on the twentieth tick and calls explode(false). Later ticks push it negative, so
         * the == 0 test fires only once.
         */
        public int fuse = 20;

        /**
         * The spawn packet is unused, and the type is always ClusterDynamiteItem.arrow.
         */
        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            super(ClusterDynamiteItem.arrow, world);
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

        @Override
        public IPacket<?> func_213297_N() {
            // The Forge spawn packet is what lets the client build the entity through the custom
            // client factory.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            // A new stack of the registered item is built on every call.
            return new ItemStack(ClusterDynamiteItem.block);
        }

        @Override
        protected ItemStack func_184550_j() {
            return null;
        }

        @Override
        public void func_213868_a(EntityRayTraceResult result) {
            if (result.func_216348_a() == shooter) {
                if (timer <= 0) {
                    super.func_213868_a(result);
                    Entity localEntity = result.func_216348_a();
                    if (localEntity instanceof PlayerEntity) {
                        if (!((PlayerEntity) localEntity).func_184812_l_()) {
                            explode(true);
                        }
                    } else {
                        explode(true);
                    }
                }
            } else {
                super.func_213868_a(result);
                Entity localEntity = result.func_216348_a();
                if (localEntity instanceof PlayerEntity) {
                    if (!((PlayerEntity) localEntity).func_184812_l_()) {
                        explode(true);
                    }
                } else {
                    explode(true);
                }
            }
        }

        @Override
        public void func_230299_a_(BlockRayTraceResult result) {
            super.func_230299_a_(result);
            if (result.func_216346_c() != RayTraceResult.Type.MISS) {
                explode(true);
            }
        }

        /**
         * The Explosion has strength 0, a false fire flag and Mode.NONE, and func_77278_a runs
         * before func_77279_a(false). Shards are spawned only where func_201670_d is false.
         * func_70106_y runs on both sides.
         */
        public void explode(boolean randomSpread) {
            Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false,
                                                Explosion.Mode.NONE);
            explosion.func_77278_a();
            explosion.func_77279_a(false);
            if (!field_70170_p.func_201670_d()) {
                // Scatter shards either in all directions or along the current motion
                for (int i = 0; i <= 60; i++) {
                    Vector3d vec3d;
                    // Each random component is the difference of two values in [0, 2), so it lies
                    // in (-2, 2) and clusters near 0: 1.5 - 0.3 gives 1.2. The other branch adds a
                    // jitter in (-0.5, 0.5) to each axis of func_213322_ci. The loop bound i <= 60
                    // makes 61 shards.
                    if (randomSpread)
                        vec3d = new Vector3d(Math.random() * 2 - Math.random() * 2, Math.random() * 2 - Math.random() * 2, Math.random() * 2 - Math.random() * 2);
                    else
                        vec3d = new Vector3d(func_213322_ci().field_72450_a + Math.random() * 0.5 - Math.random() * 0.5,
                                             func_213322_ci().field_72448_b + Math.random() * 0.5 - Math.random() * 0.5,
                                             func_213322_ci().field_72449_c + Math.random() * 0.5 - Math.random() * 0.5);
                    // Each shard uses ShardItem.arrow, starts at this entity's coordinates and
                    // receives vec3d through func_213317_d before it is added to the world.
                    ShardItem.ArrowCustomEntity shard = new ShardItem.ArrowCustomEntity(ShardItem.arrow, field_70170_p);
                    shard.func_70107_b(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
                    shard.func_213317_d(vec3d);
                    field_70170_p.func_217376_c(shard);
                }
            }
            func_70106_y();
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            timer--;
            fuse--;
            if (fuse == 0)
                explode(false);
            field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
        }
    }

}

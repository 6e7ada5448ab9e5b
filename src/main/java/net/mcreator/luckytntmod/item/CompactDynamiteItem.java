/*
 * Makes a throwable compact dynamite that turns nearby blocks into TNT. initElements puts the item
 * into the mod's item list, TNTLists.DYNAMITES and a dispenser behaviour, and puts the projectile
 * type into the entity list. onUsingTick throws an ArrowCustomEntity through shoot and records its
 * shooter. The projectile calls explode on an entity hit, with the shooter counted only once timer
 * has run down and players only when func_184812_l_ is false, or on a tick where field_70254_i is
 * true. explode runs a strength-4 breaking Explosion and then randomly replaces blocks in a 9 by 9
 * by 9 cube around it with BlockRegistry.tnt's default state.
 */
package net.mcreator.luckytntmod.item;

import Custom.blocks.BlockRegistry;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.CompactDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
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
public class CompactDynamiteItem extends LuckytntmodModElements.ModElement {

    /**
     * ObjectHolder fills this from the registry name, and initElements also assigns it; the
     * projectile reads it to build its item stack.
     */
    @ObjectHolder("luckytntmod:compact_dynamite")
    public static Item block = null;

    /**
     * The packet-based client factory always rebuilds with this same type, so server and client
     * instances agree.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
                                                              .setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
                                                              .func_220321_a(0.5f, 0.5f).func_206830_a("compact_dynamite_projectile")).setRegistryName("compact_dynamite_projectile");

    public CompactDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 90);
        FMLJavaModLoadingContext.get().getModEventBus().register(new CompactDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        // The item and entity suppliers read the static fields at call time, while TNTLists and
        // the dispenser get this instance directly.
        block = new ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    /**
     * The Properties carry the DynamitesItemGroup tab and the value 64 through func_200917_a.
     */
    public static class ItemRanged extends AbstractArrowItem {

        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("compact_dynamite");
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
            AbstractArrowEntity ent = new ArrowCustomEntity(CompactDynamiteItem.arrow, x, y, z, world);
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
                ArrowCustomEntity entityarrow = CompactDynamiteItem.shoot(world, entity, random, pullingPower, (double) 0, 0);
                // Needed right after shoot so func_213868_a can tell the thrower apart from other
                // entities during the timer grace.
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
     * The projectile starts at the entity position raised by func_70047_e and points along
     * func_70040_Z, with power * 2 (2 for power 1) as the fourth func_70186_c argument. The random
     * argument is unused. The throw sound plays at the thrower's unraised position.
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

        public Entity shooter;
        /**
         * Decremented after each super tick, so hits on the shooter count only once it has reached
         * 0, two ticks in.
         */
        public int timer = 2;
        /**
         * Only explode sets this to false, when the rule reads false on entry. A false value then
         * blocks the final write that would turn the rule back on.
         */
        public boolean tilesDropping = true;

        /**
         * The packet is ignored; the type is always CompactDynamiteItem.arrow.
         */
        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            super(CompactDynamiteItem.arrow, world);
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
            // The Forge spawn packet lets the client use the custom client factory.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            return new ItemStack(CompactDynamiteItem.block);
        }

        @Override
        protected ItemStack func_184550_j() {
            return null;
        }

        @Override
        public void func_213868_a(EntityRayTraceResult result) {
            if (result.func_216348_a() == shooter) { //check if shooter
                if (timer <= 0) {
                    super.func_213868_a(result);
                    RayTraceResult.Type type = result.func_216346_c();
                    if (type == RayTraceResult.Type.ENTITY) {
                        EntityRayTraceResult entityRay = result;
                        Entity localEntity = entityRay.func_216348_a();
                        if (localEntity instanceof PlayerEntity) {
                            if (!((PlayerEntity) localEntity).func_184812_l_()) {
                                explode();
                            }
                        } else {
                            explode();
                        }
                    }
                }
            } else {
                super.func_213868_a(result);
                RayTraceResult.Type type = result.func_216346_c();
                if (type == RayTraceResult.Type.ENTITY) {
                    EntityRayTraceResult entityRay = result;
                    Entity localEntity = entityRay.func_216348_a();
                    if (localEntity instanceof PlayerEntity) {
                        if (!((PlayerEntity) localEntity).func_184812_l_()) {
                            explode();
                        }
                    } else {
                        explode();
                    }
                }
            }
        }

        public void explode() {
            // Tile drops are switched off during the explosion and switched back on only if they were on before
            if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
                tilesDropping = false;
            field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
            Explosion explosion;
            // The blast has strength 4, a true fire flag and Mode.BREAK. func_77278_a runs only
            // where func_201670_d is false, while func_77279_a(false) runs on both sides.
            explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 4f, true, Explosion.Mode.BREAK);
            if (!field_70170_p.func_201670_d()) {
                explosion.func_77278_a();
            }
            explosion.func_77279_a(false);
            // The fluid test looks at the block under the entity's floored position. If that block
            // is a FlowingFluidBlock, no TNT is placed anywhere.
            if (!field_70170_p.func_201670_d() && !(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
                // The offsets run from -4 to 4, nine values per axis, which gives 729 positions.
                // Each one passes the 0.2 roll on its own, about 146 on average, before the block
                // checks.
                for (int offX = -4; offX < 5; offX++) {
                    for (int offY = -4; offY < 5; offY++) {
                        for (int offZ = -4; offZ < 5; offZ++) {
                            // A rolled position is replaced only if its block's func_149638_a
                            // value is below 100 and its material is neither
                            // Material.field_151579_a nor Material.field_151581_o.
                            if (Math.random() < 0.2f)
                                if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c()
                                            .func_149638_a() < 100
                                    && field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() != Material.field_151579_a 
                                    && field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() != Material.field_151581_o) {
                                    // The double coordinates are floored by BlockPos. For example,
                                    // x 10.7 with offX -4 gives block 6. Flag 3 is passed with the
                                    // new TNT state. This loop runs only when func_201670_d is false.
                                    field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
                                                                BlockRegistry.tnt.func_176223_P(), 3);
                                }
                        }
                    }
                }
            }
            // This must stay after both explosion calls and the placement loop. Writing the rule
            // back earlier would let them run with it already on.
            if(tilesDropping)
            	field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
            // func_70106_y is reached on both sides, whether or not any TNT was placed.
            func_70106_y();
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            timer--;
            double x = func_226277_ct_();
            double y = func_226278_cu_();
            double z = func_226281_cx_();
            World world = field_70170_p;
            Entity entity = this.func_234616_v_();
            Entity imediatesourceentity = this;
            if (this.field_70254_i)
                explode();
            field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
        }
    }

}

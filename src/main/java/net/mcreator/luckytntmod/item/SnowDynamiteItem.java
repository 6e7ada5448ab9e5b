/*
 * Registers a throwable snow dynamite: an item, a projectile entity type, a dispenser behaviour
 * and a renderer model handler, all wired up by the constructor and initElements. While the item
 * is being used, onUsingTick on the server calls the static shoot helper to spawn an
 * ArrowCustomEntity from the player's eye position. It takes one from the stack unless the player
 * passes func_184812_l_. The projectile counts down a short timer each tick and explodes on an
 * entity hit or when its field_70254_i flag is set. explode then covers ground within a radius of
 * 4 with snow before removing the entity.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.SnowDynamiteRenderer;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Mod element that passes 74 to the base element; its static fields hold the item and entity type
 * shared by the nested classes and by shoot.
 */
@LuckytntmodModElements.ModElement.Tag
public class SnowDynamiteItem extends LuckytntmodModElements.ModElement {

    /**
     * Filled by the registry holder for this id and also assigned directly in initElements; the
     * projectile's render stack is built from it, so it must be set before a projectile is drawn.
     */
    @ObjectHolder("luckytntmod:snow_dynamite")
    public static Item block = null;
    /**
     * Built once at class load with a 0.5 by 0.5 size and a tracking range of 64, updated every
     * tick; the client factory also uses ArrowCustomEntity::new, which resolves to the packet
     * constructor.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
            .func_220321_a(0.5f, 0.5f)).func_206830_a("snow_dynamite_projectile").setRegistryName("snow_dynamite_projectile");


    public SnowDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 74);
        // Registers the renderer's model handler at construction time, before initElements runs.
        FMLJavaModLoadingContext.get().getModEventBus().register(new SnowDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        // The one item instance created here is the one captured by the item list, the dynamite
        // list and the dispenser registration below.
        block = new ItemRanged();
        // Added as suppliers, so block and arrow are read when the lists are consumed rather than
        // at this point.
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);


        // Ties this item to a dispenser behaviour built for the same instance.
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    public static class ItemRanged extends AbstractArrowItem {

        public ItemRanged() {
            // Stacks to 64 and appears in the dynamites tab.
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("snow_dynamite");
        }


        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            // Only starts a continuous use on this hand and reports success; the throw itself
            // happens in onUsingTick.
            entity.func_184598_c(hand);
            return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        @Override
        public UseAction func_77661_b(ItemStack itemstack) {
            return UseAction.NONE;
        }

        @Override
        public int func_77626_a(ItemStack itemstack) {
            // A use duration of 72000 ticks keeps the use running until the player or onUsingTick
            // ends it.
            return 72000;
        }

        @Override
        public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
            AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
            ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
            world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1,
                    0.5f);
            return ent;
        }

        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            // Runs only on the server side and only for server players, so the client never spawns
            // its own copy.
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();

                // Uses power 1, which shoot doubles to a speed of 2, with zero damage and zero
                // knockback.
                ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
                // Records the thrower so the hit handler can ignore the thrower until the timer
                // has run out.
                entityarrow.shooter = entityLiving;

                // Players for whom func_184812_l_ is true keep their stack; for anyone else one
                // item is taken.
                if (!((PlayerEntity) entityLiving).func_184812_l_()) {
                    itemstack.func_190918_g(1);
                }
                // The landed projectile cannot be picked up.
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                entity.func_184597_cx();
            }

        }

    }


    /**
     * The IRendersAsItem interface is kept on the client only; func_184543_l is marked the same
     * way.
     */
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

        /**
         * Set by onUsingTick; left null when the projectile is made elsewhere, such as in
         * getDynamite.
         */
        public Entity shooter;

        /**
         * Starts at 2 and drops by one after each parent tick. Trace: tick 1 checks hits at 2,
         * tick 2 at 1, tick 3 at 0, so hits on the shooter are ignored for the first two ticks.
         */
        public int timer = 2;

        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            // The packet content is not read; the entity is built from the static type.
            super(arrow, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
            super((EntityType<? extends AbstractArrowEntity>) type, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
                                 World world) {
            super((EntityType<? extends AbstractArrowEntity>) type, x, y, z, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
            super((EntityType<? extends AbstractArrowEntity>) type, entity, world);
        }

        @Override
        public IPacket<?> func_213297_N() {
            // Uses the network-hooks spawn packet, which lets the client build the entity through
            // the custom client factory.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            // Drawn as the snow dynamite item.
            return new ItemStack(block);
        }

        @Override
        protected ItemStack func_184550_j() {
            // Returns no pickup stack; onUsingTick also forbids pickup.
            return null;
        }

        @Override
        public void func_213868_a(EntityRayTraceResult result) {
            // A hit on the thrower goes through the same steps as any other hit, but only once
            // timer has reached 0.
            if (result.func_216348_a() == shooter) {
                if (this.timer <= 0) {
                    // The parent hit handling runs before the explosion check.
                    super.func_213868_a(result);

                    RayTraceResult.Type type = result.func_216346_c();
                    if (type == RayTraceResult.Type.ENTITY) {
                        EntityRayTraceResult entityRay = result;
                        Entity localEntity = entityRay.func_216348_a();
                        // A player for whom func_184812_l_ is true is hit without an explosion;
                        // any other player or entity triggers explode.
                        if (localEntity instanceof PlayerEntity) {
                            if (!((PlayerEntity) localEntity).func_184812_l_()) {
                                this.explode();
                            }
                        } else {
                            this.explode();
                        }
                    }
                }
            } else {
                // Any entity other than the shooter is handled straight away, with no timer check.
                super.func_213868_a(result);

                RayTraceResult.Type type = result.func_216346_c();
                if (type == RayTraceResult.Type.ENTITY) {
                    EntityRayTraceResult entityRay = result;
                    Entity localEntity = entityRay.func_216348_a();
                    if (localEntity instanceof PlayerEntity) {
                        if (!((PlayerEntity) localEntity).func_184812_l_()) {
                            this.explode();
                        }
                    } else {
                        this.explode();
                    }
                }
            }
        }

        public void explode() {
            // Zero-strength explosion at the projectile's position, without fire and in BREAK
            // mode; func_77278_a and then func_77279_a run on both sides.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                    0f, false, Explosion.Mode.BREAK);
            explosion.func_77278_a();
            explosion.func_77279_a(false);
            // A client copy stops here: the blocks below are changed on the server only.
            if (field_70170_p.func_201670_d()) {
                this.func_70106_y();
                return;
            }
            // If the block at the projectile's own position is a FlowingFluidBlock, no snow is
            // placed and the entity is only removed.
            if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
                    .func_177230_c() instanceof FlowingFluidBlock)) {
                // Place snow on suitable ground within a radius of 4 blocks
                for (int offX = -4; offX < 5; offX++) {
                    // Scans a 9 by 9 by 9 cube, with offY running from top to bottom, and keeps
                    // only cells within distance 4. For example, offset (4, 0, 0) at distance 4 is
                    // kept, while (3, 3, 0) at about 4.24 is skipped.
                    for (int offY = 4; offY > -5; offY--) {
                        for (int offZ = -4; offZ < 5; offZ++) {
                            double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
                            if (distance <= 4) {
                                Block block = field_70170_p.func_180495_p(
                                        new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1, this.func_226281_cx_() + offZ))
                                        .func_177230_c();

                                // The cell one below (offY - 1) must pass Block.func_220064_c or
                                // have material field_151584_j. The cell itself must have one of
                                // the five listed materials; only then is the snow state written
                                // there with flag 3.
                                if ((Block.func_220064_c(field_70170_p,
                                        new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1, this.func_226281_cx_() + offZ))
                                        || (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY - 1,
                                        this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151584_j))
                                        && ((field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                        this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151579_a)
                                        || (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                        this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151585_k)
                                        || (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                        this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151582_l)
                                        || (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                        this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_242934_h)
                                        || (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                        this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_151581_o))) {
                                    field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                                    this.func_226281_cx_() + offZ),
                                            Blocks.field_150433_aE.func_176223_P(), 3);
                                }

                            }

                        }
                    }
                }
            }
            // Removes the projectile whether or not snow was placed.
            this.func_70106_y();
        }

        @Override
        public void func_70071_h_() {
            // The parent tick, including hit handling, runs before timer is decreased, which gives
            // the two ignored ticks described at timer.
            super.func_70071_h_();
            this.timer--;

            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            World world = this.field_70170_p;
            Entity entity1 = func_234616_v_();
            Entity imediatesourceentity = this;
            // When field_70254_i is set after the parent tick, the projectile explodes; explode
            // also removes it.
            if (this.field_70254_i) {
                explode();
                this.func_70106_y();
            }
            // Leaves a particle at its position every tick, with zero velocity.
            world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);

        }

    }

    /**
     * Spawns the projectile at the thrower's eye height (func_70047_e added to y), aimed along
     * func_70040_Z at speed power * 2 with no spread. It applies the flags, damage and knockback,
     * plays the snowball throw sound at the thrower's feet, and returns the entity so the caller
     * can set shooter and pickup.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage,
                                          int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);

        // The entity is in the world from here on; the fields set after return (shooter, pickup)
        // are applied to a live entity.
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // The sound is looked up by its resource location and played at pitch 0.5.
        world.func_184148_a((PlayerEntity) null, x, y, z,
                ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("entity.snowball.throw")),
                SoundCategory.PLAYERS, 1, 0.5f);

        return entityarrow;
    }
}

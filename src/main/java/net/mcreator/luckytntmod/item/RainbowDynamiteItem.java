/*
 * Defines a throwable dynamite item and the projectile it throws, which scatters randomly chosen
 * falling blocks. When a player uses the item on the server, onUsingTick calls shoot. shoot spawns
 * an ArrowCustomEntity from the player's eyes along the look direction, then one item is consumed
 * outside creative mode and the use ends. getDynamite builds the same kind of projectile from a
 * given position and direction without spawning it. Each tick the projectile gets an upward push
 * and counts down a 60-tick fuse: while the fuse is positive, explodus drops two falling blocks
 * and pushes nearby ones once at half strength; at zero, explode drops 150 more, flings every
 * falling block in range and removes the projectile.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.RainbowDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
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
import net.minecraft.util.math.AxisAlignedBB;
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

/**
 * Registers the item, the projectile entity type and a dispenser behaviour when initElements runs,
 * and hooks the renderer's model handler onto the mod event bus at construction.
 */
@LuckytntmodModElements.ModElement.Tag
public class RainbowDynamiteItem extends LuckytntmodModElements.ModElement {

    /**
     * Forge's object holder fills this with the registered item of this name. initElements also
     * assigns the ItemRanged instance directly, and ArrowCustomEntity renders as this item.
     */
    @ObjectHolder("luckytntmod:rainbow_dynamite")
    public static Item block = null;
    /**
     * Shared entity type for every projectile made here. It has a 0.5 by 0.5 hitbox, is tracked up
     * to 64 blocks away and sends velocity updates every tick; on the client it is built through
     * the packet constructor.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
            .func_220321_a(0.5f, 0.5f).func_206830_a("rainbow_dynamite_projectile")).setRegistryName("rainbow_dynamite_projectile");

    public RainbowDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 127);
        FMLJavaModLoadingContext.get().getModEventBus().register(new RainbowDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        // The item must exist before the dispenser registration below, which reads block
        // immediately; the item and entity suppliers are only read later.
        block = new ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);

        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    /**
     * Dynamite item that throws on the first using tick rather than on release: right-click starts
     * using, and onUsingTick throws and then stops the use.
     */
    public static class ItemRanged extends AbstractArrowItem {

        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("rainbow_dynamite");
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            // Starting active use is what makes onUsingTick get called; the result hands back the
            // held stack unchanged.
            entity.func_184598_c(hand);
            return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        @Override
        public UseAction func_77661_b(ItemStack par1ItemStack) {
            // No use animation is shown while the item is in use.
            return UseAction.NONE;
        }

        @Override
        public int func_77626_a(ItemStack par1ItemStack) {
            // A very long use duration, but use never lasts that long because onUsingTick stops it
            // right after throwing.
            return 72000;
        }

        /**
         * Builds a projectile at the given point, aimed along dir at speed 2 with zero spread. It
         * plays a sound there at pitch 0.5 and returns the projectile without adding it to the
         * world.
         */
        @Override
        public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {

            AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
            ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0);

            world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5f);

            return ent;

        }

        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            // Acts only on the server and only for players; on the client, or for any other living
            // entity, nothing is thrown.
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();
                // Power 1 gives a launch speed of 2 with zero damage and zero knockback.
                ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
                entityarrow.shooter = entityLiving;
                // Creative-mode players keep their stack; everyone else loses one item per throw.
                if (!((PlayerEntity) entityLiving).func_184812_l_())
                    itemstack.func_190918_g(1);

                // Pickup is disallowed, so the landed projectile cannot be collected back as an
                // item.
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                // Ending the use here limits each use of the item to a single throw.
                entity.func_184597_cx();

            }
        }

    }

    /**
     * Projectile that gets an upward push every tick, sheds falling blocks while its fuse burns
     * and bursts into a shower of them when the fuse reaches zero. On the client it is drawn as
     * the rainbow dynamite item.
     */
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

        public Entity shooter;
        public int timer;
        /**
         * Ticks left before explode runs; every constructor sets it to 60, and it drops by one
         * each tick.
         */
        public int fuse;

        /**
         * Client-side constructor used when the spawn packet arrives. The packet is not read, and
         * the type is always the shared arrow type.
         */
        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            super(arrow, world);
            timer = 2;
            fuse = 60;
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
            super((EntityType) type, world);
            timer = 2;
            fuse = 60;
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
            super((EntityType) type, x, y, z, world);
            timer = 2;
            fuse = 60;
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
            super((EntityType) type, entity, world);
            timer = 2;
            fuse = 60;
        }

        @Override
        public IPacket<?> func_213297_N() {
            // Uses Forge's spawn packet so the client builds the entity through the custom client
            // factory.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            // Rendered as a stack of the registered rainbow dynamite item.
            return new ItemStack(block);
        }

        @Override
        protected ItemStack func_184550_j() {
            return null;
        }

        /**
         * Empty override, so the base class's entity-hit handling never runs for this projectile.
         */
        @Override
        public void func_213868_a(EntityRayTraceResult result) {

        }

        /**
         * Final burst, reached when the fuse hits zero. A strength-zero explosion is computed and
         * applied, then 150 falling blocks spawn around the projectile. Every falling block within
         * 8 blocks on each axis is flung away, and the projectile is removed.
         */
        public void explode() {
            Block block = null;

            // Strength 0, no fire, BREAK mode. The first call below gathers what the explosion
            // affects and the second applies it, with false turning off the explosion's own
            // particles.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);

            explosion.func_77278_a();
            explosion.func_77279_a(false);

            for (int i = 0; i < 150; ++i) {
                // Math.random() * 11 lies in [0, 11), so rounding gives 0 through 11 and every
                // draw matches a case, so block is never null below. Values 0 and 11 each cover
                // only half a unit, so they come up about 1 in 22 times, against 1 in 11 for the
                // others.
                int rand = (int) Math.round(Math.random() * 11);
                switch (rand) {
                    case 0:
                        block = Blocks.field_196850_iN;
                        break;
                    case 1:
                        block = Blocks.field_196852_iO;
                        break;
                    case 2:
                        block = Blocks.field_196846_iL;
                        break;
                    case 3:
                        block = Blocks.field_196854_iP;
                        break;
                    case 4:
                        block = Blocks.field_196834_iF;
                        break;
                    case 5:
                        block = Blocks.field_196838_iH;
                        break;
                    case 6:
                        block = Blocks.field_196832_iE;
                        break;
                    case 7:
                        block = Blocks.field_196830_iD;
                        break;
                    case 8:
                        block = Blocks.field_196840_iI;
                        break;
                    case 9:
                        block = Blocks.field_196848_iM;
                        break;
                    case 10:
                        block = Blocks.field_196856_iQ;
                        break;
                    case 11:
                        block = Blocks.field_196836_iG;
                        break;
                    default:
                        break;
                }
                // Each block is created at the centre and then moved to a random offset. x and z
                // each fall in (-2, 2) from two random terms, and y in (-3.5, 0.5) because of the
                // extra -1.5. The fall time starts at 100.
                Entity sand = new FallingBlockEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                    block.func_176223_P());
                ((FallingBlockEntity) sand).field_145812_b = 100;
                sand.func_70107_b(this.func_226277_ct_() + Math.random() * 2.0 - Math.random() * 2.0,
                    this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 1.5,
                    this.func_226281_cx_() + Math.random() * 2.0 - Math.random() * 2.0);

                field_70170_p.func_217376_c(sand);

            }

            // Fling nearby falling blocks away from the dynamite
            List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 8, this.func_226278_cu_() - 8,
                this.func_226281_cx_() - 8, this.func_226277_ct_() + 8, this.func_226278_cu_() + 8, this.func_226281_cx_() + 8));
            // Velocity is the raw offset from the projectile, so farther blocks fly faster. y is
            // dy + 2 because the two +1 terms add up: a block 1 below gets vertical speed 1, and
            // one 1 above gets 3. No done flag is checked here, so blocks already pushed by
            // explodus are pushed again.
            for (int i = 0; i < entityList.size(); i++) {
                Entity localEntity = entityList.get(i);
                if (localEntity instanceof FallingBlockEntity) {

                    double x;
                    double y;
                    double z;

                    x = localEntity.func_226277_ct_() - this.func_226277_ct_();
                    y = localEntity.func_226278_cu_() + 1 - this.func_226278_cu_() + 1;
                    z = localEntity.func_226281_cx_() - this.func_226281_cx_();

                    localEntity.func_213317_d(new Vector3d(x, y, z));

                }
            }

            // Removing the projectile keeps explode from running on any later tick.
            this.func_70106_y();
        }

        /**
         * Per-tick trickle while the fuse burns. Block choice and placement match explode, but
         * only 2 blocks are made per call, there is no explosion, pushes are half strength and the
         * projectile stays.
         */
        public void explodus() {
            Block block = null;

            for (int i = 0; i < 2; ++i) {
                int rand = (int) Math.round(Math.random() * 11);
                switch (rand) {
                    case 0:
                        block = Blocks.field_196850_iN;
                        break;
                    case 1:
                        block = Blocks.field_196852_iO;
                        break;
                    case 2:
                        block = Blocks.field_196846_iL;
                        break;
                    case 3:
                        block = Blocks.field_196854_iP;
                        break;
                    case 4:
                        block = Blocks.field_196834_iF;
                        break;
                    case 5:
                        block = Blocks.field_196838_iH;
                        break;
                    case 6:
                        block = Blocks.field_196832_iE;
                        break;
                    case 7:
                        block = Blocks.field_196830_iD;
                        break;
                    case 8:
                        block = Blocks.field_196840_iI;
                        break;
                    case 9:
                        block = Blocks.field_196848_iM;
                        break;
                    case 10:
                        block = Blocks.field_196856_iQ;
                        break;
                    case 11:
                        block = Blocks.field_196836_iG;
                        break;
                    default:
                        break;
                }
                Entity sand = new FallingBlockEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                    block.func_176223_P());
                ((FallingBlockEntity) sand).field_145812_b = 100;
                sand.func_70107_b(this.func_226277_ct_() + Math.random() * 2.0 - Math.random() * 2.0,
                    this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 1.5,
                    this.func_226281_cx_() + Math.random() * 2.0 - Math.random() * 2.0);

                field_70170_p.func_217376_c(sand);

            }

            List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 8, this.func_226278_cu_() - 8,
                this.func_226281_cx_() - 8, this.func_226277_ct_() + 8, this.func_226278_cu_() + 8, this.func_226281_cx_() + 8));
            for (int i = 0; i < entityList.size(); i++) {
                Entity localEntity = entityList.get(i);
                if (localEntity instanceof FallingBlockEntity) {

                    double x;
                    double y;
                    double z;

                    x = localEntity.func_226277_ct_() - this.func_226277_ct_();
                    // With the halving below, a block 1 below the projectile moves up at (-1 + 2)
                    // / 2 = 0.5.
                    y = localEntity.func_226278_cu_() + 1 - this.func_226278_cu_() + 1;
                    z = localEntity.func_226281_cx_() - this.func_226281_cx_();

                    // The "done" flag makes sure each falling block is pushed only once
                    if (localEntity.getPersistentData().func_74769_h("done") != 1.0) {
                        localEntity.func_213317_d(new Vector3d(x / 2, y / 2, z / 2));
                    }
                    // The flag is written whether or not the push happened. So each falling block
                    // is pushed by the first explodus call that finds it in range and by no later
                    // one.
                    localEntity.getPersistentData().func_74780_a("done", 1.0);

                }
            }

        }

        /**
         * Order matters: the base tick moves the projectile first, then both counters drop, 0.07
         * is added to vertical velocity and the fuse decides what runs. Starting from 60, ticks 1
         * to 59 see fuse 59 down to 1 and call explodus, 118 blocks in all; tick 60 sees 0 and
         * calls explode.
         */
        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            --timer;
            --fuse;
            this.func_213293_j(func_213322_ci().func_82615_a(), func_213322_ci().func_82617_b() + 0.07, func_213322_ci().func_82616_c());
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            World world = this.field_70170_p;
            Entity entity = this.func_234616_v_();
            Entity imediatesourceentity = this;

            if (fuse > 0) {
                explodus();
            }
            if (fuse == 0) {
                explode();
            }
            if (this.field_70254_i && fuse <= 0) {
                this.func_70106_y();
            }
            // One dust particle is spawned at the projectile's position each tick, with zero
            // speed.
            world.func_195594_a(new RedstoneParticleData(20, 20, 20, 1), this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0,
                0, 0);

        }
    }

    /**
     * Spawns a projectile at the entity's eye height, heading along its look vector at speed power
     * × 2 with no spread. The projectile is silent and non-critical and takes the given damage and
     * knockback. It is added to the world before the throw sound plays.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(),
            entity.func_226281_cx_(), world);
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
            power * 2, 0);

        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);

        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // The throw sound is looked up by name in the Forge sound registry and played at the
        // entity's feet at pitch 0.5, with no player excluded.
        world.func_184148_a((PlayerEntity) null, x, y, z,
            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
            SoundCategory.PLAYERS, 1, 0.5f);

        return entityarrow;
    }

}

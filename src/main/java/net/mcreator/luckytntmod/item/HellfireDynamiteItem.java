/*
 * Defines a throwable hellfire dynamite: an item, the projectile entity it fires, and the
 * registration that ties them into the mod's item, entity, dynamite and dispenser lists. Using the
 * item runs through onUsingTick, which calls the static shoot helper to spawn and launch an
 * ArrowCustomEntity; dispensers go through getDynamite instead. The projectile counts down a short
 * timer so it can leave its thrower, then calls explode when it lands or strikes a qualifying
 * entity. explode does a radius-10 explosion and spawns a ghast above the spot. Unless the
 * projectile sits in a fluid block, it also rewrites the surrounding sphere of blocks.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.HellfireDynamiteRenderer;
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
import net.minecraft.entity.monster.GhastEntity;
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

/**
 * Mod element that owns the item instance and the shared projectile EntityType; the loader builds
 * it with the instance and then calls initElements.
 */
@LuckytntmodModElements.ModElement.Tag
public class HellfireDynamiteItem extends LuckytntmodModElements.ModElement
{
    /**
     * Filled by the object holder for the registry name and also set directly in initElements; the
     * entity's item rendering and the dispenser behaviour both read it.
     */
    @ObjectHolder("luckytntmod:hellfire_dynamite")
    public static Item block = null;

    /**
     * Single entity type shared by the server-side constructors and the client factory; the packet
     * constructor also reads it, so every projectile spawned here has this type whatever path
     * created it.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
            .setTrackingRange(64)
            .setUpdateInterval(1)
            .setCustomClientFactory(ArrowCustomEntity::new)
            .func_220321_a(0.5F, 0.5F)
            .func_206830_a("hellfire_dynamite_projectile")
            .setRegistryName("hellfire_dynamite_projectile"));



    /**
     * Registers the renderer's model handler on the mod event bus as soon as the element is built,
     * ahead of initElements.
     */
    public HellfireDynamiteItem(LuckytntmodModElements instance)
    {
        super(instance, 96);
        FMLJavaModLoadingContext.get().getModEventBus().register(new HellfireDynamiteRenderer.ModelRegisterHandler());
    }

    /**
     * The item must be created before the suppliers are handed out; the lambdas read the static
     * field later, so they see the ItemRanged assigned here.
     */
    @Override
    public void initElements()
    {
        block = new ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    /**
     * Bow-like item whose use starts an active hand and fires on the first server tick of use
     * rather than on release.
     */
    public static class ItemRanged extends AbstractArrowItem
    {
        public ItemRanged()
        {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("hellfire_dynamite");
        }

        /**
         * Only marks the hand as in use and reports SUCCESS with the held stack; nothing is thrown
         * here, the throw happens in onUsingTick.
         */
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand)
        {
            entity.func_184598_c(hand);
            return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        public UseAction func_77661_b(ItemStack itemstack)
        {
            return UseAction.NONE;
        }

        /**
         * A use duration of 72000 keeps the item in use, so onUsingTick keeps firing until it
         * throws and calls func_184597_cx.
         */
        public int func_77626_a(ItemStack itemstack)
        {
            return 72000;
        }

        /**
         * Builds a projectile aimed along dir at speed 2 with zero spread and plays a sound, but
         * does not add it to the world; the caller must spawn it.
         */
        public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir)
        {
            AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
            ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2F, 0);
            world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5F);
            return ent;
        }

        /**
         * Runs only on the server for a ServerPlayerEntity, so client ticks and non-player users
         * never throw.
         */
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count)
        {
            World world = entityLiving.field_70170_p;
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity)
            {
                ServerPlayerEntity entity = ((ServerPlayerEntity) entityLiving);
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();

                // Power 1.0 becomes speed 2 inside shoot, with damage 0 and knockback 0; the
                // Item's own random is passed but shoot ignores it.
                ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.0F, 0.0, 0);


                // Recording the user lets the projectile skip hits on its thrower for its first
                // ticks.
                entityarrow.shooter = entityLiving;
                // One item is consumed per throw unless func_184812_l_ is true for the player.
                if (!(((PlayerEntity) entityLiving).func_184812_l_()))
                    itemstack.func_190918_g(1);
                // The thrown dynamite cannot be picked back up.
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                entity.func_184597_cx();

            }
        }

    }
    /**
     * Projectile that renders as the dynamite item on the client and triggers the hellfire effect
     * through explode.
     */
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem
    {
        /**
         * Set by the thrower path; stays null for dispenser-built projectiles, so the shooter
         * check in func_213868_a never matches them.
         */
        public Entity shooter;
        /**
         * Counts down once per tick from 2; hits on the shooter are ignored while it is above 0,
         * so after the second tick the thrower can be hit.
         */
        public int timer = 2;
        /**
         * Remembers whether the tile-drop rule was on before explode turned it off, so only a rule
         * that was on is turned back on.
         */
        public boolean tilesDropping = true;

        /**
         * Client-side constructor used by the custom client factory; it ignores the packet and
         * takes the shared type.
         */
        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world)
        {
            super(arrow, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world)
        {
            super(type, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world)
        {
            super(type, x, y, z, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world)
        {
            super(type, entity, world);
        }

        /**
         * Uses the Forge spawning packet so clients build the entity through the custom client
         * factory.
         */
        public IPacket<?> func_213297_N()
        {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        /**
         * Client rendering shows a fresh stack of the registered dynamite item.
         */
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_184543_l()
        {
            return new ItemStack(block);
        }

        protected ItemStack func_184550_j()
        {
            return null;
        }

        /**
         * Entity hits explode the projectile unless the struck entity is a player for whom
         * func_184812_l_ is true.
         */
        public void func_213868_a(EntityRayTraceResult result)
        {
            // While timer is above 0, a hit on the shooter is dropped entirely, with no super call
            // and no explosion, so the projectile flies on.
            if (result.func_216348_a() == shooter)
            {
                if (timer<=0)
                {
                    super.func_213868_a(result);
                    RayTraceResult.Type type=result.func_216346_c();
                    if (type == RayTraceResult.Type.ENTITY)
                    {
                        EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
                        Entity localEntity= entityRay.func_216348_a();
                        if (localEntity instanceof PlayerEntity)
                        {
                            // Players get the same test in both branches: a player with
                            // func_184812_l_ true takes the super hit handling but causes no
                            // explosion.
                            if (!(((PlayerEntity)localEntity).func_184812_l_()))
                                explode();
                        }
                        else
                        {
                            explode();
                        }
                    }
                }
            }
            else
            {
                // Non-shooter hits always pass to the superclass first, then the same explode rule
                // applies.
                super.func_213868_a(result);
                RayTraceResult.Type type=result.func_216346_c();
                if (type == RayTraceResult.Type.ENTITY)
                {
                    EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
                    Entity localEntity= entityRay.func_216348_a();
                    if (localEntity instanceof PlayerEntity)
                    {
                        if (!(((PlayerEntity)localEntity).func_184812_l_()))
                            explode();
                    }
                    else
                    {
                        explode();
                    }
                }
            }
        }

        /**
         * Called from a landed tick or an entity hit; it ends in func_70106_y on every path, so
         * the effect runs at most once per projectile.
         */
        public void explode()
        {
            // Tile drops are switched off while the explosion breaks blocks, then restored if they were on
            if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
                tilesDropping = false;
            field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, (field_70170_p).func_73046_m());
            // Power 10, no fire, BREAK mode, with this entity as the source.
            Explosion explosion=new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 10, false, Explosion.Mode.BREAK);
            // The block and entity calculation is done only on the server; the second step with
            // false runs on both sides.
            if (!field_70170_p.func_201670_d())
                ((Explosion)explosion).func_77278_a();
            explosion.func_77279_a(false);
            // Re-enables the rule only if it was on before, leaving a rule that was off untouched.
            if (tilesDropping)
                field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, (field_70170_p).func_73046_m());

            // If the projectile itself is inside a FlowingFluidBlock, the ghast and the block
            // rewrite are both skipped.
            if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock))
            {
                // The ghast appears 30 blocks above the impact point, followed by a hostile sound
                // at volume 3.
                Entity ghast = new GhastEntity(EntityType.field_200811_y, field_70170_p);
                ghast.func_70107_b(func_226277_ct_(), func_226278_cu_() + 30, func_226281_cx_());
                field_70170_p.func_217376_c(ghast);
                field_70170_p.func_184133_a((PlayerEntity) null, new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()), SoundEvents.field_187555_bJ, SoundCategory.HOSTILE, 3, 1);



                if (!field_70170_p.func_201670_d())
                {
                    // Turn solid blocks within a radius of 15 into netherrack (with some fire on top) or lava
                    for (int offX = -15; offX < 16; offX++)
                    {
                        // Offsets run from -15 to 15 on each axis, 31 values each; y counts down,
                        // so a whole y layer is finished before the one below starts.
                        for (int offY = 15; offY > -16; offY--)
                        {
                            for (int offZ = -15; offZ < 16; offZ++)
                            {
                                // Only offsets inside a sphere of radius 15 are touched, e.g.
                                // (9,12,0) gives 15.0 and is included, while (10,12,0) gives about
                                // 15.6 and is skipped.
                                double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
                                if (distance <= 15)
                                {
                                    // Blocks whose material is field_151579_a are skipped, as are
                                    // fluid blocks, leaving only occupied, non-fluid positions.
                                    if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() == Material.field_151579_a))
                                    {
                                        if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c() instanceof FlowingFluidBlock))
                                        {
                                            // Only blocks whose func_149638_a value is below 100
                                            // are changed; higher values stay in place.
                                            if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c().func_149638_a()<100)
                                            {
                                                Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
                                                // Each chosen block gets func_180652_a with the
                                                // explosion before it is overwritten.
                                                blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), explosion);
                                                // For each chosen block, 90% become field_150424_aL.
                                                // The other 10% reach the else branch, where 30%
                                                // become field_150480_ab lava (3% overall) and the
                                                // rest, 7% overall, keep whatever func_180652_a
                                                // left.
                                                if (field_70170_p.func_201674_k().nextFloat() < 0.9f)
                                                {
                                                    field_70170_p.func_175656_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), Blocks.field_150424_aL.func_176223_P());
                                                    // 10% of converted blocks (9% overall) get fire
                                                    // above when that space has material field_151579_a;
                                                    // that layer was already scanned, so the fire is not
                                                    // rewritten later.
                                                    if (field_70170_p.func_201674_k().nextFloat() < 0.1f)
                                                    {
                                                        if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY+1, func_226281_cx_() + offZ)).func_185904_a() == Material.field_151579_a)
                                                            field_70170_p.func_175656_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY+1, func_226281_cx_() + offZ), Blocks.field_150480_ab.func_176223_P());
                                                    }
                                                }
                                                else
                                                {
                                                    if (field_70170_p.func_201674_k().nextFloat() < 0.3f)
                                                        field_70170_p.func_175656_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), Blocks.field_150353_l.func_176223_P());

                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // Reached whether or not the fluid check passed.
            func_70106_y();

        }

        /**
         * Each tick runs the superclass tick, lowers the shooter timer, explodes once
         * field_70254_i is set, and emits a particle at the current position.
         */
        public void func_70071_h_()
        {
            super.func_70071_h_();
            // Decremented every tick with no lower bound; only its sign matters to func_213868_a.
            timer--;
            double x = func_226277_ct_();
            double y = func_226278_cu_();
            double z = func_226281_cx_();
            Entity shootingEntity = this.func_234616_v_();
            Entity imediatesourceentity = this;
            // Landing on a block triggers the explosion here, since block hits are not handled in
            // func_213868_a.
            if (this.field_70254_i)
            {
                explode();
            }
            // The particle is still emitted on the tick that explode runs.
            field_70170_p.func_195594_a(ParticleTypes.field_197631_x, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);

        }

    }
    /**
     * Shared throw helper: spawns the projectile at the thrower's eye height, launches it along
     * the look vector and returns it so the caller can set shooter and pickup.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback)
    {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double) entity.func_70047_e(), entity.func_226281_cx_(), world);
        // Speed is power times 2 with zero spread, so onUsingTick's power 1.0 gives 2, the same
        // speed getDynamite uses.
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2.0F, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        // The projectile joins the world before the sound plays and before the caller sets its
        // shooter.
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // The throw sound plays at the thrower's feet rather than at the spawn point, at pitch
        // 0.5.
        world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1F, 0.5F);
        return entityarrow;
    }
}

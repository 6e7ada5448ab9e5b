/*
 * Defines a throwable dynamite item and the projectile it launches, which explodes with a random
 * strength when it lands or hits an entity. Using the item makes onUsingTick call the static shoot
 * helper once on the server, take one item from the stack outside creative mode and then end the
 * use. getDynamite builds a projectile aimed along a given direction without adding it to the
 * world. The projectile counts down a short grace timer so it ignores its own shooter, and on an
 * entity hit or on landing runs explode, which switches a game rule off around the blast, breaks
 * blocks and removes itself.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.RandomDynamiteRenderer;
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
import net.minecraft.util.SoundEvent;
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
public class RandomDynamiteItem extends LuckytntmodModElements.ModElement {
    /**
     * Filled by Forge's object holder injection, but initElements also assigns it directly, so it
     * is non-null once elements are initialised.
     */
    @ObjectHolder("luckytntmod:random_dynamite")
    public static Item block = null;
    // Like arrow in other bows in minecraft
    public static final EntityType arrow = (EntityType)EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true)
            .setTrackingRange(64)
            .setUpdateInterval(1)
            .setCustomClientFactory(ArrowCustomEntity::new)
            .func_220321_a(0.5F, 0.5F)
            .func_206830_a("random_dynamite_projectile")
            .setRegistryName("random_dynamite_projectile");


    /**
     * Registers the renderer's model handler on the mod event bus when the element is constructed;
     * 132 is passed through to the element base class unchanged.
     */
    public RandomDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 132);
        FMLJavaModLoadingContext.get().getModEventBus().register(new RandomDynamiteRenderer.ModelRegisterHandler());
    }

    /**
     * Creates the item and queues suppliers for the item and the entity type so the element
     * framework can register both, then adds the item to the shared dynamite list and gives
     * dispensers a behaviour for it.
     */
    @Override
    public void initElements() {
        block= new ItemRanged();
        this.elements.items.add(() -> block);
        this.elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    public static class ItemRanged extends AbstractArrowItem {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("random_dynamite");
        }

        /**
         * Only starts using the item; nothing is thrown here, since the throw happens in the first
         * server use tick.
         */
        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            entity.func_184598_c(hand);
            return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        @Override
        public UseAction func_77661_b(ItemStack itemstack) {
            return UseAction.NONE;
        }

        /**
         * The long duration just keeps the use active until onUsingTick ends it.
         */
        @Override
        public int func_77626_a(ItemStack itemstack) {
            return 72000;
        }

        /**
         * Returns a projectile at the given position moving along dir at speed 2 with no spread,
         * and plays a low-pitched sound there; the caller must add it to the world.
         */
        @Override
        public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
            AbstractArrowEntity ent=new ArrowCustomEntity(arrow, x, y, z, world);
            ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2F, 0);
            world.func_184133_a(null, new BlockPos(x,y,z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5F);
            return ent;
        }

        /**
         * Called each tick while the item is in use, but acts only on the server and only for
         * players; the stop call at the end ends the use, so each use throws a single projectile.
         */
        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();

                // Power 1 gives speed 2, with zero damage and knockback, so any harm comes from
                // the explosion.
                ArrowCustomEntity entityarrow = shoot(world, entity, ItemRanged.field_77697_d, 1, 0, 0);
                entityarrow.shooter = entityLiving;

                if (!((PlayerEntity)entityLiving).func_184812_l_()) {
                    itemstack.func_190918_g(1); // Consume the bullet from shooting player's inventory
                }
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;

                entity.func_184597_cx();
            }
        }
    }

    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)

    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        /**
         * Set by onUsingTick; hits on this entity are ignored while timer is above zero, so the
         * dynamite cannot detonate on its thrower right after launch.
         */
        public Entity shooter;
        /**
         * Grace ticks, decremented after the base tick runs collisions; starting at 2, the shooter
         * can first be hit on the third tick.
         */
        public int timer=2;
        /**
         * Explosion strength, a whole number from 0 to 9 drawn once per entity from its own random
         * source.
         */
        public float field_213325_aI=field_70146_Z.nextInt(10);
        /**
         * Records whether the game rule was on before explode turned it off, so explode only turns
         * it back on in that case.
         */
        public boolean tilesDropping=true;

        /**
         * Client-side constructor reached through the spawn packet; it always uses the shared
         * arrow type.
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


        /**
         * Forge's spawn packet makes the client build the entity through the custom client
         * factory.
         */
        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        /**
         * Renders the projectile as a stack of the dynamite item.
         */
        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            return new ItemStack(block);
        }

        protected ItemStack func_184550_j() {
            return null;
        }

        /**
         * A hit on the shooter is dropped entirely while timer is above zero; otherwise the base
         * hit logic runs first, then the dynamite explodes on any entity except a creative-mode
         * player. Example: thrown straight up, it falls back on a survival-mode thrower after the
         * grace ticks and detonates.
         */
        @Override
        public void func_213868_a(EntityRayTraceResult result) {

            if(result.func_216348_a()==shooter){
                if(timer<=0){
                    super.func_213868_a(result);
                    RayTraceResult.Type type=result.func_216346_c();

                    if(type==RayTraceResult.Type.ENTITY){
                        EntityRayTraceResult entityRay=(EntityRayTraceResult)result;
                        Entity localEntity=entityRay.func_216348_a();
                        if( localEntity instanceof PlayerEntity){
                            if(!((PlayerEntity)localEntity).func_184812_l_()){
                                explode();
                            }
                        }else{
                            explode();
                        }
                    }
                }
            }else{
                super.func_213868_a(result);
                RayTraceResult.Type type=result.func_216346_c();

                if(type==RayTraceResult.Type.ENTITY){
                    EntityRayTraceResult entityRay=(EntityRayTraceResult)result;
                    Entity localEntity=entityRay.func_216348_a();
                    if( localEntity instanceof PlayerEntity){
                        if(!((PlayerEntity)localEntity).func_184812_l_()){
                            explode();
                        }
                    }else{
                        explode();
                    }
                }
            }
        }

        /**
         * Order matters: the rule is turned off before the blast is computed and applied, and
         * restored only afterwards, so the blocks this blast breaks are handled while it is off.
         */
        public void explode(){
            // If the rule was already off, tilesDropping becomes false and the rule stays off
            // after the blast.
            if(!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()){
                tilesDropping=false;
            }
            this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false,field_70170_p.func_73046_m());
            Explosion explosion=new Explosion(field_70170_p,this,null,null,this.func_226277_ct_(),this.func_226278_cu_(),this.func_226281_cx_(),field_213325_aI,false,Explosion.Mode.BREAK);
            // The first explosion stage, which gathers affected blocks and damages entities, runs
            // only on the server; the second stage then applies the result without particles.
            if(!this.field_70170_p.func_201670_d()) {
                explosion.func_77278_a();
            }
            explosion.func_77279_a(false);
            if(tilesDropping){
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true,field_70170_p.func_73046_m());
            }
            // Removing the entity makes each projectile explode once.
            this.func_70106_y();
        }

        /**
         * The base arrow movement and collision run first, then the grace timer drops, and a
         * projectile stuck in a block explodes.
         */
        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            timer--;
            double x=this.func_226277_ct_();
            double y=this.func_226278_cu_();
            double z=this.func_226281_cx_();
            World world=this.field_70170_p;
            Entity entity=this.func_234616_v_();
            Entity imediatesourceentity = this;

            // The base class sets this flag once the projectile sticks in a block, so hitting
            // terrain detonates it in the same tick.
            if(this.field_70254_i){
                explode();
            }

            // Leaves a trail particle at the current position every tick, with zero velocity.
            this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
        }
    }

    /**
     * Spawns the projectile at the thrower's eye height, moving along its look direction at power
     * times 2 with no spread, silent and non-critical, with the given damage and knockback; adds
     * it to the world and plays the snowball throw sound at low pitch at the thrower's feet.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
        // Only the projectile's own sounds are muted; the throw sound below is played on its own.
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);

        world.func_217376_c(entityarrow);
        double x=entity.func_226277_ct_();
        double y=entity.func_226278_cu_();
        double z=entity.func_226281_cx_();
        world.func_184148_a(null, x,y,z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1, 0.5F);
        return entityarrow;
    }
}

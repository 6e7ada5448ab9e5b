/*
 * Defines a throwable dynamite item and its projectile, which on impact clears blocks in a low
 * dome above the landing spot. initElements builds the ItemRanged item, queues it and the shared
 * static entity type arrow for registration, lists it in TNTLists.DYNAMITES and gives it a
 * dispenser behaviour. onUsingTick throws through the static shoot and stores the thrower in the
 * projectile's shooter field. The projectile reaches explode from its hit handler or from
 * func_70071_h_. On the server, explode removes blocks within radius 8 at or above impact height,
 * then discards the entity.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.FlatDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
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

@LuckytntmodModElements.ModElement.Tag
public class FlatDynamiteItem extends LuckytntmodModElements.ModElement {

    /**
     * Injected by Forge under "luckytntmod:flat_dynamite" and also assigned in initElements.
     * func_184543_l reads it to build the projectile's displayed stack.
     */
    @ObjectHolder("luckytntmod:flat_dynamite")
    public static Item block = null;
    /**
     * Shared by all flat dynamite projectiles. getDynamite, shoot and the packet constructor all
     * use it. Its custom client factory resolves to the (SpawnEntity, World) constructor.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
            .func_220321_a(0.5f, 0.5f).func_206830_a("flat_dynamite_projectile")).setRegistryName("flat_dynamite_projectile");
    /**
     * Registers the renderer's model handler on the mod event bus as soon as the element is
     * constructed.
     */
    public FlatDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 80);
        FMLJavaModLoadingContext.get().getModEventBus().register(new FlatDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        // Assigned first because the TNTLists and dispenser calls below take the current value of
        // block, not a supplier.
        block = new ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    public static class ItemRanged extends AbstractArrowItem {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            // Has to match the path of the @ObjectHolder id on block for the injection to resolve.
            setRegistryName("flat_dynamite");
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            // Starts use and returns SUCCESS with the unchanged stack. The throw comes from
            // onUsingTick.
            entity.func_184598_c(hand);
            return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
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
            AbstractArrowEntity ent = (AbstractArrowEntity) new ArrowCustomEntity(arrow, x, y, z, world);
            ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0f);
            world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5F);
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
                ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
                entityarrow.shooter = entityLiving;

                // The stack loses one item per throw unless func_184812_l_ is true.
                if (!((PlayerEntity) entityLiving).func_184812_l_())
                    itemstack.func_190918_g(1);

                // Pickup is disallowed on every thrown projectile.
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;

                entity.func_184597_cx();
            }
        }

    }

    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        /**
         * Set by onUsingTick and compared by reference in the hit handler. It stays null for
         * projectiles from getDynamite.
         */
        public Entity shooter;
        /**
         * Counts down once per func_70071_h_ call. At 2 it reaches 0 after two calls, and only
         * then can a hit on shooter be handled.
         */
        public int timer=2;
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

        @Override
        public IPacket<?> func_213297_N() {
            // Returns Forge's spawn packet so the client builds its copy through the factory
            // registered on arrow.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            return new ItemStack(block);
        }

        @Override
        protected ItemStack func_184550_j() {
            return null;
        }

        @Override
        public void func_213868_a(EntityRayTraceResult result) {
                if(result.func_216348_a() == this.shooter){
                    if(this.timer <=0){
                        super.func_213868_a(result);
                        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
                            EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
                            Entity localEntity = entityRay.func_216348_a();
                            if (localEntity instanceof PlayerEntity) {
                                if (!((PlayerEntity) localEntity).func_184812_l_())
                                    explode();
                            } else
                                explode();
                        }
                    }
                }else{
                    super.func_213868_a(result);
                    if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
                        EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
                        Entity localEntity = entityRay.func_216348_a();
                        if (localEntity instanceof PlayerEntity) {
                            if (!((PlayerEntity) localEntity).func_184812_l_())
                                explode();
                        } else
                                explode();
                    }

                }

        }


        public void explode() {
            // A power-0 explosion without fire, with this entity as source. The same object is
            // handed to each cleared block below.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
                    func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
            explosion.func_77278_a();
            explosion.func_77279_a(false);
            // A client copy stops here: the blocks below are changed on the server only.
            if (field_70170_p.func_201670_d()) {
                this.func_70106_y();
                return;
            }
            // A FlowingFluidBlock at the entity's position cancels the clearing; removal still
            // happens at the end.
            if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {

                // clear a flat half-sphere of radius 8 above the impact, skipping blocks with resistance of 100 or more
                for(int offX=-8; offX<9;offX++){
                    // offY runs only from 0 to 4, so the dome never reaches below the impact
                    // layer, and the impact cell itself is included.
                    for(int offY=0; offY<5;offY++){
                        for(int offZ=-8; offZ<9;offZ++){
                            double distance =   Math.sqrt((offX*offX+offY*offY+offZ*offZ));
                            // Out of 17×5×17 = 1445 cells this keeps a dome. At offY 0 the full
                            // radius 8 applies. At offY 4 the horizontal reach shrinks to √48 ≈
                            // 6.93: (6,4,3) gives 61 ≤ 64 and is kept, while (7,4,0) gives 65 and
                            // is skipped.
                            if(distance<=8){
                                // Only blocks whose func_149638_a() is strictly below 100 are
                                // cleared. A value of exactly 100 stays.
                                if(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ)).func_177230_c().func_149638_a()<100){
                                    Block block= field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ)).func_177230_c();
                                    // The block's func_180652_a hook receives the explosion while
                                    // the block is still in place, before the cell is overwritten
                                    // on the next line.
                                    block.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ), explosion);
                                    // Replaces the cell with the default state of
                                    // Blocks.field_150350_a using flag 3.
                                    field_70170_p.func_180501_a(new BlockPos(func_226277_ct_()+offX,func_226278_cu_() + offY, func_226281_cx_()+offZ), Blocks.field_150350_a.func_176223_P(), 3);
                                }

                            }
                        }
                    }
                }
            }
            // Runs whether or not the fluid check let any blocks be cleared.
            this.func_70106_y();
        }

        @Override
        public void func_70071_h_() {
            // super is called before timer is decremented, so timer is already 1 after the first
            // call.
            super.func_70071_h_();
            timer--;
            double x = func_226277_ct_();
            double y = func_226278_cu_();
            double z = func_226281_cx_();
            World world = field_70170_p;
            Entity entity = func_234616_v_();
            Entity imediatesourceentity = this;
            // When field_70254_i is true, the dynamite explodes from here rather than waiting for
            // a hit.
            if (this.field_70254_i == true) {
                explode();
                this.func_70106_y();
            }
            // One particle per call at the current position, with no velocity.
            world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);

        }


    }

    /**
     * Spawns at the entity's x, its y plus func_70047_e(), and its z, aimed along func_70040_Z()
     * with power * 2 (2 for the power 1 that onUsingTick passes). damage and knockback are applied
     * before the entity is added to the world.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(),
                entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b,
                entity.func_70040_Z().field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);

        world.func_217376_c(entityarrow);

        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // Looks up "entity.snowball.throw" in Forge's sound registry and plays it at the thrower
        // at pitch 0.5.
        world.func_184148_a((PlayerEntity)null, x, y, z, ForgeRegistries.SOUND_EVENTS
                .getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F, 0.5F);

        return entityarrow;
    }


}

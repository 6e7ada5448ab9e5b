/*
 * Defines a throwable dynamite item and its projectile, which sets fire around the spot where it
 * lands. initElements creates the ItemRanged instance and queues it for registration together with
 * the shared static entity type arrow. It also adds the item to TNTLists.DYNAMITES and binds a
 * dispenser behaviour to it. A player's use reaches onUsingTick, which calls the static shoot to
 * spawn and launch an ArrowCustomEntity and records the thrower in its shooter field. The
 * projectile ends in explode, reached from its hit handler or from func_70071_h_. On the server,
 * explode scans a ball of radius 4 for fire placement and then removes the entity.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.FireDynamiteRenderer;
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
import net.minecraft.util.Direction;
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
public class FireDynamiteItem extends LuckytntmodModElements.ModElement {

    /**
     * Forge fills this from the registry under "luckytntmod:fire_dynamite", and initElements also
     * assigns it directly. func_184543_l builds its ItemStack from it, so it has to be set before
     * any projectile asks for its stack.
     */
    @ObjectHolder("luckytntmod:fire_dynamite")
    public static Item block = null;
    /**
     * One entity type shared by every projectile of this item: getDynamite, shoot and the packet
     * constructor all pass it. setCustomClientFactory points at ArrowCustomEntity::new, which
     * resolves to the (SpawnEntity, World) constructor, so client copies are built from the packet
     * that func_213297_N returns.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
            .func_220321_a(0.5f, 0.5f).func_206830_a("fire_dynamite_projectile")).setRegistryName("fire_dynamite_projectile");
    /**
     * The number passed to super goes to LuckytntmodModElements unchanged. The renderer's model
     * handler is put on the mod event bus here, at construction, not in initElements.
     */
    public FireDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 73);
        FMLJavaModLoadingContext.get().getModEventBus().register(new FireDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        // The item is created before anything else here because TNTLists.DYNAMITES.add and
        // createBehaviour read block immediately. Moving this assignment after them would hand
        // both a null item.
        block = new ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    /**
     * getDynamite is this item's AbstractArrowItem override, and onUsingTick is where a player's
     * throw is carried out.
     */
    public static class ItemRanged extends AbstractArrowItem {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            // This path must stay equal to the one in the @ObjectHolder on block, or the injection
            // finds no item under that id.
            setRegistryName("fire_dynamite");
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            // Only starts use of the item in that hand and returns SUCCESS with the held stack
            // untouched. Spawning the projectile and shrinking the stack happen later, in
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
                // The hit handler compares shooter by reference, so it is set right after spawning
                // and before the projectile can be hit.
                entityarrow.shooter = entityLiving;

                // Shrinks the stack by one unless func_184812_l_ is true for the player.
                if (!((PlayerEntity) entityLiving).func_184812_l_())
                    itemstack.func_190918_g(1);

                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;

                // Called last, once the projectile exists and the stack has been reduced.
                entity.func_184597_cx();
            }
        }

    }

    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        public Entity shooter;
        /**
         * Example: timer starts at 2, becomes 1 after the first func_70071_h_ call and 0 after the
         * second. From then on a hit on shooter is handled, and timer keeps falling below zero.
         */
        public int timer=2;
        /**
         * Ignores the packet's contents and always uses the static arrow type. This is the
         * constructor the custom client factory resolves to.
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

        @Override
        public IPacket<?> func_213297_N() {
            // Forge's spawn packet lets the client create its copy through the custom client
            // factory set on arrow.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            // A fresh stack of the registered item, so the projectile is drawn as the dynamite
            // itself.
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
            // The explosion has power 0 and no fire, and uses this entity as its source. Both
            // func_77278_a and func_77279_a(false) run on either side before the side check below.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
                    func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
            explosion.func_77278_a();
            explosion.func_77279_a(false);
            // A client copy stops here: the blocks below are changed on the server only.
            if (field_70170_p.func_201670_d()) {
                this.func_70106_y();
                return;
            }
            // Nothing is placed when the block at the entity's own position is a
            // FlowingFluidBlock, but the entity is still removed below.
            if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {

                // place fire within a radius of 4 where the block below is solid or flammable and the spot itself is replaceable
                for(int offX=-4; offX<5;offX++){
                    // offY counts down from 4 to -4, so higher layers are handled first. The extra
                    // -1 in the reads below looks at the block under each candidate cell.
                    for(int offY=4; offY>-5;offY--){
                        for(int offZ=-4; offZ<5;offZ++){
                            double distance =   Math.sqrt((offX*offX+offY*offY+offZ*offZ));
                            // Keeps a ball out of the 729 cells of the 9×9×9 cube. (2,2,2) gives
                            // √12 ≈ 3.46 and is kept, while (3,2,2) gives √17 ≈ 4.12 and is
                            // skipped. BlockPos built from doubles rounds each coordinate down.
                            if(distance<=4){
                                Block block= field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY-1, func_226281_cx_()+offZ)).func_177230_c();
                                // The support test passes if either func_220064_c on the cell
                                // below is true or that block reports isFlammable with
                                // Direction.UP.
                                if(Block.func_220064_c(field_70170_p, new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY-1, func_226281_cx_()+offZ)) ||
                                        field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY-1, func_226281_cx_()+offZ)).func_177230_c().isFlammable(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY-1, func_226281_cx_()+offZ)), field_70170_p, new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY-1, func_226281_cx_()+offZ), Direction.UP)){
                                    // The candidate cell qualifies only when its material is one
                                    // of these five Material constants; any other material leaves
                                    // the cell untouched.
                                    if(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ)).func_185904_a() == Material.field_151579_a ||
                                            field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX,func_226278_cu_() + offY, func_226281_cx_()+offZ)).func_185904_a() == Material.field_151597_y ||
                                            field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX,func_226278_cu_() + offY, func_226281_cx_()+offZ)).func_185904_a() == Material.field_151585_k ||
                                            field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX,func_226278_cu_() + offY, func_226281_cx_()+offZ)).func_185904_a() == Material.field_151582_l ||
                                            field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX,func_226278_cu_() + offY, func_226281_cx_()+offZ)).func_185904_a() == Material.field_242934_h){
                                               // Writes the default state of Blocks.field_150480_ab
                                               // with flag 3.
                                               field_70170_p.func_180501_a(new BlockPos(func_226277_ct_()+offX,func_226278_cu_() + offY, func_226281_cx_()+offZ), Blocks.field_150480_ab.func_176223_P(), 3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Removal runs whether or not the fluid check allowed any placement.
            this.func_70106_y();
        }

        @Override
        public void func_70071_h_() {
            // super runs before timer drops, so the first call already brings timer to 1.
            super.func_70071_h_();
            timer--;
            double x = func_226277_ct_();
            double y = func_226278_cu_();
            double z = func_226281_cx_();
            World world = field_70170_p;
            Entity entity = func_234616_v_();
            Entity imediatesourceentity = this;
            // When field_70254_i is true, the dynamite explodes from here rather than from the hit
            // handler.
            if (this.field_70254_i == true) {
                explode();
                this.func_70106_y();
            }
            // Emits one particle at the current position with zero velocity on every call, on
            // whichever side runs it.
            world.func_195594_a(ParticleTypes.field_197631_x, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);

        }


    }

    /**
     * Spawns the projectile at the entity's x, at y plus func_70047_e(), and at z, aimed along
     * func_70040_Z(). power * 2 is passed on, so power 1 from onUsingTick gives 2. damage and
     * knockback are set from the arguments, and the entity is added to the world before being
     * returned. The caller then sets shooter and pickup.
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
        // The sound is looked up by the "entity.snowball.throw" id in Forge's sound registry. It
        // plays at the thrower's position at pitch 0.5, with no player excluded.
        world.func_184148_a((PlayerEntity)null, x, y, z, ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1.0F, 0.5F);


        return entityarrow;
    }


}

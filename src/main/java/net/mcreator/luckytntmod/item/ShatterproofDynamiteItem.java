/*
 * Registers a throwable dynamite item and its projectile entity type, adds the item to
 * TNTLists.DYNAMITES, and gives it a dispenser behaviour from DynamiteDispenseBehaviour. When a
 * player holds use, the item fires one projectile from eye height through the static shoot helper,
 * costs one item unless func_184812_l_ is true, and ends the use. The projectile ignores its
 * shooter for its first ticks and explodes on landing or on hitting an entity. The explosion
 * breaks nothing by itself, but on the server it replaces every non-air block with resistance
 * below 100 within a sphere of radius 5 with obsidian.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.ShatterproofDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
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
import net.minecraft.particles.RedstoneParticleData;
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
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class ShatterproofDynamiteItem extends LuckytntmodModElements.ModElement {
    @ObjectHolder("luckytntmod:shatterproof_dynamite")
    public static Item block = null;

    /**
     * Built once when the class loads, with a size of 0.5 by 0.5. Client copies are made through
     * the packet constructor given to setCustomClientFactory.
     */
    public static final EntityType arrow = (EntityType<ArrowCustomEntity>) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("shatterproof_dynamite_projectile").setRegistryName("shatterproof_dynamite_projectile");

    public ShatterproofDynamiteItem(LuckytntmodModElements instance) {

        super(instance, 99);
        FMLJavaModLoadingContext.get().getModEventBus().register(new ShatterproofDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        // The item is created here rather than injected, because the dispenser registration and
        // TNTLists below need the instance right away.
        block = new ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        TNTLists.DYNAMITES.add(block);
        // The dispense behaviour is built around this same item instance.
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }


    public static class ItemRanged extends AbstractArrowItem {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("shatterproof_dynamite");
        }


        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            // Starting use hands control to onUsingTick; the 72000-tick use duration below keeps
            // the use running until that method ends it.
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
        public AbstractArrowEntity getDynamite(World world,double x,double y,double z, Vector3d lookVec){
            // Placed at the given coordinates and aimed along lookVec at speed 2 with no spread.
            // The sound plays at the floored position with pitch 0.5. The entity is returned
            // without being added to the world here.
            AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x,y,z, world);
            ent.func_70186_c(lookVec.field_72450_a, lookVec.field_72448_b, lookVec.field_72449_c, 2f, 0);
            world.func_184133_a(null, new BlockPos(x,y,z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
            return  ent;
        }

        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            // Only the server fires, and only for a ServerPlayerEntity, so a client tick never
            // creates a second projectile.
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();
                // Power 1 gives a launch speed of 2, with 0 damage and 0 knockback; the helper has
                // already added the projectile to the world.
                ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
                // Setting the shooter lets the projectile's hit handler recognise the thrower
                // during its grace period.
                entityarrow.shooter = entityLiving;
                if (!((PlayerEntity) entityLiving).func_184812_l_())
                    itemstack.func_190918_g(1);
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                // Called straight after the first shot, so each press of use fires one projectile
                // and uses at most one item.
                entity.func_184597_cx();


            }
        }
    }
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        public Entity shooter;
        /**
         * Grace counter: it drops by one each tick, and hits on the shooter are ignored while it
         * is above 0.
         */
        public int timer = 2;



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
            return NetworkHooks.getEntitySpawningPacket(this);
        }
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_184543_l(){
            // The projectile is drawn as the dynamite item's stack.
            return new ItemStack(block);
        }
        @Override
        protected ItemStack func_184550_j() {
            return null;
        }

        // the shooter itself is only hit once the short grace timer has run out
        @Override
        public void func_213868_a(EntityRayTraceResult result) {
            // The hit handler runs inside super.func_70071_h_(), before the timer is decremented.
            // On tick 1 it sees 2 and on tick 2 it sees 1, so the shooter can be hit only from
            // tick 3 onward. Until then neither super nor explode runs, and the projectile passes
            // through.
            if(result.func_216348_a() == this.shooter) {
            if(this.timer<=0) {
                super.func_213868_a(result);

                RayTraceResult.Type type = result.func_216346_c();
                if(type == RayTraceResult.Type.ENTITY) {
                    EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
                    Entity localEntity = (Entity) entityRay.func_216348_a();
                    if(localEntity instanceof PlayerEntity) {
                        if(!((PlayerEntity) localEntity).func_184812_l_()) { explode(); }
                    }else{
                        explode();
                    }
                }
                    }
            }else{
                // Any entity other than the shooter gets the same handling at once. A player for
                // whom func_184812_l_ returns true receives only the super handling and does not
                // trigger the explosion.
                super.func_213868_a(result);


                RayTraceResult.Type type = result.func_216346_c();
                if(type == RayTraceResult.Type.ENTITY) {
                    EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
                    Entity localEntity = (Entity) entityRay.func_216348_a();
                    if(localEntity instanceof PlayerEntity) {
                        if(!((PlayerEntity) localEntity).func_184812_l_()) { explode(); }
                    }else{
                        explode();
                    }
                }
                    }
        }

        // turns every non-air block with resistance below 100 within radius 5 into obsidian
        public void explode(){

            // Power 0 in BREAK mode. It is used to run the explosion effects and is passed to each
            // converted block below; the block changes themselves come from the loop.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
            explosion.func_77278_a();
            explosion.func_77279_a(false);
            // A client copy stops here: the blocks below are changed on the server only.
            if (field_70170_p.func_201670_d()) {
                this.func_70106_y();
                return;
            }

            // Scans an 11 by 11 by 11 cube of offsets from -5 to 5. The distance test keeps only
            // the sphere: offset (3, 4, 0) has distance exactly 5 and is kept, while (3, 4, 1) is
            // about 5.10 and is skipped.
            for(int offX=-5;offX<6;offX++){
                for(int offY=-5;offY<6;offY++){
                    for(int offZ=-5;offZ<6;offZ++){
                double distance = Math.sqrt((offX*offX)+(offY*offY)+(offZ*offZ));
                        if(distance<=5&&
                        field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ)).func_177230_c().func_149638_a() < 100 &&
                                field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ)).func_185904_a() != Material.field_151579_a) {
                            Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ)).func_177230_c();
                        // Each block is given the explosion through func_180652_a before it is
                        // replaced, so its own reaction to the explosion runs first.
                        blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ), explosion);
                        // Flag 3 is passed with every replacement.
                        field_70170_p.func_180501_a(new BlockPos(func_226277_ct_()+offX, func_226278_cu_()+offY, func_226281_cx_()+offZ), Blocks.field_150343_Z.func_176223_P(), 3);
                        }
                    }
                }
            }
            // Removal happens only after the whole sphere has been processed.
            this.func_70106_y();
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            timer = timer-1;
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            World world = this.field_70170_p;
            Entity entity = this.func_234616_v_();
            Entity imediatesourceentity = this;
            // explode already removes the entity, so the extra removal on the next line has no
            // further effect on the outcome.
            if(this.field_70254_i==true)
            {
                explode();
                this.func_70106_y();
            }
            // Two coloured dust particles are emitted every tick at the current position: a
            // near-black one and a purple one, both at scale 1.
            world.func_195594_a(new RedstoneParticleData(0.1f, 0.1f,0.1f,1f), this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
            world.func_195594_a(new RedstoneParticleData(0.5f, 0.3f,0.8f,1f), this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
        }
    }

    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
        // Unlike the shard helper, this spawns at the shooter's eye height by adding func_70047_e
        // to its y coordinate.
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double) entity.func_70047_e(), entity.func_226281_cx_(), world);
        // Moves along the shooter's look vector at power * 2 with 0 spread.
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // The sound is looked up by name in the Forge sound registry and played at the shooter's
        // feet with volume 1 and pitch 0.5.
        world.func_184148_a((PlayerEntity) null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1, 0.5f);
        return entityarrow;
    }
}

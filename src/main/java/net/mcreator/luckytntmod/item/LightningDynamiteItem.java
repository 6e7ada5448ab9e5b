/*
 * Registers a throwable dynamite item and its projectile entity, which calls down lightning at
 * random spots near itself on each tick that field_70254_i is set, until its fuse runs out.
 * Holding use on the item runs onUsingTick on the server. That calls the static shoot to spawn and
 * launch an ArrowCustomEntity, marks it unpickable and takes one item unless func_184812_l_ is
 * true. getDynamite builds the same projectile from a given position and direction for other
 * callers. The item is also added to TNTLists.DYNAMITES, the pool LuckyDynamiteItem draws from,
 * and given a dispenser behaviour.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.LightningDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class LightningDynamiteItem extends LuckytntmodModElements.ModElement {
    /**
     * Filled by the registry holder for luckytntmod:lightning_dynamite, and also assigned directly
     * in initElements so that the list entry and the dispenser registration get the new instance.
     */
    @ObjectHolder("luckytntmod:lightning_dynamite")
    public static Item block = null;
    /**
     * Projectile type used by shoot, getDynamite and the packet constructor. It is 0.5 by 0.5 in
     * size, tracked within 64 blocks, updated every tick and built on clients through the packet
     * constructor of ArrowCustomEntity.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
            .setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5F, 0.5F)).func_206830_a("lightning_dynamite_projectile").setRegistryName("lightning_dynamite_projectile");

    public LightningDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 88);
        // Hooks the renderer's model handler onto the mod event bus as soon as this element is
        // constructed.
        FMLJavaModLoadingContext.get().getModEventBus().register(new LightningDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        // The instance must exist before the next lines, because the dynamite list and the
        // dispenser registration take the object itself, while the two suppliers read the static
        // fields only when invoked.
        block = new ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);
        // Being in this list makes the item one of the outcomes LuckyDynamiteItem can pick at
        // random.
        TNTLists.DYNAMITES.add(block);
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    public static class ItemRanged extends AbstractArrowItem {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("lightning_dynamite");
        }

        /**
         * Right-click only starts the use through func_184598_c; the actual throw happens in
         * onUsingTick.
         */
        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            entity.func_184598_c(hand);
            return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        public UseAction func_77661_b(ItemStack itemstack) {
            return UseAction.NONE;
        }

        /**
         * A use duration of 72000 ticks means the use does not run out by itself before
         * onUsingTick has fired.
         */
        public int func_77626_a(ItemStack itemstack) {
            return 72000;
        }

        /**
         * Builds the projectile at (x, y, z), heading along dir at speed 2 with no spread, and
         * plays a sound there at volume 1 and pitch 0.5. Unlike shoot, it never calls
         * func_217376_c, so adding the entity to the world is left to the caller.
         */
        @Override
        public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
            AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
            ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2F, 0);
            world.func_184133_a((PlayerEntity)null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
            return ent;
        }

        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            // Runs only for a server player in a non-client world, so client ticks of the same use
            // never throw a second projectile.
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();
                // Power 1 gives a launch speed of 1 * 2 = 2, the same as getDynamite; damage and
                // knockback are passed as 0.
                ArrowCustomEntity entityarrow = LightningDynamiteItem.shoot(world, entity, field_77697_d, 1, 0, 0);

                // Stored so the entity-hit override can tell the thrower apart from other targets
                // during the first ticks.
                entityarrow.shooter = entityLiving;

                if (!((PlayerEntity) entityLiving).func_184812_l_()) {
                    itemstack.func_190918_g(1);
                }

                // Pickup is disallowed, so the thrown dynamite cannot be collected back as an
                // item.
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                ((PlayerEntity) entity).func_184597_cx();
            }
        }
    }

    /**
     * Forge strips the IRendersAsItem interface outside the client, so the class still loads on a
     * dedicated server.
     */
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        /**
         * Stays null for projectiles built by getDynamite, so every entity they touch takes the
         * else branch of the hit handler.
         */
        public Entity shooter;
        /**
         * Lowered by one per tick from 2; the hit handler ignores the shooter until it reaches 0.
         */
        public int timer = 2;
        /**
         * Lowered only on ticks where field_70254_i is true, which gives 20 calls to explode
         * before the entity is removed.
         */
        public int fuse = 20;

        /**
         * Client factory constructor; the packet is not read, and only the shared arrow type is
         * used.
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
         * Forge's spawning packet lets the client rebuild this entity through the custom client
         * factory.
         */
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        public ItemStack func_184543_l() {
            return new ItemStack(LightningDynamiteItem.block);
        }

        protected ItemStack func_184550_j() {
            return null;
        }

        //override method so it doesn't hurt the shooter instantly after creation
        @Override
        public void func_213868_a(EntityRayTraceResult result) {
            // super.func_70071_h_ runs before timer is decremented, so hits on the shooter during
            // the first two ticks (timer 2, then 1) are ignored and count from the third tick on.
            if(result.func_216348_a() == shooter) {
                if(timer <= 0) {
                    Entity ent = result.func_216348_a();
                    // Deals 0 damage, with this projectile as the direct source and the shooter as
                    // the cause, then zeroes the motion so the projectile stops at the target.
                    ent.func_70097_a(DamageSource.func_76353_a(this, shooter), 0);
                    this.func_213293_j(0, 0, 0);
                }
            } else {
                Entity ent = result.func_216348_a();
                ent.func_70097_a(DamageSource.func_76353_a(this, shooter), 0);
                this.func_213293_j(0, 0, 0);
            }
        }

        /**
         * Summons at most one bolt per call, and only in a ServerWorld; the column it searches is
         * picked at random around the entity.
         */
        public void explode() {
            if(this.field_70170_p instanceof ServerWorld) {
                // Each offset is the difference of two values in [0, 15), so it falls in (-15,
                // 15); for example, 12.0 - 3.5 = 8.5 blocks.
                double offX = (Math.random() * 15) - (Math.random() * 15);
                double offZ = (Math.random() * 15) - (Math.random() * 15);
                boolean foundBlock = false;
                // Scans the column from y 256 down to y 1 and keeps going after a hit, but
                // foundBlock stops any further bolt.
                for(int offY = 256; offY > 0; offY--) {
                    if(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, offY, func_226281_cx_() + offZ)).func_185904_a() != Material.field_151579_a) {
                        // A FlowingFluidBlock is passed over and scanning continues below it. The
                        // first position whose material is not Material.field_151579_a and whose
                        // block is not a fluid gets the bolt.
                        if(!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, offY, func_226281_cx_() + offZ)).func_177230_c() instanceof FlowingFluidBlock) && !foundBlock) {
                            Entity lightningbolt = new LightningBoltEntity(EntityType.field_200728_aG, field_70170_p);
                            // The bolt is placed one block above the found position, with zero yaw
                            // and pitch.
                            lightningbolt.func_70012_b(func_226277_ct_() + offX, (offY + 1), func_226281_cx_() + offZ, 0, 0);
                            field_70170_p.func_217376_c(lightningbolt);
                            foundBlock = true;
                        }
                    }
                }
            }
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            timer--;
            double i = this.func_226277_ct_();
            double j = this.func_226278_cu_();
            double k = this.func_226281_cx_();
            World world = this.field_70170_p;
            Entity entity = this.func_234616_v_();
            Entity imediatesourceentity = this;
            // With fuse starting at 20, this branch runs 20 times, lowering fuse first and
            // summoning one bolt each time; the last bolt comes on the tick fuse reaches 0.
            if(this.field_70254_i) {
                fuse--;
                explode();
            }
            // Uses == 0, so func_70106_y is called on the tick fuse reaches exactly 0.
            if(fuse == 0) {
                this.func_70106_y();
            }
            // Adds a redstone-style particle with colour (1, 1, 0.5) and scale 1 at the entity's
            // position on every tick, whatever its state.
            world.func_195594_a(new RedstoneParticleData(1, 1, 0.5f, 1), this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
        }
    }

    /**
     * Spawns the projectile at the entity's coordinates raised by func_70047_e, aims it along
     * func_70040_Z at speed power * 2 with no spread, and disables criticals and sets damage and
     * knockback from the arguments. It then adds the projectile to the world and plays the
     * snowball throw sound at pitch 0.5 at the entity's coordinates.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        world.func_184148_a((PlayerEntity)null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1, 0.5f);
        return entityarrow;
    }
}

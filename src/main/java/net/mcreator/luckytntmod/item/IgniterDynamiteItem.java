/*
 * Registers a throwable igniter dynamite item and its projectile entity. initElements builds the
 * item, queues item and entity suppliers, adds the item to the shared dynamite list and registers
 * a dispenser behaviour for it. A player's right click starts item use, and onUsingTick on the
 * server calls shoot once and ends the use at once. The projectile counts its timer down each tick
 * and calls explode when it hits a suitable entity or sticks in ground. On the server, explode
 * runs the explosion hook of every TNT block within five blocks and replaces it with air.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.IgniterDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.TNTBlock;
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
public class IgniterDynamiteItem extends LuckytntmodModElements.ModElement {

    /**
     * Forge fills this from the registry name, and initElements also assigns it directly, so item
     * suppliers, the dynamite list and the client render stack all read the same instance.
     */
    @ObjectHolder("luckytntmod:igniter_dynamite")
    public static Item block = null;
    /**
     * The projectile type shared by every constructor and by shoot: miscellaneous category,
     * 64-block tracking range, an update every tick with velocity sync, a 0.5 by 0.5 hitbox, and
     * the packet constructor as client factory so spawn packets rebuild this class.
     */
    public static final EntityType arrow = (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("igniter_dynamite_projectile").setRegistryName("igniter_dynamite_projectile");

    public IgniterDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 130);
        // The renderer's model handler is put on the mod event bus when the element is built, so
        // it is in place before model events fire.
        FMLJavaModLoadingContext.get().getModEventBus().register(new IgniterDynamiteRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {

        // The suppliers added next read the static field when they are called, so they must run
        // after this assignment.
        block = new IgniterDynamiteItem.ItemRanged();
        elements.items.add(() -> block);
        elements.entities.add(() -> arrow);

        TNTLists.DYNAMITES.add(block);
        // Dispensers get a behaviour built from this item, so they can launch it without a player.
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    public static class ItemRanged extends AbstractArrowItem {

        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("igniter_dynamite");
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            // Marking the hand as active starts continuous use, which is what makes the game call
            // onUsingTick below.
            entity.func_184598_c(hand);
            return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        @Override
        public UseAction func_77661_b(ItemStack itemstack) {
            // No use animation plays, since the throw happens on the first use tick.
            return UseAction.NONE;
        }

        @Override
        public int func_77626_a(ItemStack itemstack) {
            // A very long use time (72000 ticks), so the use is ended by onUsingTick and not by
            // running out.
            return 72000;
        }

        @Override
        public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
            AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
            ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
            world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, (float) 0.5);
            return ent;
        }

        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            // Only a server player throws. On the client this does nothing, so the projectile is
            // not created twice.
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();

                // power 1 gives a launch velocity of 2 in shoot, and zero damage and knockback
                // leave the hit effect to explode.
                ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
                // Recording the thrower lets func_213868_a ignore hits on it while timer is still
                // above zero.
                entityarrow.shooter = entityLiving;

                // Creative players keep the stack. Everyone else loses one item per throw.
                if (!((PlayerEntity) entityLiving).func_184812_l_()) {
                    itemstack.func_190918_g(1);
                }
                // The landed projectile cannot be picked up again as an item.
                entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
                // Ending the use right after the throw means each right click throws exactly one
                // dynamite, not one per tick.
                entity.func_184597_cx();
            }
        }
    }

    /**
     * On a dedicated server the IRendersAsItem interface is removed, so func_184543_l is needed
     * only on the client.
     */
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

        /**
         * Null when created by getDynamite. Then the result entity can never equal it, and every
         * hit takes the else branch.
         */
        public Entity shooter = null;
        /**
         * Counted down once per tick in func_70071_h_. At 2 it lets the thrower be hit only from
         * the second tick on.
         */
        public int timer = 2;
        public boolean tilesDropping = true;

        /**
         * The spawn packet is not read. The entity is rebuilt with the static type and is
         * positioned by the usual spawn handling.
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
         * Forge's spawning packet is needed so clients create this custom class through the client
         * factory rather than a vanilla arrow.
         */
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        public ItemStack func_184543_l() {
            // The client draws the flying projectile as the dynamite item.
            return new ItemStack(block);
        }

        protected ItemStack func_184550_j() {
            return null;
        }

        public void func_213868_a(EntityRayTraceResult result) {
            // Hitting the thrower is ignored, with no vanilla hit handling and no blast, until
            // timer drops to zero. This keeps a fresh throw from going off inside the player's own
            // hitbox.
            if (result.func_216348_a() == shooter) {
                if (timer <= 0) {
                    super.func_213868_a(result);

                    RayTraceResult.Type type = result.func_216346_c();
                    if (type == RayTraceResult.Type.ENTITY) {
                        EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
                        Entity localEntity = entityRay.func_216348_a();
                        if (localEntity instanceof PlayerEntity) {
                            // Creative players are not blown up. The vanilla hit handling above
                            // has still run.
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
                    EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
                    Entity localEntity = entityRay.func_216348_a();
                    if (localEntity instanceof PlayerEntity) {
                        // Same rule for anyone else: non-creative players and all non-player
                        // entities set off the blast.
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
            // A zero-power explosion with no causing entity and break mode. Its two passes below
            // produce the explosion effects without particles, and the object is then passed to
            // each block's explosion hook.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
            explosion.func_77278_a();
            explosion.func_77279_a(false);
            // A client copy stops here: the blocks below are changed on the server only.
            if (field_70170_p.func_201670_d()) {
                func_70106_y();
                return;
            }
            // The TNT search is skipped when the block at the projectile's own position is a
            // flowing fluid such as water or lava. The entity is still removed at the end.
            if (!(field_70170_p.func_180495_p(
                    new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())
            ).func_177230_c() instanceof FlowingFluidBlock)) {
                // Scans an 11 by 11 by 11 cube of offsets from -5 to 5. Only cells within
                // Euclidean distance 5 are kept, for example offset (3,4,0) at exactly 5 is kept
                // while (4,4,0) at about 5.66 is not.
                for (int offX = -5; offX < 5 + 1; offX++) {
                    for (int offY = -5; offY < 5 + 1; offY++) {
                        for (int offZ = -5; offZ < 5 + 1; offZ++) {
                            double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
                            if (distance <= 5) {
                                // Blocks with explosion resistance of 100 or more are left alone,
                                // even if they are TNT.
                                if (field_70170_p.func_180495_p(
                                        new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)
                                ).func_177230_c().func_149638_a() < 100) {
                                    if (field_70170_p.func_180495_p(
                                            new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)
                                    ).func_177230_c() instanceof TNTBlock) {
                                        Block blockAt = field_70170_p.func_180495_p(
                                                new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)
                                        ).func_177230_c();
                                        // The block's explosion hook runs before the block is
                                        // cleared (vanilla TNT spawns a primed TNT entity here),
                                        // so nearby TNT is set off instead of simply deleted.
                                        blockAt.func_180652_a(
                                                field_70170_p,
                                                new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
                                                explosion
                                        );
                                        // Flag 3 updates neighbours and sends the change to
                                        // clients.
                                        field_70170_p.func_180501_a(
                                                new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
                                                Blocks.field_150350_a.func_176223_P(),
                                                3
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The projectile is removed after one detonation, so explode does its work once per
            // entity.
            func_70106_y();
        }

        public void func_70071_h_() {
            // The vanilla arrow tick runs first, so movement, collisions and the in-ground state
            // are up to date before the checks below.
            super.func_70071_h_();
            timer--;

            double x = func_226277_ct_();
            double y = func_226278_cu_();
            double z = func_226281_cx_();
            World world = field_70170_p;
            Entity entity = func_234616_v_();
            Entity imediatesourceentity = this;

            // Landing in a block sets off the blast right away. The entity is removed, but the
            // particle below still spawns this tick.
            if (field_70254_i) {
                explode();
            }
            world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 0, (float) 0, (float) 0);
        }
    }

    /**
     * Spawns the projectile at the thrower's eye height, aimed along its look vector with velocity
     * power times 2 and zero spread. It makes the projectile silent and non-critical, sets damage
     * and knockback, adds it to the world and plays the snowball throw sound at pitch 0.5.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
        // The look vector is read three times for its x, y and z parts, and all three come from
        // the same look direction.
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        world.func_217376_c(entityarrow);
        world.func_184148_a(
                (PlayerEntity) null,
                entity.func_226277_ct_(),
                entity.func_226278_cu_(),
                entity.func_226281_cx_(),
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.snowball.throw"))),
                SoundCategory.PLAYERS,
                1,
                ((float) 0.5)
        );
        return entityarrow;
    }
}

/*
 * Registers a TNT-like entity that, when its countdown reaches 40, gathers every nearby entity and
 * then spends two ticks per entity swapping pairs of them between their block positions. It ends
 * with a zero-strength blast that shoves everything within 55 blocks away from it. The outer mod
 * element builds the entity type, adds it to the element list and sets its ground spawn placement,
 * while the nested CustomEntity holds the per-tick behavior. State kept across ticks is the
 * countdown, the captured list, the swap index and a one-shot flag. The tick method uses them in a
 * fixed order: movement, capture, countdown decrement, swap, then the blast.
 */
package net.mcreator.luckytntmod.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSwapTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedSwapTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once at class load and shared by both sides: velocity updates on, tracking range 80,
     * an update every 3 ticks, and the client creates instances through the packet constructor
     * given as the custom client factory.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
            .func_206830_a("primed_swap_tnt").setRegistryName("primed_swap_tnt"));
    /**
     * Passes 2 to the base element, then registers the renderer's model handler on the mod bus and
     * this element on the Forge event bus.
     */
    public PrimedSwapTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSwapTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // A supplier is added, so the static type is read whenever the element list asks for it.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Lets the type spawn on the ground at the MOTION_BLOCKING_NO_LEAVES height, filtered by
        // MonsterEntity::func_223324_d.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Ignores the packet contents and delegates to the type constructor with the shared static
         * type.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * The angle is uniform in [0, 2π), so the horizontal speed is always 0.02 in a random
         * direction while the upward speed is 0.2; the three copied fields get the spawn point
         * too, and igniter may be null.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double angle = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(angle) * 0.02D, (double) 0.2F, -Math.cos(angle) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        /**
         * Forge's spawning packet is returned so the client builds the entity through the custom
         * client factory.
         */
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        /**
         * Countdown in ticks, starting at 120 and kept in this class, read and written by the two
         * overrides below; at 40 it is replaced by twice the captured entity count.
         */
        public int field_70516_a = 120;
        @Nullable
        public LivingEntity igniter;

        /**
         * Guards the one-time capture, since with 20 or more entities the reset value is 40 or
         * higher and the countdown passes 40 again.
         */
        public boolean hasExploded = false;
        /**
         * Index of the next entity in list to swap; it only advances, one step per swap.
         */
        public int number = 0;

        /**
         * Stays empty until the capture at countdown 40, which keeps the swap step idle until
         * then.
         */
        public List<Entity> list = new ArrayList<>();

        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            // Forwards to the base too, so both copies of the fuse agree.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        public void func_70071_h_() {
            // Gravity of 0.04 per tick unless func_189652_ae() is true; after the move, 2 percent
            // drag applies, and on the ground horizontal speed drops to 70 percent while vertical
            // speed is reversed and halved.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));

            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            if (this.field_70516_a == 40 && !this.hasExploded) {
                // The capture box reaches 70 blocks each way around the TNT, a 140-block cube.
                this.list = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 70.0D,
                        this.func_226278_cu_() - 70.0D, this.func_226281_cx_() - 70.0D, this.func_226277_ct_() + 70.0D,
                        this.func_226278_cu_() + 70.0D, this.func_226281_cx_() + 70.0D));
                // Restarting at 0 and adding 2 per entity makes the countdown twice the list size;
                // with no entities it stays 0 and the blast fires in this same tick.
                this.field_70516_a = 0;

                // two ticks per entity to swap
                for (Entity entity : this.list) {
                    this.field_70516_a += 2;
                }

                this.hasExploded = true;
            }
            // Decrementing after any reset means a reset to 2n drops to 2n-1 before the swap
            // check. Example with 5 entities: 10 becomes 9, swaps run at 8, 6, 4, 2 and 0 for
            // indices 0 to 4, and the blast follows at 0 in that last tick.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }
            // Runs on even countdown values while entities remain; entity1 walks the list in
            // order, and entity2 is a random pick that may be entity1 itself, which then lands
            // back on its own block.
            if (!list.isEmpty() && this.field_70516_a % 2 == 0 && number < list.size()) {
                Random random = new Random();
                Entity entity1 = list.get(number);
                Entity entity2 = list.get(random.nextInt(list.size()));
                // Both block positions are read before either entity moves, so the second move
                // still uses entity1's original block.
                BlockPos blockpos1 = entity1.func_233580_cy_();
                BlockPos blockpos2 = entity2.func_233580_cy_();

                // Positions change only in a ServerWorld, and the particle loops below run only
                // outside one, while both sounds play on every side.
                if (this.field_70170_p instanceof ServerWorld) {
                    entity1.func_70107_b(blockpos2.func_177958_n() + 0.5f, blockpos2.func_177956_o(),
                            blockpos2.func_177952_p() + 0.5f);
                }
                this.field_70170_p.func_184133_a(null, blockpos2, SoundEvents.field_187534_aX, SoundCategory.MASTER,
                        2f, 1f);
                if (!(this.field_70170_p instanceof ServerWorld)) {
                    // Forty dust particles with color values (1, 0, 1) at scale 1, spread up to
                    // one block around the block center horizontally and from one below to three
                    // above the block's base height.
                    for (int count = 0; count < 40; ++count) {
                        this.field_70170_p.func_195590_a(new RedstoneParticleData(1, 0, 1, 1), true,
                                blockpos2.func_177958_n() + 0.5f + Math.random() - Math.random(),
                                blockpos2.func_177956_o() + 1 + Math.random() * 2 - Math.random() * 2,
                                blockpos2.func_177952_p() + 0.5f + Math.random() - Math.random(), 0, 0, 0);
                    }
                }
                if (this.field_70170_p instanceof ServerWorld) {
                    entity2.func_70107_b(blockpos1.func_177958_n() + 0.5f, blockpos1.func_177956_o(),
                            blockpos1.func_177952_p() + 0.5f);
                }
                this.field_70170_p.func_184133_a(null, blockpos1, SoundEvents.field_187534_aX, SoundCategory.MASTER,
                        2f, 1f);
                if (!(this.field_70170_p instanceof ServerWorld)) {
                    for (int count = 0; count < 40; ++count) {
                        this.field_70170_p.func_195590_a(new RedstoneParticleData(1, 0, 1, 1), true,
                                blockpos1.func_177958_n() + 0.5f + Math.random() - Math.random(),
                                blockpos1.func_177956_o() + 1 + Math.random() * 2 - Math.random() * 2,
                                blockpos1.func_177952_p() + 0.5f + Math.random() - Math.random(), 0, 0, 0);
                    }
                }
                ++number;
            }
            if (this.field_70516_a == 0) {
                // Strength 0, no fire, BREAK mode, and both explosion steps run on every side
                // before the push below.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // The push is skipped entirely when the TNT's own block is a flowing fluid block.
                if (!(this.field_70170_p.func_180495_p(
                        new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
                        .func_177230_c() instanceof FlowingFluidBlock)) {
                    // The push box reaches 55 blocks each way, a 110-block cube, smaller than the
                    // 140-block capture box.
                    List<Entity> list = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(
                            this.func_226277_ct_() - 55.0D, this.func_226278_cu_() - 55.0D,
                            this.func_226281_cx_() - 55.0D, this.func_226277_ct_() + 55.0D,
                            this.func_226278_cu_() + 55.0D, this.func_226281_cx_() + 55.0D));
                    for (int i = 0; i < list.size(); i++) {
                        Entity entityLocal = list.get(i);
                        double x = entityLocal.func_226277_ct_() - this.func_226277_ct_();
                        double y = entityLocal.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1);
                        double z = entityLocal.func_226281_cx_() - this.func_226281_cx_();
                        // diff is the length of the offset plus 0.1 and sets how many points
                        // are sampled. diff2 is half the distance plus 0.1 and divides the push,
                        // so a coincident entity never divides by zero. Example: 4 blocks east at
                        // the same height gives x=4, y=0, diff=4.1, diff2=2.1, push≈(1.9, 0, 0)
                        // before slowing.
                        double diff = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.1F;
                        double diff2 =
                                (Math.sqrt(Math.abs((this.func_226277_ct_() - entityLocal.func_226277_ct_())
                                        * (this.func_226277_ct_() - entityLocal.func_226277_ct_())
                                        + (this.func_226278_cu_() - entityLocal.func_226278_cu_())
                                        * (this.func_226278_cu_() - entityLocal.func_226278_cu_())
                                        + (this.func_226281_cx_() - entityLocal.func_226281_cx_())
                                        * (this.func_226281_cx_() - entityLocal.func_226281_cx_())))) / 2 + 0.1F;
                        // Starts at 1, so a path with no blocking points divides the push by 1.
                        double slow = 1;
                        // each solid block between the explosion and the entity weakens the push
                        for (int j = 1; j < diff; j++) {
                            // Samples points at j/diff of the way along the offset for j = 1, 2, …
                            // while j stays below diff; the 4-block example gives 4 points, and
                            // one blocking point makes slow 3, cutting the push from about 1.9 to
                            // about 0.63.
                            BlockPos pos = new BlockPos(this.func_226277_ct_() + x * j / diff,
                                    this.func_226278_cu_() + y * j / diff, this.func_226281_cx_() + z * j / diff);
                            this.field_70170_p.func_180495_p(pos).func_177230_c();
                            // Each point where Block.func_220064_c is true adds 2, so k such
                            // points divide the push by 1 + 2k.
                            if (Block.func_220064_c(this.field_70170_p, pos)) {
                                slow = slow + 2;
                            }
                        }
                        // The velocity is replaced outright, not added to.
                        entityLocal.func_213317_d(new Vector3d(x / diff2 / slow, y / diff2 / slow, z / diff2 / slow));
                    }
                }
                // Removal right after the blast and push means they run once.
                this.func_70106_y();
            }
        }
    }
}

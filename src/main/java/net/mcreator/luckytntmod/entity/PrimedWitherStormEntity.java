/*
 * Registers a custom TNT-like entity type named primed_wither_storm and defines its behaviour.
 * While its fuse counts down it falls and bounces and emits dark dust particles. When the fuse
 * reaches zero it damages and pushes nearby entities, then carves a crater. It then spawns a
 * wither, converts a 75-block sphere into soul blocks with scattered wither skeletons, and finally
 * removes itself. Every stage reads the entity's current coordinates, so removal comes last.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedWitherStormRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.DamageSource;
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
public class PrimedWitherStormEntity extends LuckytntmodModElements.ModElement {
    /**
     * The single shared type used by every constructor. setCustomClientFactory lets the client
     * build instances through the packet constructor, and setTrackingRange(80) and
     * setUpdateInterval(3) govern client sync.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80)
            .setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1, 1).func_206830_a("primed_wither_storm")
            .setRegistryName("primed_wither_storm"));
    public PrimedWitherStormEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        // The renderer's model handler goes on the mod event bus, while this element itself
        // listens on the Forge bus.
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedWitherStormRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }
    @Override
    public void initElements() {
        // Adds a supplier rather than the type itself, so whoever reads the list gets the same
        // static instance.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Spawn placement uses the ground placement type, the MOTION_BLOCKING_NO_LEAVES heightmap
        // and MonsterEntity's predicate.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Remaining fuse in ticks. It is decremented once per tick, and the detonation branch runs
         * on the tick it reaches 0, so 240 means detonation on the 240th tick.
         */
        public int field_70516_a = 240;
        public int baseDamage = 150;
        /**
         * Set by the positioning constructor; nothing in the tick reads it.
         */
        @Nullable
        public LivingEntity igniter;

        /**
         * The packet's contents are ignored. Position and motion come from the normal entity sync
         * after construction.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(PrimedWitherStormEntity.entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Places the entity and gives it a small random horizontal push plus an upward kick. The
         * spawn coordinates are also copied into field_70169_q, field_70167_r and field_70166_s.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(PrimedWitherStormEntity.entity, worldIn);
            this.func_70107_b(x, y, z);
            // The angle is uniform in [0, 2π). For example, a draw of 0.25 gives about π/2, so the
            // velocity becomes about (-0.02, 0.2, 0.0).
            double angle = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(angle) * 0.02D, (double) 0.2F, -Math.cos(angle) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        /**
         * Reports the local counter, not the superclass's copy, because the tick below only
         * decrements the local one.
         */
        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        public void func_70071_h_() {
            // Gravity adds -0.04 to vertical velocity each tick unless func_189652_ae() is true.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            // Drag of 0.98 is applied after the move, so it affects the next tick's motion.
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                // On the ground, horizontal speed is cut to 70% and vertical speed is flipped and
                // halved, giving a small bounce. For example, -0.3 becomes 0.15.
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                // Seven bursts are spawned each tick, all with the same dark colour, at heights
                // from 2.0 to 3.5 above the entity. Only a ServerWorld is asked to spawn them.
                if (this.field_70170_p instanceof ServerWorld)
                    ((ServerWorld) this.field_70170_p).func_195598_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 1f), this.func_226277_ct_(),
                            this.func_226278_cu_() + 2.25D, this.func_226281_cx_(), 20, (double) 0.1, (double) 0.5, (double) 0.1, 0);
                if (this.field_70170_p instanceof ServerWorld)
                    ((ServerWorld) this.field_70170_p).func_195598_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 1f), this.func_226277_ct_(),
                            this.func_226278_cu_() + 3.0D, this.func_226281_cx_(), 20, (double) 0.05, (double) 0.05, (double) 0.5, 0);
                if (this.field_70170_p instanceof ServerWorld)
                    ((ServerWorld) this.field_70170_p).func_195598_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 1f), this.func_226277_ct_(),
                            this.func_226278_cu_() + 2.5D, this.func_226281_cx_(), 20, (double) 0.05, (double) 0.05, (double) 0.3, 0);
                if (this.field_70170_p instanceof ServerWorld)
                    ((ServerWorld) this.field_70170_p).func_195598_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 1f), this.func_226277_ct_(),
                            this.func_226278_cu_() + 2.0D, this.func_226281_cx_(), 20, (double) 0.05, (double) 0.05, (double) 0.2, 0);
                if (this.field_70170_p instanceof ServerWorld)
                    ((ServerWorld) this.field_70170_p).func_195598_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 1f), this.func_226277_ct_(),
                            this.func_226278_cu_() + 3.5D, this.func_226281_cx_(), 40, (double) 0.2, (double) 0.2, (double) 0.2, 0);
                // These two bursts are offset one block either way along z.
                if (this.field_70170_p instanceof ServerWorld)
                    ((ServerWorld) this.field_70170_p).func_195598_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 1f), this.func_226277_ct_(),
                            this.func_226278_cu_() + 3.25D, this.func_226281_cx_() + 1.0D, 40, (double) 0.15, (double) 0.15, (double) 0.15, 0);
                if (this.field_70170_p instanceof ServerWorld)
                    ((ServerWorld) this.field_70170_p).func_195598_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 1f), this.func_226277_ct_(),
                            this.func_226278_cu_() + 3.25D, this.func_226281_cx_() - 1.0D, 40, (double) 0.15, (double) 0.15, (double) 0.15, 0);
            }

            if (this.field_70516_a == 0) {
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                        0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // Collects every other entity in a box 110 wide and 70 tall, centred on this
                // entity.
                List<Entity> entityList = this.field_70170_p
                        .func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 55, this.func_226278_cu_() - 35, this.func_226281_cx_() - 55,
                                this.func_226277_ct_() + 55, this.func_226278_cu_() + 35, this.func_226281_cx_() + 55));
                for (int i = 0; i < entityList.size(); i++) {
                    Entity localEntity = (Entity) entityList.get(i);
                    double x = localEntity.func_226277_ct_() - this.func_226277_ct_();
                    // The +1 on both sides cancels, so y is just the vertical offset.
                    double y = localEntity.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1);
                    double z = localEntity.func_226281_cx_() - this.func_226281_cx_();
                    // The added 0.1 keeps magnitude and distance above zero, so the divisions
                    // below cannot divide by zero.
                    double magnitude = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + (double) 0.1f;
                    // This is the same length as magnitude, including the 0.1 offset, only
                    // computed with the subtraction reversed.
                    double distance = Math.sqrt(Math.abs(
                            (this.func_226277_ct_() - localEntity.func_226277_ct_()) * (this.func_226277_ct_() - localEntity.func_226277_ct_())
                                    + (this.func_226278_cu_() - localEntity.func_226278_cu_()) * (this.func_226278_cu_() - localEntity.func_226278_cu_())
                                    + (this.func_226281_cx_() - localEntity.func_226281_cx_()) * (this.func_226281_cx_() - localEntity.func_226281_cx_())))
                            + (double) 0.1f;
                    // Damage falls off with distance. At distance 0.1 it is round(150 / 1.02) =
                    // 147, and at distance 10.1 it is round(150 / 3.02) = 50.
                    double damageToDeal = (double) Math.round(this.baseDamage / (distance / 5 + 1));
                    // Starts at 1, and each blocked sample below adds 2, so k blocked samples give
                    // 1 + 2k.
                    double reducer = 1d;
                    // Each solid block on the line to the entity weakens damage and knockback
                    for (int j = 1; j < magnitude; j++)
                        if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x * j / magnitude, this.func_226278_cu_() + y * j / magnitude,
                                this.func_226281_cx_() + z * j / magnitude)).func_185904_a() != Material.field_151579_a) {
                            reducer = reducer + 2;
                        }
                    // The damage is the absolute value of damage divided by reducer.
                    localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(damageToDeal / reducer));
                    if (localEntity instanceof PlayerEntity) {
                        // A player is skipped only when one of the first two checks is true and
                        // field_75100_b is also true; every other player is pushed.
                        if (!(((PlayerEntity) localEntity).func_184812_l_() || ((PlayerEntity) localEntity).func_175149_v())
                                || !((PlayerEntity) localEntity).field_71075_bZ.field_75100_b) {
                            // Knockback has speed 2 / reducer in the direction of the offset.
                            localEntity.func_213317_d(new Vector3d(x / distance * 2 / reducer, y / distance * 2 / reducer, z / distance * 2 / reducer));
                        }
                    } else {
                        // Non-players are always pushed. The velocity is replaced, not added:
                        // offset (10, 0, 0) with reducer 1 gives about (1.98, 0, 0).
                        localEntity.func_213317_d(new Vector3d(x / distance * 2 / reducer, y / distance * 2 / reducer, z / distance * 2 / reducer));
                    }
                }
                if (!this.field_70170_p.func_201670_d()) {
                    // No crater is carved if this entity sits in a FlowingFluidBlock.
                    if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
                        // Carve a crater whose depth follows a cosine-shaped surface
                        for (int x = -45; x < 46; x++) {
                            for (int y = -25; y < 26; y++) {
                                for (int z = -45; z < 46; z++) {
                                    // The negated radial distance, scaled by 0.025, pulls the
                                    // surface down with distance from the centre.
                                    double distance = -Math.sqrt(0.025F * x * 0.025F * x + 0.025F * z * 0.025F * z);
                                    // At the centre, cos 0 + cos 0 gives 25, minus a random 0 to
                                    // 1.5, so about 24 to 25 blocks are cut above and below. At x
                                    // = 45, z = 0 the result is about 12.5 × (0.862 − 1.125) ≈
                                    // −3.3, so nothing is cut there. The random term is drawn per
                                    // cell, which roughens the edges.
                                    double functionResult = 12.5 * (Math.cos(0.025F * (x - z)) + Math.cos(0.025F * (x + z)) + distance) - Math.random() * 1.5;
                                    // A cell is cut when |y| is within the rounded depth and the
                                    // surface value is positive.
                                    if (Math.abs(y) <= Math.round(Math.abs(functionResult)) && functionResult > 0) {
                                        // The crater is centred 3 blocks below the entity. Only
                                        // blocks whose func_149638_a() value is below 200 are
                                        // removed.
                                        if (this.field_70170_p.func_180495_p(
                                                new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3.0D, this.func_226281_cx_() + z))
                                                .func_177230_c().func_149638_a() < 200.0F) {
                                            Block _bl = this.field_70170_p
                                                    .func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3.0D, this.func_226281_cx_() + z))
                                                    .func_177230_c();
                                            // The block's explosion callback runs before its
                                            // position is overwritten with Blocks.field_150350_a's
                                            // default state, using flag 3.
                                            _bl.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3.0D,
                                                    this.func_226281_cx_() + z), explosion);
                                            this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3.0D,
                                                    this.func_226281_cx_() + z), Blocks.field_150350_a.func_176223_P(), 3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A null player is passed, with volume 3 and pitch 1.
                this.field_70170_p.func_184133_a((PlayerEntity) null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
                        SoundEvents.field_187855_gD, SoundCategory.HOSTILE, 3, 1);
                // The wither spawns 2 blocks above the entity. Unlike the block work, this is not
                // guarded by func_201670_d().
                Entity _ent = new WitherEntity(EntityType.field_200760_az, field_70170_p);
                _ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 2.0D, this.func_226281_cx_());
                this.field_70170_p.func_217376_c(_ent);
                if (!this.field_70170_p.func_201670_d()) {
                    // Turn the surrounding sphere into soul sand and soul soil, occasionally spawning wither skeletons
                    for (int x = 75; x > -76; x--) {
                        for (int y = 75; y > -76; y--) {
                            for (int z = 75; z > -76; z--) {
                                double distance = Math.sqrt(x * x + y * y + z * z);
                                // Qualifying cells have func_149638_a() below 200, a material
                                // other than Material.field_151579_a, and a block that is not a
                                // FlowingFluidBlock. Cells emptied by the crater fail the material
                                // test and stay as they are.
                                if (distance <= 75) {
                                    if (this.field_70170_p
                                            .func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
                                            .func_177230_c().func_149638_a() < 200.0F && this.field_70170_p.func_180495_p(
                                            new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
                                            .func_185904_a() != Material.field_151579_a
                                            && !(field_70170_p.func_180495_p(
                                            new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
                                            .func_177230_c() instanceof FlowingFluidBlock)) {
                                        Block _bl = this.field_70170_p
                                                .func_180495_p(
                                                        new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
                                                .func_177230_c();
                                        _bl.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
                                                this.func_226281_cx_() + z), explosion);
                                        // About three in four converted blocks become
                                        // field_150425_aM and the rest become field_235336_cN_.
                                        if (Math.random() < 0.75) {
                                            this.field_70170_p
                                                    .func_180501_a(
                                                            new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z),
                                                            Blocks.field_150425_aM.func_176223_P(), 3);
                                        } else {
                                            this.field_70170_p
                                                    .func_180501_a(
                                                            new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z),
                                                            Blocks.field_235336_cN_.func_176223_P(), 3);
                                        }
                                        // About 2.5% of converted blocks roll for a skeleton. The
                                        // roll succeeds only if the three cells above all have
                                        // material Material.field_151579_a, so skeletons stand on
                                        // exposed surfaces with room above.
                                        if (Math.random() < 0.025) {
                                            if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1,
                                                    this.func_226281_cx_() + z)).func_185904_a() == Material.field_151579_a) {
                                                if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 2,
                                                        this.func_226281_cx_() + z)).func_185904_a() == Material.field_151579_a) {
                                                    if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 3,
                                                            this.func_226281_cx_() + z)).func_185904_a() == Material.field_151579_a) {
                                                        Entity ent = new WitherSkeletonEntity(EntityType.field_200722_aA, field_70170_p);
                                                        // The skeleton is placed one block above the
                                                        // converted cell, at the same x and z.
                                                        ent.func_70107_b(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1, this.func_226281_cx_() + z);

                                                        ((MobEntity) ent).func_213386_a((ServerWorld) field_70170_p,
                                                                field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null,
                                                                null);

                                                        field_70170_p.func_217376_c(ent);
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

                // Called only after all effects, since every step above reads this entity's
                // coordinates.
                this.func_70106_y();
            }
        }
    }
}

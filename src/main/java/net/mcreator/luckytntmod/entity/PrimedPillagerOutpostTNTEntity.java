/*
 * Defines a primed TNT entity that, when its fuse runs out, sets off a zero-strength explosion and
 * then builds a pillager outpost around itself: a watchtower, two side features and up to 21
 * pillagers. The outer element class registers the entity type, its renderer handler and a spawn
 * placement rule, and `CustomEntity` carries the physics, fuse countdown and structure-building
 * logic in its repeatedly called update method. Every structure and mob is placed by scanning a
 * column from height 256 downward for the first spot that passes the same ground test, and all of
 * this runs only on a `ServerWorld`.
 */
package net.mcreator.luckytntmod.entity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPillagerOutpostTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.JigsawBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.PillagerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedPillagerOutpostTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * One shared entity type, built with velocity updates on, a tracking range of 80, an update
     * interval of 3 and a 1 by 1 size; both constructors taking a world resolve to this same
     * static instance.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true)
            .setTrackingRange(80)
            .setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f)
            .func_206830_a("primed_pillager_outpost_tnt").setRegistryName("primed_pillager_outpost_tnt"));

    /**
     * Registers the renderer's model handler on the mod event bus and this element on the Forge
     * event bus during construction, so both are in place before setup events fire.
     */
    public PrimedPillagerOutpostTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedPillagerOutpostTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // Adds a supplier rather than the type itself, so the shared `entity` is read when the
        // element list is consumed.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Registers an on-ground spawn placement for this type using the motion-blocking-no-leaves
        // heightmap and the monster placement predicate.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    /**
     * Extends the vanilla TNT entity but keeps its own fuse counter and replaces the update loop,
     * so the outpost building happens in place of the usual TNT blast.
     */
    public static class CustomEntity extends TNTEntity {
        /**
         * Fuse counter, starting at 80; the update method counts it down and fires the outpost
         * logic on the call where it reaches 0, which is the 80th call with the default value.
         */
        public int field_70516_a = 80;
        /**
         * Entity credited with lighting the TNT; may be null, and it is only stored, never read in
         * this class.
         */
        @Nullable
        public LivingEntity igniter;

        /**
         * Client-side factory used by the spawn packet; the packet contents are ignored and the
         * shared type is used.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Spawns the TNT at the given point with a small random sideways push and an upward kick
         * of 0.2.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // Random angle in [0, 2π); the sine and cosine below turn it into a horizontal
            // direction of length 0.02, so the sideways push has the same size in every direction.
            double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
            // Sets these three fields to the spawn coordinates as well, so they start equal to the
            // entity's position instead of the origin.
            field_70169_q = x;
            field_70167_r = y;
            field_70166_s = z;
            this.igniter = igniter;
        }

        /**
         * Uses Forge's spawning packet so the client builds the entity through the custom client
         * factory registered on the type.
         */
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        /**
         * Reports the local fuse field rather than the superclass value, so readers see the same
         * counter the update method decrements.
         */
        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        /**
         * Passes the new fuse to the superclass and also stores it locally, keeping the two in
         * step; setting it to 0 makes the next update call trigger the outpost.
         */
        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        /**
         * Each call moves the entity, counts the fuse down and, at zero, builds the outpost.
         */
        public void func_70071_h_() {
            // Adds 0.04 of downward velocity unless `func_189652_ae()` is true; for example a
            // launch speed of 0.2 becomes 0.16 here and 0.1568 after the 0.98 damping below.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            // Damping is applied after the move, so it affects the next call's displacement, not
            // this one.
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            // When `field_70122_E` is set, horizontal speed keeps 70 percent and vertical speed is
            // reversed and halved, giving a small bounce.
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // Spawns one particle half a block above the entity for each call that decrements the
            // fuse.
            if (this.field_70516_a > 0) {
                this.field_70516_a--;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }
            // Checked right after the decrement, so the call that takes the fuse from 1 to 0 also
            // runs the outpost logic; a fuse set to 0 from outside also enters here.
            if (this.field_70516_a == 0) {
                // An explosion of strength 0 with no fire in break mode, passed the TNT as its
                // source entity.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // Structure templates and mob spawning need the server world's template manager,
                // so clients skip straight to `func_70106_y()`.
                if (this.field_70170_p instanceof ServerWorld) {
                    double offX;
                    double offZ;
                    boolean foundBlock = false;
                    Template template = null;
                    Template feature1 = null;
                    Template feature2 = null;
                    // About 80 percent of detonations pick the plain watchtower and about 20
                    // percent the overgrown one.
                    if (Math.random() < 0.8) {
                        template = ((ServerWorld) this.field_70170_p).func_184163_y().func_200220_a(new ResourceLocation("minecraft", "pillager_outpost/watchtower"));
                    } else {
                        template = ((ServerWorld) this.field_70170_p).func_184163_y().func_200220_a(new ResourceLocation("minecraft", "pillager_outpost/watchtower_overgrown"));
                    }
                    // Place the watchtower on the highest solid, non-fluid surface and remove leftover jigsaw blocks
                    for (int offY = 256; offY > 0; offY--) {
                        // Each height from 256 down to 1 is tried at the column offset by -7 in X
                        // and Z; a flowing fluid block at that height rejects it, the block below
                        // must pass `Block.func_220064_c` and the block at that height must fail
                        // it.
                        if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + -7, offY, this.func_226281_cx_() + -7)).func_177230_c() instanceof FlowingFluidBlock)) {
                            // After the first match sets `foundBlock`, the rest of the downward
                            // scan does nothing, so only the highest qualifying height is used.
                            if (!foundBlock) {
                                this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + -7, offY - 1, this.func_226281_cx_() + -7)).func_177230_c();
                                if (Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + -7, offY - 1, this.func_226281_cx_() + -7))) {
                                    this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + -7, offY, this.func_226281_cx_() + -7)).func_177230_c();
                                    if (!Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + -7, offY, this.func_226281_cx_() + -7))) {
                                        // The template is pasted at the matched height with no
                                        // rotation or mirroring, and its corner sits at the same
                                        // -7 offset, so the tower is roughly centred on the TNT.
                                        if (template != null) {
                                            template.func_237144_a_((ServerWorld) this.field_70170_p, new BlockPos(this.func_226277_ct_() + -7, offY, this.func_226281_cx_() - 7), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false), this.field_70170_p.field_73012_v);
                                            // Checks a 31 by 31 by 31 cube (29,791 positions)
                                            // around the paste corner and replaces any jigsaw
                                            // block with air using update flag 3.
                                            for (int x = -15; x < 16; x++) {
                                                for (int y = -15; y < 16; y++) {
                                                    for (int z = -15; z < 16; z++) {
                                                        if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x + -7, offY + y, this.func_226281_cx_() + z + -7)).func_177230_c() instanceof JigsawBlock) {
                                                            this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x + -7, offY + y, this.func_226281_cx_() + z + -7), Blocks.field_150350_a.func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        foundBlock = true;
                                    }
                                }
                            }
                        }
                    }
                    // Rounding `random * 3` gives 0 for values below 0.5 and 3 for values at or
                    // above 2.5, so the cages and tents are not equally likely: 1 and 2 each come
                    // up about a third of the time, 0 and 3 about a sixth each.
                    int rand = (int) Math.round(Math.random() * (3));
                    switch (rand) {
                        case 0:
                            feature1 = ((ServerWorld) this.field_70170_p).func_184163_y().func_200220_a(new ResourceLocation("minecraft", "pillager_outpost/feature_cage1"));
                            break;
                        case 1:
                            feature1 = ((ServerWorld) this.field_70170_p).func_184163_y().func_200220_a(new ResourceLocation("minecraft", "pillager_outpost/feature_cage2"));
                            break;
                        case 2:
                            feature1 = ((ServerWorld) this.field_70170_p).func_184163_y().func_200220_a(new ResourceLocation("minecraft", "pillager_outpost/feature_tent1"));
                            break;
                        case 3:
                            feature1 = ((ServerWorld) this.field_70170_p).func_184163_y().func_200220_a(new ResourceLocation("minecraft", "pillager_outpost/feature_tent2"));
                            break;
                    }
                    // Rounds a value in [0, 1), so targets and logs each come up about half the
                    // time.
                    int rand2 = (int) Math.round(Math.random());
                    switch (rand2) {
                        case 0:
                            feature2 = ((ServerWorld) this.field_70170_p).func_184163_y().func_200220_a(new ResourceLocation("minecraft", "pillager_outpost/feature_targets"));
                            break;
                        case 1:
                            feature2 = ((ServerWorld) this.field_70170_p).func_184163_y().func_200220_a(new ResourceLocation("minecraft", "pillager_outpost/feature_logs"));
                            break;
                    }
                    // Each axis independently gets an offset of magnitude 15 to 25 on a random
                    // side, for example 15 + 0.4 * 10 = 19 or -15 - 0.4 * 10 = -19, which keeps
                    // the first feature outside the tower's footprint.
                    if (Math.random() < 0.5) {
                        offX = Math.random() * 10 + 15;
                    } else {
                        offX = Math.random() * (-10) - 15;
                    }
                    if (Math.random() < 0.5) {
                        offZ = Math.random() * 10 + 15;
                    } else {
                        offZ = Math.random() * (-10) - 15;
                    }
                    // Reset before reusing the same downward scan for the first feature's column.
                    foundBlock = false;
                    // Same top-down ground search as the watchtower, at the random offset instead
                    // of -7; the scan runs after the tower is pasted, so it can land on the
                    // tower's blocks.
                    for (int offY = 256; offY > 0; offY--) {
                        if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ)).func_177230_c() instanceof FlowingFluidBlock)) {
                            if (!foundBlock) {
                                this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY - 1, this.func_226281_cx_() + offZ)).func_177230_c();
                                if (Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, offY - 1, this.func_226281_cx_() + offZ))) {
                                    this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ)).func_177230_c();
                                    if (!Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ))) {
                                        // Places the first feature and clears jigsaw blocks in a
                                        // 21 by 21 by 21 cube around its corner; if no template
                                        // was chosen or loaded, the height is still marked as
                                        // found but nothing is placed.
                                        if (feature1 != null) {
                                            feature1.func_237144_a_((ServerWorld) this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
                                                    this.field_70170_p.field_73012_v);
                                            for (int x = -10; x < 11; x++) {
                                                for (int y = -10; y < 11; y++) {
                                                    for (int z = -10; z < 11; z++) {
                                                        if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX + x, offY + y, this.func_226281_cx_() + offZ + z)).func_177230_c() instanceof JigsawBlock) {
                                                            this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX + x, offY + y, this.func_226281_cx_() + offZ + z), Blocks.field_150350_a.func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        foundBlock = true;
                                    }
                                }
                            }
                        }
                    }
                    // The second feature uses magnitudes from 30 to 40 on each axis, a separate
                    // band from the first feature's 15 to 25.
                    if (Math.random() < 0.5) {
                        offX = Math.random() * 10 + 30;
                    } else {
                        offX = Math.random() * (-10) - 30;
                    }
                    if (Math.random() < 0.5) {
                        offZ = Math.random() * 10 + 30;
                    } else {
                        offZ = Math.random() * (-10) - 30;
                    }
                    // Reset again so the second feature's scan starts fresh; otherwise the flag
                    // from the first feature would suppress it.
                    foundBlock = false;
                    for (int offY = 256; offY > 0; offY--) {
                        if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ)).func_177230_c() instanceof FlowingFluidBlock)) {
                            if (!foundBlock) {
                                this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY - 1, this.func_226281_cx_() + offZ)).func_177230_c();
                                if (Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, offY - 1, this.func_226281_cx_() + offZ))) {
                                    this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ)).func_177230_c();
                                    if (!Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ))) {
                                        if (feature2 != null) {
                                            feature2.func_237144_a_((ServerWorld) this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ), new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
                                                    this.field_70170_p.field_73012_v);
                                            for (int x = -10; x < 11; x++) {
                                                for (int y = -10; y < 11; y++) {
                                                    for (int z = -10; z < 11; z++) {
                                                        if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX + x, offY + y, this.func_226281_cx_() + offZ + z)).func_177230_c() instanceof JigsawBlock) {
                                                            this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX + x, offY + y, this.func_226281_cx_() + offZ + z), Blocks.field_150350_a.func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        foundBlock = true;
                                    }
                                }
                            }
                        }
                    }
                    // Spawn pillagers scattered around the outpost
                    for (int count = 0; count < 21; count++) {
                        // A new pillager is created on each of the 21 passes, whether or not a
                        // spot is later found for it.
                        Entity entityToSpawn = new PillagerEntity(EntityType.field_220350_aJ, this.field_70170_p);
                        foundBlock = false;
                        // Pillager offsets have magnitude 15 to 30 on each axis, so the mobs
                        // surround the tower and may overlap the feature areas.
                        if (Math.random() < 0.5) {
                            offX = Math.random() * 15 + 15;
                        } else {
                            offX = Math.random() * (-15) - 15;
                        }
                        if (Math.random() < 0.5) {
                            offZ = Math.random() * 15 + 15;
                        } else {
                            offZ = Math.random() * (-15) - 15;
                        }
                        // Runs after all structures are placed, so the surface found here includes
                        // the newly built blocks.
                        for (int offY = 256; offY > 0; offY--) {
                            if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ)).func_177230_c() instanceof FlowingFluidBlock)) {
                                if (!foundBlock) {
                                    this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY - 1, this.func_226281_cx_() + offZ)).func_177230_c();
                                    if (Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, offY - 1, this.func_226281_cx_() + offZ))) {
                                        this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ)).func_177230_c();
                                        if (!Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ))) {
                                            entityToSpawn.func_70107_b(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ);
                                            // Initialises the pillager as a mob-summoned spawn
                                            // using the difficulty at its chosen position before
                                            // it is added to the world.
                                            if (!this.field_70170_p.func_201670_d()) {
                                                ((MobEntity) entityToSpawn).func_213386_a((ServerWorld) field_70170_p, this.field_70170_p.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
                                            }
                                            foundBlock = true;
                                        }
                                    }
                                }
                            }
                        }
                        // Pillagers whose column never matched are dropped, so fewer than 21 may
                        // appear.
                        if (foundBlock) {
                            this.field_70170_p.func_217376_c(entityToSpawn);
                        }
                    }
                }
                // Called after the outpost work, and also on clients where that work was skipped.
                this.func_70106_y();
            }
        }
    }
}

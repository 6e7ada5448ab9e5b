/*
 * Defines a primed explosive entity that drifts upward instead of falling. When its countdown ends
 * it switches block drops off, runs a zero-strength explosion, and damages and pushes each entity
 * found in a 130 by 90 by 130 box. The damage is scaled down by distance and by non-air blocks on
 * the line to that entity. On the server it then carves a large crater, unless its own block is a
 * fluid block, and finally writes the saved drop rule back. The outer ModElement registers the
 * type, the renderer handler and the spawn placement. The nested CustomEntity holds the countdown
 * and does this work on each update.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedFloatingTNTRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedFloatingTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once at class load: a MISC type of size 1 by 1, tracking range 80, update interval 3,
     * with client copies made by the packet constructor.
     */
    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
            .func_220321_a(1f, 1f).func_206830_a("primed_floating_tnt").setRegistryName("primed_floating_tnt");
    /**
     * The renderer handler goes on the mod event bus and this element on the Forge event bus.
     */
    public PrimedFloatingTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedFloatingTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Spawn placement is ON_GROUND on the MOTION_BLOCKING_NO_LEAVES heightmap, tested by
        // MonsterEntity::func_223324_d.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);

    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Countdown in updates, starting at 80 and kept in step with func_184534_a.
         */
        public int field_70516_a = 80;
        /**
         * Damage before any reduction. The formula in the update halves it at a distance of about
         * 5, since 200 / (5 / 5 + 1) = 100.
         */
        public float baseDamage = 200.0f;
        @Nullable
        public LivingEntity igniter;
        /**
         * This is the client factory; the packet is not read here.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Random heading d0 in [0, 2π), with horizontal speed 0.02 and an upward speed of 0.2.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            // The base setter runs, then this copy is updated so the getter returns the same
            // value.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }
        /**
         * Adds 0.0005 upward unless func_189652_ae is true, then damps the velocity by 0.98.
         * Vertical speed therefore settles where v = (v + 0.0005) * 0.98, at about 0.0245 upward,
         * and the starting 0.2 decays toward that value. A grounded bounce scales the velocity by
         * (0.7, -0.5, 0.7).
         */
        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0d, (double) 0.0005, 0.0d));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // The decrement comes before the zero test, so a countdown of 1 fires in this call; a
            // negative countdown never fires.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }
            if (this.field_70516_a == 0) {
                // block drops are switched off while the crater is carved
                boolean tileDrops = this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223603_f);
                // The rule is set false here and written back with the saved value only at the end
                // of this block, so every block hook and replacement in between runs with it off.
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
                // Strength 0 with Explosion.Mode.BREAK. The same object is later the damage source
                // and the argument to each block's func_180652_a.
                Explosion explosion = new Explosion(field_70170_p, this, null, null, (this.func_226277_ct_()), (this.func_226278_cu_()), (this.func_226281_cx_()), 0,
                        false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // damage and push nearby entities, weakened by solid blocks in between
                List<Entity> entityList = field_70170_p.func_72839_b(this,
                        new AxisAlignedBB(this.func_226277_ct_() - 65, this.func_226278_cu_() - 45, this.func_226281_cx_() - 65, this.func_226277_ct_() + 65,
                                this.func_226278_cu_() + 45, this.func_226281_cx_() + 65));
                // No side check guards this loop, so the damage and push run on the client and the
                // server alike.
                for (int i25 = 0; i25 < entityList.size(); i25++) {
                    Entity entiti = (Entity) entityList.get(i25);
                    double i = entiti.func_226277_ct_() - this.func_226277_ct_();
                    // The +1 on both sides cancels, so j is the plain vertical offset and
                    // magnitude equals distance. Both values add 0.1, so neither is zero for an
                    // entity at the centre.
                    double j = entiti.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1);
                    double k = entiti.func_226281_cx_() - this.func_226281_cx_();
                    double magnitude = Math.sqrt(Math.pow(i, 2) + Math.pow(j, 2) + Math.pow(k, 2)) + 0.1f;
                    double distance = Math.sqrt(Math.abs(
                            (this.func_226277_ct_() - entiti.func_226277_ct_()) * (this.func_226277_ct_() - entiti.func_226277_ct_()) +
                                    (this.func_226278_cu_() - entiti.func_226278_cu_()) * (this.func_226278_cu_() - entiti.func_226278_cu_()) +
                                    (this.func_226281_cx_() - entiti.func_226281_cx_()) * (this.func_226281_cx_() - entiti.func_226281_cx_()))) + 0.1f;
                    // Example: distance 10.1 gives 200 / (2.02 + 1) ≈ 66.2, which rounds to 66.
                    double damageToDeal = Math.round(this.baseDamage / (distance / 5 + 1));
                    double reducer = 1;
                    // Samples points along the line from the centre toward the entity, at
                    // fractions i1 / magnitude for i1 = 1 up to the last integer below magnitude.
                    // Each non-air sample adds 2, so distance 10.1 gives 10 samples, and 2 solid
                    // ones make reducer 5.
                    for (int i1 = 1; i1 < magnitude; i1++) {
                        if (field_70170_p
                                .func_180495_p(new BlockPos((this.func_226277_ct_()) + i * i1 / magnitude, (this.func_226278_cu_()) + j * i1 / magnitude,
                                        (this.func_226281_cx_()) + k * i1 / magnitude))
                                .func_185904_a() != Material.field_151579_a) {
                            reducer += 2;
                        }
                    }
                    // With the numbers above, the entity takes 66 / 5 = 13.2, credited to the
                    // explosion.
                    entiti.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(damageToDeal / reducer));
                    if (entiti instanceof PlayerEntity) {
                        // A player is skipped only when func_184812_l_ or func_175149_v is true
                        // and field_75100_b of field_71075_bZ is also true; everyone else is
                        // pushed.
                        if (!(((PlayerEntity) entiti).func_184812_l_() || ((PlayerEntity) entiti).func_175149_v())
                                || !((PlayerEntity) entiti).field_71075_bZ.field_75100_b) {
                            // The velocity is replaced, not added to. It points away from the
                            // centre with a length just under 2 / reducer, so about 0.4 at reducer
                            // 5.
                            entiti.func_213317_d(
                                    new Vector3d(i / distance * 2 / reducer, j / distance * 2 / reducer, k / distance * 2 / reducer));
                        }
                    } else {
                        entiti.func_213317_d(new Vector3d(i / distance * 2 / reducer, j / distance * 2 / reducer, k / distance * 2 / reducer));
                    }
                }
                // The test uses the entity's own block. If that block is a FlowingFluidBlock, or
                // this is the client, no blocks are removed, though damage and push have already
                // run.
                if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)
                        && !this.field_70170_p.func_201670_d()) {
                    // carve a crater whose depth follows a cosine surface with some noise
                    for (int i = -45; i < 45; i++) {
                        for (int j = -25; j < 25; j++) {
                            for (int k = -45; k < 45; k++) {
                                // d is minus the horizontal distance times 0.025, so it subtracts
                                // 1.1 at 44 blocks along one axis.
                                double d = -Math.sqrt(0.025f * i * 0.025f * i + 0.025f * k * 0.025f * k);
                                // At the centre m = 25 minus noise, giving 23.5 to 25. At (20, 0),
                                // 2·cos 0.5 − 0.5 ≈ 1.255, so m ≈ 15.7. At (44, 0), 2·cos 1.1 −
                                // 1.1 ≈ −0.19, so m is negative. The noise is drawn afresh for
                                // every (i, j, k).
                                double m = 12.5 * (Math.cos(0.025f * (i - k)) + Math.cos(0.025f * (i + k)) + d) - (Math.random() * 1.5);
                                // Keeps layers with |j| up to round(|m|). At the centre that is 24
                                // or 25, so with the -3 shift below, y offsets from about -28 to
                                // 21 are cleared. Negative m passes this test but is stopped by m
                                // > 0 next.
                                if (Math.abs(j) <= Math.round(Math.abs(m))) {
                                    // The limit here is func_149638_a below 200, read for the
                                    // block 3 below the loop offset, which is the block that gets
                                    // replaced.
                                    if (m > 0 && this.field_70170_p
                                            .func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j - 3, (this.func_226281_cx_()) + k))
                                            .func_177230_c().func_149638_a() < 200) {
                                        // The block's func_180652_a hook runs with the explosion
                                        // while the block is still in place, then the position
                                        // gets the default state of Blocks.field_150350_a with
                                        // flag 3.
                                        this.field_70170_p
                                                .func_180495_p(new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j - 3, (this.func_226281_cx_()) + k))
                                                .func_177230_c()

                                                .func_180652_a(this.field_70170_p, new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j - 3,
                                                        (this.func_226281_cx_()) + k), explosion);
                                        this.field_70170_p.func_180501_a(
                                                new BlockPos((this.func_226277_ct_()) + i, (this.func_226278_cu_()) + j - 3, (this.func_226281_cx_()) + k),
                                                (Blocks.field_150350_a.func_176223_P()), 3);
                                    }
                                }
                            }
                        }
                    }
                }
                // Writes back the value saved before the blast, on both sides.
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(tileDrops, this.field_70170_p.func_73046_m());
                this.func_70106_y();
            }
        }

    }
}

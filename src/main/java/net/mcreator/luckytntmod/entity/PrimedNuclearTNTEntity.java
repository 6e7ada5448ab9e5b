/*
 * Defines and registers a nuclear TNT entity whose blast has three stages, run in order. First it
 * damages and throws every entity in a wide box, with less effect behind solid blocks. Next it
 * carves a bowl-shaped crater. Finally it scatters NuclearWasteBlock and clears one leaf material
 * in a wider area. The crater and fallout stages run only where func_201670_d is false and the
 * centre block is not a FlowingFluidBlock. CustomEntity counts down from 180 in field_70516_a and
 * runs all stages when the count hits zero.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.block.NuclearWasteBlock;
import net.mcreator.luckytntmod.entity.renderer.PrimedNuclearTNTRenderer;
import net.minecraft.block.Block;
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
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedNuclearTNTEntity extends LuckytntmodModElements.ModElement {
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_nuclear_tnt").setRegistryName("primed_nuclear_tnt"));

    public PrimedNuclearTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedNuclearTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * 180 calls to func_70071_h_ before detonation.
         */
        public int field_70516_a = 180;
        @Nullable
        public LivingEntity igniter;
        /**
         * Damage at the centre before distance falloff and block shielding are applied.
         */
        public float baseDamage = 200;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // Same random launch as regular TNT: 0.2 upward plus a 0.02 sideways nudge at a random
            // angle.
            double r = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(r) * 0.02, 0.2F, -Math.cos(r) * 0.02);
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
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            if (!this.func_189652_ae()) this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(new RedstoneParticleData(0.9F, 1F, 0F, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
            }

            if (this.field_70516_a == 0) {
                // The zero-strength explosion is kept as the source object for the damage dealt
                // below.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);

                // Entity Damage
                List<Entity> entityList = this.field_70170_p.func_72839_b(this, new AxisAlignedBB((this.func_226277_ct_() - 65), (this.func_226278_cu_() - 45), (this.func_226281_cx_() - 65), (this.func_226277_ct_() + 65), (this.func_226278_cu_() + 45), (this.func_226281_cx_() + 65)));
                // Walks every entity in a box ±65 on x and z and ±45 on y around the centre, other
                // than this one. This stage runs before the side check.
                for (int i = 0; i < entityList.size(); ++i) {
                    Entity localEntity = entityList.get(i);
                    double x = (localEntity.func_226277_ct_() - this.func_226277_ct_());
                    // The +1.0 on both sides cancels, so y is the plain vertical offset.
                    double y = (localEntity.func_226278_cu_() + 1.0 - (this.func_226278_cu_() + 1.0));
                    double z = (localEntity.func_226281_cx_() - this.func_226281_cx_());
                    // magnitude and distance both come out as the straight-line distance plus 0.1,
                    // which keeps the divisions below away from zero.
                    double magnitude = (Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.1F);
                    double distance = (Math.sqrt(Math.abs((this.func_226277_ct_() - localEntity.func_226277_ct_()) * (this.func_226277_ct_() - localEntity.func_226277_ct_()) + (this.func_226278_cu_() - localEntity.func_226278_cu_()) * (this.func_226278_cu_() - localEntity.func_226278_cu_()) + (this.func_226281_cx_() - localEntity.func_226281_cx_()) * (this.func_226281_cx_() - localEntity.func_226281_cx_()))) + 0.1F);
                    // The damage is 200 / (distance / 5 + 1), rounded. For example, distance 10.1
                    // gives 200 / 3.02 ≈ 66, and distance 0.1 gives about 196.
                    double damageToDeal = Math.round((baseDamage) / ((distance / 5 + 1)));

                    double reducer = 1.0;
                    // Samples points roughly one block apart along the line from the centre toward
                    // the entity. Each sample whose material is not field_151579_a adds 2, so
                    // three such blocks give a reducer of 7.
                    for (int j = 1; j < magnitude; ++j) {
                        if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (x * j / magnitude), this.func_226278_cu_() + (y * j / magnitude), this
                                .func_226281_cx_() + (z * j / magnitude))).func_185904_a() != Material.field_151579_a) {
                            reducer += 2.0;
                        }
                    }

                    // The shielding divides the damage, so 66 behind three blocks becomes about
                    // 9.4.
                    localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(damageToDeal / reducer));

                    if (localEntity instanceof PlayerEntity) {
                        // By De Morgan, the player is thrown unless func_184812_l_ or
                        // func_175149_v is true and field_71075_bZ.field_75100_b is also true.
                        if (!(((PlayerEntity) localEntity).func_184812_l_() || ((PlayerEntity) localEntity).func_175149_v()) || !((PlayerEntity) localEntity).field_71075_bZ.field_75100_b) {
                            localEntity.func_213317_d(new Vector3d(x / distance * 4 / reducer, y / distance * 4 / reducer, z / distance * 4 / reducer));
                        }
                    } else {
                        // The velocity is the unit direction away from the centre times 4 /
                        // reducer, so an unshielded entity leaves at about 4.
                        localEntity.func_213317_d(new Vector3d(x / distance * 4 / reducer, y / distance * 4 / reducer, z / distance * 4 / reducer));
                    }
                }

                // Crater
                if (!this.field_70170_p.func_201670_d() && !(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
                    // Center drop
                    for (int x = -45; x < 45; ++x) {
                        // Covers a 90 × 50 × 90 region, or 405,000 positions, shifted three blocks
                        // down from the centre.
                        for (int y = -25; y < 25; ++y) {
                            for (int z = -45; z < 45; ++z) {
                                // distance is negative, so it lowers the result as |x| and |z|
                                // grow.
                                double distance = -Math.sqrt(0.025f * x * 0.025f * x + 0.025f * z * 0.025f * z);
                                // At the centre the value is 12.5 × (1 + 1 + 0) = 25 minus noise
                                // of up to 1.5. At x = 30, z = 0 it is about 8.9 minus the noise.
                                // At x = 44 it is negative, so nothing is cleared there.
                                double functionResult = (12.5 * (Math.cos(0.025f * (x - z)) + Math.cos(0.025f * (x + z)) + distance) - Math.random() * 1.5);
                                // A block clears only if |y| fits within the rounded result, the
                                // result is positive, and the block's func_149638_a is below 200.
                                // Math.random() is drawn fresh for every position, so the crater
                                // floor is ragged.
                                if ((Math.abs(y) <= Math.round(Math.abs(functionResult))) && (functionResult > 0) && (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3, this.func_226281_cx_() + z)).func_177230_c().func_149638_a() < 200.0F)) {
                                    Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3, this.func_226281_cx_() + z)).func_177230_c();
                                    // func_180652_a receives the explosion before the block is
                                    // replaced with field_150350_a using flag 3.
                                    blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3, this.func_226281_cx_() + z), explosion);
                                    this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y - 3, this.func_226281_cx_() + z), Blocks.field_150350_a.func_176223_P(), 3);
                                }
                            }
                        }
                    }

                    // Remaining radiation
                    for (int x = -100; x < 101; ++x) {
                        // Scans 201 × 61 × 201, about 2.46 million positions, after the crater. It
                        // therefore sees the blocks the crater already cleared.
                        for (int y = -30; y < 31; ++y) {
                            for (int z = -100; z < 101; ++z) {
                                double distance = (Math.sqrt(x * x + y * y + z * z));
                                // Waste
                                if (Math.random() < 0.2F && distance < 60) {
                                    // Waste is tried at a 20% chance per position within a true 3D
                                    // distance of 60.
                                    Block blockAtFeet = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z)).func_177230_c();
                                    // Waste goes into the space above only when
                                    // Block.func_220064_c passes for the position and the block
                                    // above has one of the six listed materials.
                                    if (Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))) {
                                        if ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1, this
                                                .func_226281_cx_() + z)).func_185904_a() == Material.field_151579_a) || (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1, this
                                                .func_226281_cx_() + z)).func_185904_a() == Material.field_151585_k) || (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1, this
                                                .func_226281_cx_() + z)).func_185904_a() == Material.field_151582_l) || (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1, this
                                                .func_226281_cx_() + z)).func_185904_a() == Material.field_242934_h) || (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1, this
                                                .func_226281_cx_() + z)).func_185904_a() == Material.field_151581_o) || (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1, this
                                                .func_226281_cx_() + z)).func_185904_a() == Material.field_151597_y)) {
                                            this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1, this.func_226281_cx_() + z), NuclearWasteBlock.block.func_176223_P(), 3);
                                        }
                                    }
                                }
                                // Leaves

                                if (distance < 100 && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z)).func_185904_a() == Material.field_151584_j) {
                                    // Any field_151584_j block within distance 100 is cleared to
                                    // field_150350_a, whether or not waste was placed.
                                    this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z), Blocks.field_150350_a.func_176223_P(), 3);
                                }
                            }
                        }
                    }
                }
                // Runs after every stage, including when the crater and fallout stages were
                // skipped.
                this.func_70106_y();
            }
        }
    }
}

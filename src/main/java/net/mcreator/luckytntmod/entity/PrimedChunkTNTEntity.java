/*
 * Defines a primed TNT entity that, once its countdown reaches zero on the server, sets every
 * block in an 81-block cube around it to air unless that block's func_149638_a value is 200 or
 * more. The outer ModElement builds one shared EntityType, hooks the renderer's model handler and
 * this element onto the event buses, and registers spawn placement during common setup.
 * CustomEntity is built either from a spawn packet through the client factory or directly from a
 * position and optional igniter, and that second path also adds a lightning bolt at the spot. Each
 * call of func_70071_h_ updates the motion vector and counts field_70516_a down while drawing a
 * particle outline of a cube. At zero it runs the explosion object and the block sweep, then calls
 * func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedChunkTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedChunkTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * One EntityType shared by every instance. The custom client factory points at the packet
     * constructor, so clients build a CustomEntity from the spawn packet. The same string serves
     * as both the type id and the registry name.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
            .func_206830_a("primed_chunk_tnt").setRegistryName("primed_chunk_tnt"));

    /**
     * Construction subscribes the renderer's model handler to the mod event bus and this element
     * to the Forge event bus.
     */
    public PrimedChunkTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedChunkTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // Adds a supplier rather than the type itself, so whatever later drains elements.entities
        // reads the static field at that time.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Runs during common setup, after the type exists. It uses ON_GROUND placement on the
        // MOTION_BLOCKING_NO_LEAVES heightmap, with MonsterEntity::func_223324_d as the spawn
        // predicate.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);
    }


    public static class CustomEntity extends TNTEntity {
        /**
         * Countdown owned by this subclass, starting at 160 calls of func_70071_h_. func_184536_l
         * reports it and func_184534_a overwrites it.
         */
        public int field_70516_a = 160;
        @Nullable
        public LivingEntity igniter;

        /**
         * Used by the custom client factory. The packet's contents are ignored; only the
         * registered type and the world are passed on.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Constructor for placing a live charge. It sets the position, gives a small random
         * horizontal push plus an upward one, records the igniter, then adds a lightning bolt to
         * the same world at the entity's current coordinates.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // d0 is a random angle in [0, 2π). The horizontal push has length 0.02 in that
            // direction, so d0 = π/2 gives (-0.02, about 0.2, about 0).
            double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
            // The bolt is positioned after func_70107_b has run, so func_226277_ct_ and the other
            // two getters already return x, y and z.
            Entity entitytolight = (Entity) (new LightningBoltEntity(EntityType.field_200728_aG, this.field_70170_p));
            entitytolight
                    .func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), func_226281_cx_());
            this.field_70170_p.func_217376_c(entitytolight);
        }

        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        /**
         * Calls the superclass first, then copies the value into this class's own field, which is
         * the one func_70071_h_ counts. Setting only the superclass value would leave the
         * countdown used here unchanged.
         */
        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Adds -0.04 to the vertical component unless func_189652_ae() is true, then moves and
            // applies the 0.98 factor. While field_70122_E is set, it multiplies by (0.7, -0.5,
            // 0.7), which flips the vertical component and halves it.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // The decrement happens before the zero test below, so the explosion fires in the same
            // call that takes the counter from 1 to 0; from the default 160 that is the 160th
            // call. A value already at 0 fires on the next call, and a negative value enters
            // neither branch.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                // Outline a 3x3x3 cube of particles around the entity: vertical edges first, then the bottom and top edges
                for (float i = 0.0F; i < 3.25; i += 0.25F) {
                    // Each vertical-edge loop steps i by 0.25 while it stays below 3.25. That
                    // gives 13 points from y - 1 to y + 2 at one of the four corners offset by
                    // ±1.5 on x and z.
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 1.5D, this.func_226278_cu_() - 1.0D + i,
                            this.func_226281_cx_() + 1.5D, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.25; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 1.5D, this.func_226278_cu_() - 1.0D + i,
                            this.func_226281_cx_() - 1.5D, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.25; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 1.5D, this.func_226278_cu_() - 1.0D + i,
                            this.func_226281_cx_() - 1.5D, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.25; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 1.5D, this.func_226278_cu_() - 1.0D + i,
                            this.func_226281_cx_() + 1.5D, 0, 0, 0);
                }
                // Horizontal-edge loops stop below 3.0, giving 12 points that cover 2.75 of each
                // 3-block edge. The missing end point is a corner already drawn by a vertical
                // edge. Each pair of loops starts from opposite corners, so all eight horizontal
                // edges are covered.
                for (float i = 0.0F; i < 3.0F; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 1.5D + i, this.func_226278_cu_() - 1.0D,
                            this.func_226281_cx_() + 1.5D, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.0F; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 1.5D, this.func_226278_cu_() - 1.0D,
                            this.func_226281_cx_() - 1.5D + i, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.0F; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 1.5D + i, this.func_226278_cu_() + 2.0D,
                            this.func_226281_cx_() + 1.5D, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.0F; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() - 1.5D, this.func_226278_cu_() + 2.0D,
                            this.func_226281_cx_() - 1.5D + i, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.0F; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 1.5D - i, this.func_226278_cu_() - 1.0D,
                            this.func_226281_cx_() - 1.5D, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.0F; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 1.5D, this.func_226278_cu_() - 1.0D,
                            this.func_226281_cx_() + 1.5D - i, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.0F; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 1.5D - i, this.func_226278_cu_() + 2.0D,
                            this.func_226281_cx_() - 1.5D, 0, 0, 0);
                }
                for (float i = 0.0F; i < 3.0F; i += 0.25F) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + 1.5D, this.func_226278_cu_() + 2.0D,
                            this.func_226281_cx_() + 1.5D - i, 0, 0, 0);
                }
            }
            if (this.field_70516_a == 0) {
                // This explosion object is also handed to each block's func_180652_a during the
                // sweep below, so it must exist before the loop. func_77278_a and
                // func_77279_a(false) run on both sides before the client returns.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(),
                        0F, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // A client copy stops here: the blocks below are rewritten on the server only.
                if (this.field_70170_p.func_201670_d()) {
                    this.func_70106_y();
                    return;
                }
                // Offsets run from -40 to 40 inclusive, 81 per axis, so the sweep visits 81 × 81 ×
                // 81 = 531,441 positions in one call.
                for (int XX = -40; XX < 41; XX++) {
                    for (int YY = -40; YY < 41; YY++) {
                        for (int ZZ = -40; ZZ < 41; ZZ++) {
                            // Each position is the entity's double coordinates plus an integer
                            // offset, converted to a BlockPos every time. The block state is read
                            // twice per position: once for the 200.0F threshold and again for the
                            // call below.
                            if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + XX, this.func_226278_cu_() + YY,
                                    this.func_226281_cx_() + ZZ)).func_177230_c().func_149638_a() < 200.0F) {
                                Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + XX, this.func_226278_cu_() + YY,
                                        this.func_226281_cx_() + ZZ)).func_177230_c();
                                // func_180652_a is called on the old block before the block is
                                // replaced, so it still sees the original block at that position.
                                blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + XX,
                                        this.func_226278_cu_() + YY, this.func_226281_cx_() + ZZ), explosion);
                                // Writes the default state of Blocks.field_150350_a with flag 3,
                                // recomputing the same position instead of reusing it.
                                this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + XX, this.func_226278_cu_() + YY,
                                                this.func_226281_cx_() + ZZ), Blocks.field_150350_a.func_176223_P(),
                                        3);
                            }
                        }
                    }
                }
                // Removal happens only after the whole sweep; on the client, the earlier return
                // has already called it.
                this.func_70106_y();
            }
        }
    }
}

/*
 * Registers a primed entity that rises on its own and, when its 40-step countdown reaches zero,
 * scatters 300 falling blocks and flings them outward. The outer element owns the static
 * EntityType, adds it to the shared element list, registers spawn placement in init, and puts the
 * renderer's handler on the mod bus. CustomEntity can be built from a spawn packet, from the type
 * alone, or from coordinates plus an igniter. Its update method moves it, counts field_70516_a
 * down, and runs the burst once the count hits zero.
 */
package net.mcreator.luckytntmod.entity;

import Custom.blocks.BlockRegistry;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedLeHKFireworkRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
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
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class PrimedLeHKFireworkEntity extends LuckytntmodModElements.ModElement {

    /**
     * Built once when the class loads, with velocity updates, a tracking range of 80 and an update
     * interval of 3. The custom client factory builds the client copy through the packet
     * constructor, which pairs with the Forge spawn packet that func_213297_N returns.
     */
    public static EntityType entity = (EntityType.Builder.<PrimedLeHKFireworkEntity.CustomEntity>func_220322_a(PrimedLeHKFireworkEntity.CustomEntity::new, EntityClassification.MISC)
    .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(PrimedLeHKFireworkEntity.CustomEntity::new)
    .func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_lehk_firework").setRegistryName("primed_lehk_firework");

    /**
     * The 2 goes to the base element unchanged; the renderer handler goes on the mod bus and this
     * instance on the Forge bus.
     */
    public PrimedLeHKFireworkEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedLeHKFireworkRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {

        /**
         * Countdown that func_184536_l reports and the update method decrements once per call. The
         * zero test follows the decrement in the same call, so a start of 40 bursts on the 40th
         * call.
         */
        public int field_70516_a = 40;

        @Nullable
        public LivingEntity igniter;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);

            this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:schrei")), SoundCategory.NEUTRAL, 2.0f, 1.0f);

            // d0 is an angle in [0, 2π), so the sideways push is always 0.02 long and the upward
            // part is 0.2; for d0 = π/2 the motion is (-0.02, 0.2, about 0).
            double d0 = worldIn.field_73012_v.nextDouble() * ((float)Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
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

        /**
         * The value is also copied into field_70516_a because func_184536_l and the countdown read
         * only that field.
         */
        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                // The y offset is +0.05 here, where the other primed entities in this package pass
                // -0.04.
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
               this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            // Particles appear half a block above the entity only while the countdown is still
            // positive.
            if (this.field_70516_a > 0) {
               --this.field_70516_a;

               this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double)0.5F, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }

            if (this.field_70516_a == 0) {
                // The float argument is 0 here, against 10 and 20 in the leaping entity; both
                // func_77278_a and func_77279_a(false) run.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:lachen")), SoundCategory.NEUTRAL,10f, 1);

                // Each offset is random*2 - random*2, which lies in (-2, 2) and clusters near 0;
                // the extra -1.5 on y moves that range to (-3.5, 0.5). Every block gets
                // field_145812_b = 100 before it is added to the world.
                for(int iteration = 0; iteration < 300; ++iteration) {
                    Entity sand = new FallingBlockEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), BlockRegistry.lehk_block.func_176223_P());
                    ((FallingBlockEntity) sand).field_145812_b = 100;
                    sand.func_70107_b(this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2 , this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 1.5 , this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2);
                    this.field_70170_p.func_217376_c(sand);
                }

                // Sets the motion of each FallingBlockEntity in the 16-block cube to its offset
                // from this entity, plus 2 on y. For example, a block at (+1, -1, 0) gets (1, 1,
                // 0), and one at (0, -3, 0) gets (0, -1, 0). The test checks only the type, so
                // other FallingBlockEntity instances in range are flung as well.
                List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(func_226277_ct_() - 8, func_226278_cu_() - 8, func_226281_cx_() - 8, func_226277_ct_() + 8, func_226278_cu_() + 8, func_226281_cx_() + 8));
                for (int i = 0; i < entityList.size(); i++) {
                    Entity localEntity = entityList.get(i);
                    if (localEntity instanceof FallingBlockEntity) {
                        double xdif = (localEntity.func_226277_ct_() - this.func_226277_ct_());
                        double ydif = (localEntity.func_226278_cu_() + 1.0D - this.func_226278_cu_()) + 1.0D;
                        double zdif = (localEntity.func_226281_cx_() - this.func_226281_cx_());
                        localEntity.func_213317_d(new Vector3d(xdif, ydif, zdif));
                    }
                }
                // func_70106_y comes after every read of this entity's position.
                this.func_70106_y();
            }
        }
    }
}

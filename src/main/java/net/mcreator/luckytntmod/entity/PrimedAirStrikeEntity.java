/*
 * Registers a primed TNT variant that drops pairs of bomb projectiles from high above its
 * surroundings over a 400-tick fuse, then ends in a zero-power blast. The static type goes into
 * the element list, and setup registers a ground spawn placement for it. The igniting constructor
 * places the entity with a small random hop. Each tick then applies TNT-like physics, counts the
 * fuse down, spawns bombs on every tenth fuse value and, at zero, explodes and removes itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedAirStrikeRenderer;
import net.mcreator.luckytntmod.item.AirStrikeBombItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedAirStrikeEntity extends LuckytntmodModElements.ModElement {

    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_air_strike").setRegistryName("primed_air_strike");

    public PrimedAirStrikeEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedAirStrikeRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Spawn placement is on the ground, using the monster spawn predicate from MonsterEntity.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {

        /**
         * This is the countdown that the getter, the NBT read and the tick all use. 400 ticks is
         * 20 seconds at 20 ticks per second.
         */
        public int field_70516_a = 400;
        @Nullable
        public LivingEntity igniter;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World worldIn) {
            super(type, worldIn);
        }

        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // Picks a random angle in [0, 2π) and pushes 0.02 horizontally that way plus 0.2
            // upward.
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02, 0.2f, -Math.cos(d0) * 0.02);
            // The previous-position fields are set to the spawn point, so the first rendered frame
            // does not interpolate from another spot.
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
            return field_70516_a;
        }

        @Override
        protected void func_70037_a(CompoundNBT compound) {
            // Reads the saved "Fuse" short after the parent's data, so a reloaded entity resumes
            // its countdown.
            super.func_70037_a(compound);
            this.field_70516_a = compound.func_74765_d("Fuse");
        }

        @Override
        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                // Applies gravity of 0.04 per tick unless gravity is disabled, then the move, then
                // 0.98 drag. On the ground, horizontal speed drops to 70% and vertical speed is
                // reversed and halved, which gives a small bounce.
                func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // The fuse is decremented before the checks below, so they see the values 399 down to
            // 0.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5,
                        this.func_226281_cx_(), 0, 0, 0);
            }
            // Two bombs spawn on every fuse value divisible by 10, including the final 0, so a
            // full fuse drops 40 × 2 = 80. Each bomb's x and z offsets lie strictly between -50
            // and 50, and it starts 100 to 220 blocks above.
            if (field_70516_a % 10 == 0) {
                for (int i = 0; i < 2; i++) {
                    Entity bomb = new AirStrikeBombItem.ArrowCustomEntity(AirStrikeBombItem.arrow,
                            this.func_226277_ct_() + Math.random() * 50 - Math.random() * 50, this.func_226278_cu_() + 100 + Math.random() * 120,
                            this.func_226281_cx_() + Math.random() * 50 - Math.random() * 50, this.field_70170_p);
                    this.field_70170_p.func_217376_c(bomb);
                }
            }
            if (this.field_70516_a == 0) {
                // Power 0 with no fire, so the blast itself is minimal and the bombs are the
                // payload.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                        this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // Removing the entity stops further ticks from reaching the zero branch again.
                this.func_70106_y();
            }
        }
    }
}

/*
 * Builds a primed-TNT entity that detonates into a crowd of vanilla mobs rather than a normal
 * blast. The outer element holds the entity type in a static field, adds it to the mod's entity
 * list in initElements, and registers a spawn placement rule at common setup. The nested
 * CustomEntity is the object that lives in the world. On every update it falls, moves and counts
 * down its own fuse field. When the fuse hits zero it fires a size-0 explosion, and on the server
 * it creates roughly 230 to 290 mobs, places each on the top solid block of a random column near
 * the TNT, and then removes itself on both sides.
 */
package net.mcreator.luckytntmod.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedAnimalKingdomRenderer;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.WanderingTraderEntity;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.CaveSpiderEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.ElderGuardianEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.EvokerEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.monster.GuardianEntity;
import net.minecraft.entity.monster.HoglinEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.IllusionerEntity;
import net.minecraft.entity.monster.MagmaCubeEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.PhantomEntity;
import net.minecraft.entity.monster.PillagerEntity;
import net.minecraft.entity.monster.RavagerEntity;
import net.minecraft.entity.monster.ShulkerEntity;
import net.minecraft.entity.monster.SilverfishEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.VexEntity;
import net.minecraft.entity.monster.VindicatorEntity;
import net.minecraft.entity.monster.WitchEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZoglinEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.FoxEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.MooshroomEntity;
import net.minecraft.entity.passive.OcelotEntity;
import net.minecraft.entity.passive.PandaEntity;
import net.minecraft.entity.passive.ParrotEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.PolarBearEntity;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.passive.StriderEntity;
import net.minecraft.entity.passive.TurtleEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.DonkeyEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.passive.horse.LlamaEntity;
import net.minecraft.entity.passive.horse.MuleEntity;
import net.minecraft.entity.passive.horse.SkeletonHorseEntity;
import net.minecraft.entity.passive.horse.TraderLlamaEntity;
import net.minecraft.entity.passive.horse.ZombieHorseEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Mod element that owns the registration of the primed animal kingdom entity type; the behaviour
 * of the live entity is all in the nested CustomEntity.
 */
@LuckytntmodModElements.ModElement.Tag
public class PrimedAnimalKingdomEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once when the class loads and shared by every CustomEntity constructor. It is a MISC
     * entity with a 1x1 hitbox, tracked out to 80 blocks, synced every 3 ticks with velocity
     * updates, and registered as "primed_animal_kingdom". The custom client factory points at the
     * packet constructor, so clients can rebuild the entity from the spawn packet that
     * func_213297_N sends.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80)
            .setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1.0F, 1.0F)).func_206830_a("primed_animal_kingdom")
            .setRegistryName("primed_animal_kingdom");

    public PrimedAnimalKingdomEntity(LuckytntmodModElements instance) {
        // The 2 is handed unchanged to the base mod element.
        super(instance, 2);
        // Registers the renderer's model handler on the mod event bus, so the entity has model
        // registration on the client side.
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedAnimalKingdomRenderer.ModelRegisterHandler());
        // Also subscribes this element to the global Forge event bus, which is separate from the
        // mod bus used just above.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // Adds a supplier rather than the type itself, so the mod's registration code reads the
        // static field when it registers entities.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Gives the type an ON_GROUND placement rule that uses the motion-blocking, no-leaves
        // heightmap and the monster spawn predicate. This only affects natural spawning checks;
        // the TNT itself is placed by code.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    /**
     * The primed TNT itself. It extends vanilla TNT but replaces the update loop completely, so
     * the vanilla detonation never runs and this class decides what happens at fuse end.
     */
    public static class CustomEntity extends TNTEntity {
        /**
         * Remaining fuse in ticks, starting at 200. The getter and setter below read and write
         * this field instead of the parent's, so the countdown in the update method is the one
         * that counts.
         */
        public int field_70516_a = 200;
        /**
         * The living entity that lit the TNT, if any. It is only stored here; the detonation code
         * never reads it.
         */
        @Nullable
        public LivingEntity igniter;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            // Client-side path used when the spawn packet arrives. The packet's contents are
            // ignored and the entity is built from the static type, with its position and motion
            // left to the normal entity sync.
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Server-side constructor used when the TNT is lit at a known spot. It adds the same small
         * random kick that vanilla primed TNT gets.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // Picks a random angle in [0, 2π) from the world's own random source. For example, an
            // angle of π/2 gives a horizontal push of about (-0.02, 0).
            double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            // Horizontal speed is always 0.02 in the chosen direction, plus a fixed upward 0.2, so
            // the TNT hops slightly and drifts.
            this.func_213293_j(-Math.sin(d0) * 0.02D, 0.2F, -Math.cos(d0) * 0.02D);
            // Sets the previous-position fields equal to the spawn point, so the first rendered
            // frame does not interpolate from the origin.
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        public IPacket<?> func_213297_N() {
            // Custom entities need Forge's spawning packet, so the client runs the custom client
            // factory; the vanilla packet would not know this type.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            // Returns the subclass's own counter, so anything that asks for the fuse sees the
            // value the update loop is counting down.
            return field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            // Writes both the parent's fuse and the local copy, keeping the two in sync. Only the
            // local copy drives detonation.
            super.func_184534_a(fuseIn);
            // Setting 0 makes the TNT detonate on its next update without a further decrement,
            // because the fuse-end branch checks for exactly zero.
            this.field_70516_a = fuseIn;
        }

        /**
         * Per-update logic for the entity. It does not call the parent's update, so the physics,
         * countdown and detonation below are all that happens each tick.
         */
        public void func_70071_h_() {
            // Adds gravity of 0.04 per tick downward unless the entity has been set to ignore
            // gravity.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, (double) -0.04, 0.0D));
            }

            // Moves using the current motion; collisions with blocks are resolved inside the move
            // call.
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            // Air drag: 2% of the velocity is lost on every axis each tick. For example, a
            // vertical speed of 0.2 becomes 0.196.
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                // On the ground, horizontal speed drops to 70% and vertical speed flips and
                // halves, giving a small damped bounce. For example, a vertical speed of -0.3
                // becomes 0.15.
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            // The countdown and smoke only run while fuse time remains. The zero check below is
            // separate, so a fuse going from 1 to 0 detonates in the same tick.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;

                // The base entity update is called only inside this branch, so it stops running
                // once the fuse is used up.
                this.func_70030_z();

                // Emits one particle half a block above the entity's position every tick while the
                // fuse burns; this runs on both client and server world objects.
                field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }

            // Detonation. It runs on client and server alike, but only the server half inside
            // spawns mobs; removal at the end happens on both sides.
            if (this.field_70516_a == 0) {

                // The explosion has size 0, this entity as its source, no damage source and no
                // context, and it is centred on the TNT.
                Explosion dummyExplosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                // Runs the first explosion phase, then the second with its boolean argument set to
                // false. Both are needed because the second phase acts on what the first one
                // computed.
                dummyExplosion.func_77278_a();
                dummyExplosion.func_77279_a(false);

                // Collects every mob before any is placed, so all of them share the same placement
                // loop below. On the client it stays empty.
                List<MobEntity> ent_lst = new ArrayList<>();
                // Spawning and initialising mobs only makes sense in the server world. The cast on
                // the next line depends on this check.
                if (!field_70170_p.func_201670_d()) {
                    ServerWorld serverlevel = (ServerWorld) field_70170_p;
                    // The regional difficulty is read once at the TNT's own block and reused for
                    // every mob, not taken at each mob's landing spot.
                    BlockPos blockpos = new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
                    DifficultyInstance difficultyinstance = this.field_70170_p.func_175649_E(blockpos);

                    // Inside each of these loops, the local name entity shadows the static entity
                    // type field. The bound is re-evaluated on every pass with a fresh random
                    // number, so i 0–3 always pass and i=4 passes only when the new draw truncates
                    // to 5, giving 4 or 5 bats.
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        BatEntity entity = new BatEntity(EntityType.field_200791_e, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        BeeEntity entity = new BeeEntity(EntityType.field_226289_e_, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        BlazeEntity entity = new BlazeEntity(EntityType.field_200792_f, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        CatEntity entity = new CatEntity(EntityType.field_220360_g, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        CaveSpiderEntity entity = new CaveSpiderEntity(EntityType.field_200794_h, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        ChickenEntity entity = new ChickenEntity(EntityType.field_200795_i, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        CowEntity entity = new CowEntity(EntityType.field_200796_j, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        CreeperEntity entity = new CreeperEntity(EntityType.field_200797_k, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        DonkeyEntity entity = new DonkeyEntity(EntityType.field_200798_l, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        DrownedEntity entity = new DrownedEntity(EntityType.field_204724_o, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    // Elder guardians use a fixed count of 2, not the random 4–5. The same holds
                    // for evokers, illusioners and ravagers; vexes, vindicators and witches are
                    // fixed at 3.
                    for (int i = 0; i < 2; i++) {
                        ElderGuardianEntity entity = new ElderGuardianEntity(EntityType.field_200800_n, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        EndermanEntity entity = new EndermanEntity(EntityType.field_200803_q, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    // The bound lies strictly between 2 and 6 and is redrawn on every pass, so
                    // passes 0 and 1 always run. For example, draws of 5 and then 3 at i=2 and i=3
                    // give three endermites. The result is 2 to 5.
                    for (int i = 0; i < (int) (4 + Math.random() * 2 - Math.random() * 2); i++) {
                        EndermiteEntity entity = new EndermiteEntity(EntityType.field_200804_r, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    // The int cast on a constant changes nothing; the count is exactly 2.
                    for (int i = 0; i < (int) 2; i++) {
                        EvokerEntity entity = new EvokerEntity(EntityType.field_200806_t, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        FoxEntity entity = new FoxEntity(EntityType.field_220356_B, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        GhastEntity entity = new GhastEntity(EntityType.field_200811_y, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        GiantEntity entity = new GiantEntity(EntityType.field_200812_z, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        GuardianEntity entity = new GuardianEntity(EntityType.field_200761_A, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        HoglinEntity entity = new HoglinEntity(EntityType.field_233588_G_, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        HorseEntity entity = new HorseEntity(EntityType.field_200762_B, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        HuskEntity entity = new HuskEntity(EntityType.field_200763_C, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) 2; i++) {
                        IllusionerEntity entity = new IllusionerEntity(EntityType.field_200764_D, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        IronGolemEntity entity = new IronGolemEntity(EntityType.field_200757_aw, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        LlamaEntity entity = new LlamaEntity(EntityType.field_200769_I, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        MagmaCubeEntity entity = new MagmaCubeEntity(EntityType.field_200771_K, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        MooshroomEntity entity = new MooshroomEntity(EntityType.field_200780_T, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        MuleEntity entity = new MuleEntity(EntityType.field_200779_S, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        OcelotEntity entity = new OcelotEntity(EntityType.field_200781_U, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        PandaEntity entity = new PandaEntity(EntityType.field_220353_aa, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        ParrotEntity entity = new ParrotEntity(EntityType.field_200783_W, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        PhantomEntity entity = new PhantomEntity(EntityType.field_203097_aH, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        PigEntity entity = new PigEntity(EntityType.field_200784_X, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        PiglinEntity entity = new PiglinEntity(EntityType.field_233591_ai_, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        PillagerEntity entity = new PillagerEntity(EntityType.field_220350_aJ, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        PolarBearEntity entity = new PolarBearEntity(EntityType.field_200786_Z, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        RabbitEntity entity = new RabbitEntity(EntityType.field_200736_ab, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    // A fixed pair of ravagers, matching the other fixed-count entries.
                    for (int i = 0; i < 2; i++) {
                        RavagerEntity entity = new RavagerEntity(EntityType.field_220352_aU, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        SheepEntity entity = new SheepEntity(EntityType.field_200737_ac, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        ShulkerEntity entity = new ShulkerEntity(EntityType.field_200738_ad, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        SilverfishEntity entity = new SilverfishEntity(EntityType.field_200740_af, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        SkeletonEntity entity = new SkeletonEntity(EntityType.field_200741_ag, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        SkeletonHorseEntity entity = new SkeletonHorseEntity(EntityType.field_200742_ah, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        SlimeEntity entity = new SlimeEntity(EntityType.field_200743_ai, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        SnowGolemEntity entity = new SnowGolemEntity(EntityType.field_200745_ak, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        SpiderEntity entity = new SpiderEntity(EntityType.field_200748_an, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        StrayEntity entity = new StrayEntity(EntityType.field_200750_ap, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        StriderEntity entity = new StriderEntity(EntityType.field_233589_aE_, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        TraderLlamaEntity entity = new TraderLlamaEntity(EntityType.field_220354_ax, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        TurtleEntity entity = new TurtleEntity(EntityType.field_203099_aq, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    // Exactly 3, with no random draw, for vexes here and for vindicators and
                    // witches below.
                    for (int i = 0; i < 3; i++) {
                        VexEntity entity = new VexEntity(EntityType.field_200755_au, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        VillagerEntity entity = new VillagerEntity(EntityType.field_200756_av, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < 3; i++) {
                        VindicatorEntity entity = new VindicatorEntity(EntityType.field_200758_ax, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        WanderingTraderEntity entity = new WanderingTraderEntity(EntityType.field_220351_aK, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < 3; i++) {
                        WitchEntity entity = new WitchEntity(EntityType.field_200759_ay, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        WitherSkeletonEntity entity = new WitherSkeletonEntity(EntityType.field_200722_aA, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        WolfEntity entity = new WolfEntity(EntityType.field_200724_aC, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        ZoglinEntity entity = new ZoglinEntity(EntityType.field_233590_aW_, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        ZombieEntity entity = new ZombieEntity(EntityType.field_200725_aD, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        ZombieHorseEntity entity = new ZombieHorseEntity(EntityType.field_200726_aE, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        ZombieVillagerEntity entity = new ZombieVillagerEntity(EntityType.field_200727_aF, this.field_70170_p);
                        ent_lst.add(entity);
                    }
                    // Last of the 61 loops. The 53 random 4–5 entries, the 17 fixed-count mobs and
                    // the 2–5 endermites add up to between 231 and 287 mobs per detonation.
                    for (int i = 0; i < (int) (4 + Math.random() * 2); i++) {
                        ZombifiedPiglinEntity entity = new ZombifiedPiglinEntity(EntityType.field_233592_ba_, this.field_70170_p);
                        ent_lst.add(entity);
                    }


                    // Place each mob on the highest non-air, non-fluid block at a random offset around the TNT
                    for (MobEntity ent : ent_lst) {
                        // Per-mob flag that stops the column scan from placing the same mob twice
                        // once a surface has been found.
                        boolean foundBlock = false;
                        // The difference of two uniform draws lies in (-20, 20) and is more likely
                        // to be near 0 than at the edges. For example, 0.9·20 - 0.3·20 gives +12
                        // blocks.
                        double x = Math.random() * 20 - Math.random() * 20;
                        double z = Math.random() * 20 - Math.random() * 20;
                        // Scans from height 256 down to 1, so y=0 is never tested. The loop keeps
                        // running after a hit, but the flag blocks any later placement.
                        for (int i = 256; i > 0; i--) {
                            BlockPos bpos = new BlockPos(this.func_226277_ct_() + x, i, this.func_226281_cx_() + z);
                            // A block counts only if its material is not air and the block is not
                            // a flowing-fluid block. A column that is air or fluid all the way
                            // down never sets the flag, so that mob is silently never added to the
                            // world.
                            if (field_70170_p.func_180495_p(bpos).func_185904_a() != Material.field_151579_a && !(this.field_70170_p.func_180495_p(bpos).func_177230_c() instanceof FlowingFluidBlock) && !foundBlock) {
                                // Stands the mob on top of the found block, centred in x and z.
                                // For example, a hit at (10, 63, -4) puts it at (10.5, 64, -3.5).
                                ent.func_70107_b(bpos.func_177958_n() + 0.5D, bpos.func_177984_a().func_177956_o(), bpos.func_177952_p() + 0.5D);
                                // Initial spawn setup runs after positioning and before the mob is
                                // added to the world, using the server world, the shared
                                // difficulty, the summoned-mob reason and no extra spawn data or
                                // tag.
                                ent.func_213386_a(serverlevel, difficultyinstance, SpawnReason.MOB_SUMMONED, null, null);
                                // Only here does the mob enter the world; until then it existed
                                // only in the list.
                                field_70170_p.func_217376_c(ent);
                                foundBlock = true;
                            }
                        }
                    }

                }

                // Removes the TNT after detonation on both client and server, so the fuse-end
                // branch cannot run again for this entity.
                this.func_70106_y();
            }
        }
    }
}

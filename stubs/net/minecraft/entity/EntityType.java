// Part of the Minecraft/Forge stand-in: an entity type (factory, size, classification) with the vanilla types the mod names.
package net.minecraft.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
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
import net.minecraft.entity.passive.SquidEntity;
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
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * These builders set only factory, classification, size and fire immunity; the vanilla ones
     * also set tracking range, update interval and other per-type flags.
     */
    public static final EntityType<LightningBoltEntity> field_200728_aG = vanilla("lightning_bolt", EntityType.Builder.<LightningBoltEntity>func_220322_a(LightningBoltEntity::new, EntityClassification.MISC).func_220321_a(0.0F, 0.0F)); // LIGHTNING_BOLT
    public static final EntityType<PigEntity> field_200784_X = vanilla("pig", EntityType.Builder.<PigEntity>func_220322_a(PigEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 0.9F)); // PIG
    public static final EntityType<GhastEntity> field_200811_y = vanilla("ghast", EntityType.Builder.<GhastEntity>func_220322_a(GhastEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(4.0F, 4.0F)); // GHAST
    public static final EntityType<WitherSkeletonEntity> field_200722_aA = vanilla("wither_skeleton", EntityType.Builder.<WitherSkeletonEntity>func_220322_a(WitherSkeletonEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(0.7F, 2.4F)); // WITHER_SKELETON
    public static final EntityType<VillagerEntity> field_200756_av = vanilla("villager", EntityType.Builder.<VillagerEntity>func_220322_a(VillagerEntity::new, EntityClassification.MISC).func_220321_a(0.6F, 1.95F)); // VILLAGER
    public static final EntityType<BeeEntity> field_226289_e_ = vanilla("bee", EntityType.Builder.<BeeEntity>func_220322_a(BeeEntity::new, EntityClassification.CREATURE).func_220321_a(0.7F, 0.6F)); // BEE
    public static final EntityType<EndermanEntity> field_200803_q = vanilla("enderman", EntityType.Builder.<EndermanEntity>func_220322_a(EndermanEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 2.9F)); // ENDERMAN
    public static final EntityType<ZombieEntity> field_200725_aD = vanilla("zombie", EntityType.Builder.<ZombieEntity>func_220322_a(ZombieEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // ZOMBIE
    public static final EntityType<ChickenEntity> field_200795_i = vanilla("chicken", EntityType.Builder.<ChickenEntity>func_220322_a(ChickenEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.7F)); // CHICKEN
    public static final EntityType<CowEntity> field_200796_j = vanilla("cow", EntityType.Builder.<CowEntity>func_220322_a(CowEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F)); // COW
    public static final EntityType<CreeperEntity> field_200797_k = vanilla("creeper", EntityType.Builder.<CreeperEntity>func_220322_a(CreeperEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.7F)); // CREEPER
    public static final EntityType<IronGolemEntity> field_200757_aw = vanilla("iron_golem", EntityType.Builder.<IronGolemEntity>func_220322_a(IronGolemEntity::new, EntityClassification.MISC).func_220321_a(1.4F, 2.7F)); // IRON_GOLEM
    public static final EntityType<SheepEntity> field_200737_ac = vanilla("sheep", EntityType.Builder.<SheepEntity>func_220322_a(SheepEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.3F)); // SHEEP
    public static final EntityType<SkeletonEntity> field_200741_ag = vanilla("skeleton", EntityType.Builder.<SkeletonEntity>func_220322_a(SkeletonEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.99F)); // SKELETON
    public static final EntityType<SlimeEntity> field_200743_ai = vanilla("slime", EntityType.Builder.<SlimeEntity>func_220322_a(SlimeEntity::new, EntityClassification.MONSTER).func_220321_a(2.04F, 2.04F)); // SLIME
    public static final EntityType<SpiderEntity> field_200748_an = vanilla("spider", EntityType.Builder.<SpiderEntity>func_220322_a(SpiderEntity::new, EntityClassification.MONSTER).func_220321_a(1.4F, 0.9F)); // SPIDER
    public static final EntityType<SquidEntity> field_200749_ao = vanilla("squid", EntityType.Builder.<SquidEntity>func_220322_a(SquidEntity::new, EntityClassification.WATER_CREATURE).func_220321_a(0.8F, 0.8F)); // SQUID
    public static final EntityType<BatEntity> field_200791_e = vanilla("bat", EntityType.Builder.<BatEntity>func_220322_a(BatEntity::new, EntityClassification.AMBIENT).func_220321_a(0.5F, 0.9F)); // BAT
    public static final EntityType<BlazeEntity> field_200792_f = vanilla("blaze", EntityType.Builder.<BlazeEntity>func_220322_a(BlazeEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(0.6F, 1.8F)); // BLAZE
    public static final EntityType<CatEntity> field_220360_g = vanilla("cat", EntityType.Builder.<CatEntity>func_220322_a(CatEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.7F)); // CAT
    public static final EntityType<DrownedEntity> field_204724_o = vanilla("drowned", EntityType.Builder.<DrownedEntity>func_220322_a(DrownedEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // DROWNED
    public static final EntityType<ElderGuardianEntity> field_200800_n = vanilla("elder_guardian", EntityType.Builder.<ElderGuardianEntity>func_220322_a(ElderGuardianEntity::new, EntityClassification.MONSTER).func_220321_a(1.9975F, 1.9975F)); // ELDER_GUARDIAN
    public static final EntityType<EvokerEntity> field_200806_t = vanilla("evoker", EntityType.Builder.<EvokerEntity>func_220322_a(EvokerEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // EVOKER
    public static final EntityType<FoxEntity> field_220356_B = vanilla("fox", EntityType.Builder.<FoxEntity>func_220322_a(FoxEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.7F)); // FOX
    public static final EntityType<GiantEntity> field_200812_z = vanilla("giant", EntityType.Builder.<GiantEntity>func_220322_a(GiantEntity::new, EntityClassification.MONSTER).func_220321_a(3.6F, 12.0F)); // GIANT
    public static final EntityType<LlamaEntity> field_200769_I = vanilla("llama", EntityType.Builder.<LlamaEntity>func_220322_a(LlamaEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.87F)); // LLAMA
    public static final EntityType<PandaEntity> field_220353_aa = vanilla("panda", EntityType.Builder.<PandaEntity>func_220322_a(PandaEntity::new, EntityClassification.CREATURE).func_220321_a(1.3F, 1.25F)); // PANDA
    public static final EntityType<ParrotEntity> field_200783_W = vanilla("parrot", EntityType.Builder.<ParrotEntity>func_220322_a(ParrotEntity::new, EntityClassification.CREATURE).func_220321_a(0.5F, 0.9F)); // PARROT
    public static final EntityType<PiglinEntity> field_233591_ai_ = vanilla("piglin", EntityType.Builder.<PiglinEntity>func_220322_a(PiglinEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // PIGLIN
    public static final EntityType<PillagerEntity> field_220350_aJ = vanilla("pillager", EntityType.Builder.<PillagerEntity>func_220322_a(PillagerEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // PILLAGER
    public static final EntityType<SnowGolemEntity> field_200745_ak = vanilla("snow_golem", EntityType.Builder.<SnowGolemEntity>func_220322_a(SnowGolemEntity::new, EntityClassification.MISC).func_220321_a(0.7F, 1.9F)); // SNOW_GOLEM
    public static final EntityType<StriderEntity> field_233589_aE_ = vanilla("strider", EntityType.Builder.<StriderEntity>func_220322_a(StriderEntity::new, EntityClassification.CREATURE).func_220320_c().func_220321_a(0.9F, 1.7F)); // STRIDER
    public static final EntityType<TurtleEntity> field_203099_aq = vanilla("turtle", EntityType.Builder.<TurtleEntity>func_220322_a(TurtleEntity::new, EntityClassification.CREATURE).func_220321_a(1.2F, 0.4F)); // TURTLE
    public static final EntityType<WitchEntity> field_200759_ay = vanilla("witch", EntityType.Builder.<WitchEntity>func_220322_a(WitchEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // WITCH
    public static final EntityType<WolfEntity> field_200724_aC = vanilla("wolf", EntityType.Builder.<WolfEntity>func_220322_a(WolfEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.85F)); // WOLF
    public static final EntityType<ZombieHorseEntity> field_200726_aE = vanilla("zombie_horse", EntityType.Builder.<ZombieHorseEntity>func_220322_a(ZombieHorseEntity::new, EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.6F)); // ZOMBIE_HORSE
    public static final EntityType<ZombieVillagerEntity> field_200727_aF = vanilla("zombie_villager", EntityType.Builder.<ZombieVillagerEntity>func_220322_a(ZombieVillagerEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // ZOMBIE_VILLAGER
    public static final EntityType<ZombifiedPiglinEntity> field_233592_ba_ = vanilla("zombified_piglin", EntityType.Builder.<ZombifiedPiglinEntity>func_220322_a(ZombifiedPiglinEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(0.6F, 1.95F)); // ZOMBIFIED_PIGLIN
    public static final EntityType<ArrowEntity> field_200790_d = vanilla("arrow", EntityType.Builder.<ArrowEntity>func_220322_a(ArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F)); // ARROW
    public static final EntityType<CaveSpiderEntity> field_200794_h = vanilla("cave_spider", EntityType.Builder.<CaveSpiderEntity>func_220322_a(CaveSpiderEntity::new, EntityClassification.MONSTER).func_220321_a(0.7F, 0.5F)); // CAVE_SPIDER
    public static final EntityType<DonkeyEntity> field_200798_l = vanilla("donkey", EntityType.Builder.<DonkeyEntity>func_220322_a(DonkeyEntity::new, EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.5F)); // DONKEY
    public static final EntityType<EndermiteEntity> field_200804_r = vanilla("endermite", EntityType.Builder.<EndermiteEntity>func_220322_a(EndermiteEntity::new, EntityClassification.MONSTER).func_220321_a(0.4F, 0.3F)); // ENDERMITE
    public static final EntityType<GuardianEntity> field_200761_A = vanilla("guardian", EntityType.Builder.<GuardianEntity>func_220322_a(GuardianEntity::new, EntityClassification.MONSTER).func_220321_a(0.85F, 0.85F)); // GUARDIAN
    public static final EntityType<HoglinEntity> field_233588_G_ = vanilla("hoglin", EntityType.Builder.<HoglinEntity>func_220322_a(HoglinEntity::new, EntityClassification.MONSTER).func_220321_a(1.3964844F, 1.4F)); // HOGLIN
    public static final EntityType<HorseEntity> field_200762_B = vanilla("horse", EntityType.Builder.<HorseEntity>func_220322_a(HorseEntity::new, EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.6F)); // HORSE
    public static final EntityType<HuskEntity> field_200763_C = vanilla("husk", EntityType.Builder.<HuskEntity>func_220322_a(HuskEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // HUSK
    public static final EntityType<IllusionerEntity> field_200764_D = vanilla("illusioner", EntityType.Builder.<IllusionerEntity>func_220322_a(IllusionerEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // ILLUSIONER
    public static final EntityType<MagmaCubeEntity> field_200771_K = vanilla("magma_cube", EntityType.Builder.<MagmaCubeEntity>func_220322_a(MagmaCubeEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(2.04F, 2.04F)); // MAGMA_CUBE
    public static final EntityType<MooshroomEntity> field_200780_T = vanilla("mooshroom", EntityType.Builder.<MooshroomEntity>func_220322_a(MooshroomEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F)); // MOOSHROOM
    public static final EntityType<MuleEntity> field_200779_S = vanilla("mule", EntityType.Builder.<MuleEntity>func_220322_a(MuleEntity::new, EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.6F)); // MULE
    public static final EntityType<OcelotEntity> field_200781_U = vanilla("ocelot", EntityType.Builder.<OcelotEntity>func_220322_a(OcelotEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.7F)); // OCELOT
    public static final EntityType<PhantomEntity> field_203097_aH = vanilla("phantom", EntityType.Builder.<PhantomEntity>func_220322_a(PhantomEntity::new, EntityClassification.MONSTER).func_220321_a(0.9F, 0.5F)); // PHANTOM
    public static final EntityType<PolarBearEntity> field_200786_Z = vanilla("polar_bear", EntityType.Builder.<PolarBearEntity>func_220322_a(PolarBearEntity::new, EntityClassification.CREATURE).func_220321_a(1.4F, 1.4F)); // POLAR_BEAR
    public static final EntityType<RabbitEntity> field_200736_ab = vanilla("rabbit", EntityType.Builder.<RabbitEntity>func_220322_a(RabbitEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.5F)); // RABBIT
    public static final EntityType<RavagerEntity> field_220352_aU = vanilla("ravager", EntityType.Builder.<RavagerEntity>func_220322_a(RavagerEntity::new, EntityClassification.MONSTER).func_220321_a(1.95F, 2.2F)); // RAVAGER
    public static final EntityType<ShulkerEntity> field_200738_ad = vanilla("shulker", EntityType.Builder.<ShulkerEntity>func_220322_a(ShulkerEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(1.0F, 1.0F)); // SHULKER
    public static final EntityType<SilverfishEntity> field_200740_af = vanilla("silverfish", EntityType.Builder.<SilverfishEntity>func_220322_a(SilverfishEntity::new, EntityClassification.MONSTER).func_220321_a(0.4F, 0.3F)); // SILVERFISH
    public static final EntityType<SkeletonHorseEntity> field_200742_ah = vanilla("skeleton_horse", EntityType.Builder.<SkeletonHorseEntity>func_220322_a(SkeletonHorseEntity::new, EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.6F)); // SKELETON_HORSE
    public static final EntityType<StrayEntity> field_200750_ap = vanilla("stray", EntityType.Builder.<StrayEntity>func_220322_a(StrayEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.99F)); // STRAY
    public static final EntityType<TraderLlamaEntity> field_220354_ax = vanilla("trader_llama", EntityType.Builder.<TraderLlamaEntity>func_220322_a(TraderLlamaEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.87F)); // TRADER_LLAMA
    public static final EntityType<VexEntity> field_200755_au = vanilla("vex", EntityType.Builder.<VexEntity>func_220322_a(VexEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(0.4F, 0.8F)); // VEX
    public static final EntityType<VindicatorEntity> field_200758_ax = vanilla("vindicator", EntityType.Builder.<VindicatorEntity>func_220322_a(VindicatorEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F)); // VINDICATOR
    public static final EntityType<WanderingTraderEntity> field_220351_aK = vanilla("wandering_trader", EntityType.Builder.<WanderingTraderEntity>func_220322_a(WanderingTraderEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.95F)); // WANDERING_TRADER
    public static final EntityType<ZoglinEntity> field_233590_aW_ = vanilla("zoglin", EntityType.Builder.<ZoglinEntity>func_220322_a(ZoglinEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(1.3964844F, 1.4F)); // ZOGLIN
    public static final EntityType<WitherEntity> field_200760_az = vanilla("wither", EntityType.Builder.<WitherEntity>func_220322_a(WitherEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(0.9F, 3.5F)); // WITHER

    private final EntityType.IFactory<T> factory;
    final float width;
    final float height;
    final boolean immuneToFire;
    private final String id;

    /**
     * The type only gets a registry name and is not added to any registry; vanilla registers each
     * of these constants in the entity type registry as it is built.
     */
    private static <T extends Entity> EntityType<T> vanilla(String id, EntityType.Builder<T> builder) {
        EntityType<T> type = builder.func_206830_a(id);
        type.setRegistryName("minecraft:" + id);
        return type;
    }

    public EntityType(EntityType.IFactory<T> factory, EntityClassification classification, float width, float height, boolean immuneToFire, String id,
            @Nullable BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
        // classification and customClientFactory are taken but not stored, so unlike vanilla this
        // type cannot report its classification or build itself on the client.
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.immuneToFire = immuneToFire;
        this.id = id;
    }

    @Nullable
    public T func_200721_a(World worldIn) { // create
        return factory.create(this, worldIn);
    }

    /** Forge: builds the entity on the client from its spawn message. */

    public String func_210760_d() { // getTranslationKey
        String name = getRegistryName() != null ? getRegistryName().toString() : "minecraft:" + id;
        return "entity." + name.replace(':', '.').replace('/', '.');
    }

    @Override
    public String toString() {
        return getRegistryName() != null ? getRegistryName().toString() : id;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final EntityType.IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean immuneToFire;
        private BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;

        private Builder(EntityType.IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> EntityType.Builder<T> func_220322_a(EntityType.IFactory<T> factory, EntityClassification classification) { // create
            return new EntityType.Builder<T>(factory, classification);
        }

        public EntityType.Builder<T> func_220321_a(float width, float height) { // size
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType.Builder<T> func_220320_c() { // immuneToFire
            this.immuneToFire = true;
            return this;
        }

        public EntityType.Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            // The argument is ignored; Forge stores it as the built type's velocity-update
            // setting.
            return this;
        }

        public EntityType.Builder<T> setTrackingRange(int range) {
            // The argument is ignored; Forge stores it as the built type's tracking range.
            return this;
        }

        public EntityType.Builder<T> setUpdateInterval(int interval) {
            // The argument is ignored; Forge stores it as the built type's update interval.
            return this;
        }

        public EntityType.Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
            this.customClientFactory = customClientFactory;
            return this;
        }

        public EntityType<T> func_206830_a(String id) { // build
            return new EntityType<T>(factory, classification, width, height, immuneToFire, id, customClientFactory);
        }
    }
}

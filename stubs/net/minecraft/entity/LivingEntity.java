// Part of the Minecraft/Forge stand-in: an entity with health, attributes, potion effects, held items and the item use cycle.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootTable;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<Attribute, ModifiableAttributeInstance>();
    private final Map<Effect, ActiveEffect> activeEffects = new LinkedHashMap<Effect, ActiveEffect>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new HashMap<EquipmentSlotType, ItemStack>();
    private ItemStack offHand;
    private float health;
    public boolean field_70729_aU; // dead
    public float field_70759_as; // rotationYawHead
    public float field_70758_at; // prevRotationYawHead
    public int field_70172_ad; // hurtResistantTime
    private float lastDamage;
    @Nullable
    private LivingEntity revengeTarget;
    private int revengeTimer;
    protected ItemStack field_184627_bm; // activeItemStack
    protected int field_184628_bn; // activeItemStackUseCount
    @Nullable
    private Hand activeHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World worldIn) {
        super(type, worldIn);
        AttributeModifierMap map = GlobalEntityTypeAttributes.func_233835_a_(type);
        if (map == null)
            map = defaultAttributes();
        for (Map.Entry<Attribute, Double> e : map.values().entrySet())
            attributes.put(e.getKey(), new ModifiableAttributeInstance(e.getKey(), e.getValue()));
        this.health = func_110138_aP();
        this.field_184627_bm = ItemStack.field_190927_a;
        this.offHand = ItemStack.field_190927_a;
        this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
        this.field_70759_as = this.field_70177_z;
    }

    /** Base values for a type that got none through EntityAttributeCreationEvent. */
    AttributeModifierMap defaultAttributes() {
        return func_233639_cI_().func_233815_a_(Attributes.field_233821_d_, 0.25D).func_233813_a_();
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_() { // registerAttributes
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233821_d_)
                .func_233814_a_(Attributes.field_233826_i_);
    }

    // ---- attributes and health ----

    public double func_233637_b_(Attribute attribute) { // getAttributeValue
        ModifiableAttributeInstance i = attributes.get(attribute);
        // An attribute the type never registered gives its plain default value here, while
        // Minecraft throws an IllegalArgumentException.
        return i != null ? i.func_111126_e() : attribute.func_111108_a();
    }

    public float func_110143_aJ() { // getHealth
        return health;
    }

    public void func_70606_j(float value) { // setHealth
        this.health = Math.max(0.0F, Math.min(value, func_110138_aP()));
    }

    public float func_110138_aP() { // getMaxHealth
        return (float) func_233637_b_(Attributes.field_233818_a_);
    }

    public void func_70691_i(float amount) { // heal
        if (health > 0.0F)
            func_70606_j(health + amount);
    }

    public CreatureAttribute func_70668_bt() { // getCreatureAttribute
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    // ---- damage and death ----

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike Minecraft, this stub applies no armor, enchantment protection or absorption. It
        // also posts no Forge attack, hurt or damage events, though in Minecraft these can lower
        // or cancel a hit before health drops.
        if (func_180431_b(source) || field_70170_p.func_201670_d() || health <= 0.0F)
            return false;
        if (source != DamageSource.field_76380_i && func_70644_a(Effects.field_76429_m)) {
            int level = (activeEffects.get(Effects.field_76429_m).amplifier + 1) * 5;
            amount = amount * (25 - Math.min(25, level)) / 25.0F;
        }
        boolean fullHit = true;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage)
                return false;
            float extra = amount - lastDamage;
            lastDamage = amount;
            amount = extra;
            fullHit = false;
        } else {
            lastDamage = amount;
            field_70172_ad = 20;
        }
        Entity attacker = source.func_76364_f();
        if (attacker instanceof ProjectileEntity)
            attacker = ((ProjectileEntity) attacker).func_234616_v_();
        if (attacker instanceof LivingEntity && attacker != this)
            func_70604_c((LivingEntity) attacker);
        // Knockback here is a fixed 0.4 push. Unlike Minecraft, it ignores the knockback
        // resistance attribute and posts no Forge knockback event.
        if (fullHit && attacker != null && attacker != this) {
            double dx = attacker.func_226277_ct_() - func_226277_ct_(), dz = attacker.func_226281_cx_() - func_226281_cx_();
            double d = Math.sqrt(dx * dx + dz * dz);
            if (d > 1.0E-4D) {
                Vector3d m = func_213322_ci();
                func_213293_j(m.field_72450_a / 2.0D - dx / d * 0.4D, field_70122_E ? Math.min(0.4D, m.field_72448_b / 2.0D + 0.4D) : m.field_72448_b,
                        m.field_72449_c / 2.0D - dz / d * 0.4D);
            }
        }
        func_70606_j(health - amount);
        if (health <= 0.0F) {
            SoundEvent death = func_184615_bR();
            if (death != null)
                func_184185_a(death, 1.0F, 1.0F);
            func_70645_a(source);
        } else if (fullHit) {
            SoundEvent hurt = func_184601_bQ(source);
            if (hurt != null)
                func_184185_a(hurt, 1.0F, 1.0F);
        }
        return true;
    }

    public void func_70645_a(DamageSource cause) { // onDeath
        if (field_70729_aU)
            return;
        field_70729_aU = true;
        if (!field_70170_p.func_201670_d()) {
            func_213354_a(cause, true);
            // Looting is always 0 here, while Minecraft takes it from the killer's weapon through
            // Forge.
            func_213333_a(cause, 0, true);
        }
        // Non-players are removed at once in this stub. Minecraft first posts a Forge death event
        // and keeps the body for about 20 ticks of death animation before removal.
        if (!(this instanceof PlayerEntity))
            func_70106_y();
    }

    @Override
    protected void func_70076_C() {
        func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    @Override
    void onLanded(float distance) {
        // Unlike Minecraft, this stub ignores Jump Boost, the block's damage multiplier and the
        // Forge fall event.
        int damage = (int) Math.ceil(distance - 3.0F);
        if (damage > 0)
            func_70097_a(DamageSource.field_76379_h, damage);
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { // getHurtSound
        return null;
    }

    @Nullable
    protected SoundEvent func_184615_bR() { // getDeathSound
        return null;
    }

    public ResourceLocation func_213346_cF() { // getLootTableResourceLocation
        String name = func_200600_R().getRegistryName() != null ? func_200600_R().getRegistryName().toString() : "minecraft:" + func_200600_R();
        int colon = name.indexOf(':');
        return new ResourceLocation(name.substring(0, colon), "entities/" + name.substring(colon + 1));
    }

    protected LootContext.Builder func_213363_a(boolean attackedRecently, DamageSource damageSourceIn) { // getLootContextBuilder
        // The attackedRecently argument is ignored. Unlike Minecraft, no last-damage player or
        // luck is added, so loot conditions that look for a player killer find none.
        return new LootContext.Builder((ServerWorld) field_70170_p).func_216023_a(field_70146_Z).func_216015_a(LootParameters.field_216281_a, this)
                .func_216015_a(LootParameters.field_237457_g_, func_213303_ch()).func_216015_a(LootParameters.field_216283_c, damageSourceIn)
                .func_216021_b(LootParameters.field_216284_d, damageSourceIn.func_76346_g())
                .func_216021_b(LootParameters.field_216285_e, damageSourceIn.func_76364_f());
    }

    protected void func_213354_a(DamageSource damageSourceIn, boolean attackedRecently) { // dropLoot
        MinecraftServer server = field_70170_p.func_73046_m();
        if (server == null || !(field_70170_p instanceof ServerWorld))
            return;
        LootTable table = server.func_200249_aQ().func_186521_a(func_213346_cF());
        if (table == null)
            return;
        for (ItemStack stack : table.func_216113_a(func_213363_a(attackedRecently, damageSourceIn).func_216022_a(LootParameterSets.field_216263_d)))
            func_199701_a_(stack);
    }

    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) { // dropSpecialItems
    }

    @Nullable
    public LivingEntity func_70643_av() { // getRevengeTarget
        return revengeTarget;
    }

    public void func_70604_c(@Nullable LivingEntity livingBase) { // setRevengeTarget
        this.revengeTarget = livingBase;
        this.revengeTimer = field_70173_aa;
    }

    public int func_142015_aE() { // getRevengeTimer
        return revengeTimer;
    }

    // ---- potion effects ----

    public boolean func_195064_c(EffectInstance effectInstanceIn) { // addPotionEffect
        // No applicability check or Forge event runs, so this always returns true. Minecraft
        // returns false for an effect the entity can't take, such as poison on an undead mob.
        Effect effect = effectInstanceIn.func_188419_a();
        int duration = effectInstanceIn.func_76459_b(), amplifier = effectInstanceIn.func_76458_c();
        ActiveEffect old = activeEffects.get(effect);
        if (old == null || amplifier > old.amplifier || (amplifier == old.amplifier && duration > old.duration))
            activeEffects.put(effect, new ActiveEffect(effect, duration, amplifier));
        return true;
    }

    public boolean func_70644_a(Effect potionIn) { // isPotionActive
        return activeEffects.containsKey(potionIn);
    }

    @Nullable
    public EffectInstance func_70660_b(Effect potionIn) { // getActivePotionEffect
        ActiveEffect a = activeEffects.get(potionIn);
        return a == null ? null : new EffectInstance(a.effect, a.duration, a.amplifier);
    }

    public Collection<EffectInstance> func_70651_bq() { // getActivePotionEffects
        List<EffectInstance> list = new ArrayList<EffectInstance>();
        for (ActiveEffect a : activeEffects.values())
            list.add(new EffectInstance(a.effect, a.duration, a.amplifier));
        return list;
    }

    /** Each tick: an effect acts when it says it is ready, then its duration counts down. */
    protected void func_70679_bo() { // updatePotionEffects
        if (activeEffects.isEmpty())
            return;
        for (ActiveEffect a : new ArrayList<ActiveEffect>(activeEffects.values())) {
            if (activeEffects.get(a.effect) != a)
                continue;
            if (a.duration > 0 && a.effect.func_76397_a(a.duration, a.amplifier))
                a.effect.func_76394_a(this, a.amplifier);
            if (--a.duration <= 0 && activeEffects.get(a.effect) == a)
                activeEffects.remove(a.effect);
        }
    }

    private static final class ActiveEffect {
        final Effect effect;
        int duration;
        final int amplifier;

        ActiveEffect(Effect effect, int duration, int amplifier) {
            this.effect = effect;
            this.duration = duration;
            this.amplifier = amplifier;
        }
    }

    // ---- equipment and item use ----

    public ItemStack func_184582_a(EquipmentSlotType slotIn) { // getItemStackFromSlot
        ItemStack s = equipment.get(slotIn);
        return s == null ? ItemStack.field_190927_a : s;
    }

    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) { // setItemStackToSlot
        equipment.put(slotIn, stack == null ? ItemStack.field_190927_a : stack);
    }

    public ItemStack func_184586_b(Hand hand) { // getHeldItem
        // The off-hand is kept in its own field, apart from the OFFHAND equipment slot. In
        // Minecraft, the held off-hand item and that slot are the same stack.
        return hand == Hand.MAIN_HAND ? func_184582_a(EquipmentSlotType.MAINHAND) : offHand;
    }

    public void func_184611_a(Hand hand, ItemStack stack) { // setHeldItem
        if (hand == Hand.MAIN_HAND)
            func_184201_a(EquipmentSlotType.MAINHAND, stack);
        else
            offHand = stack == null ? ItemStack.field_190927_a : stack;
    }

    public ItemStack func_184614_ca() { // getHeldItemMainhand
        return func_184586_b(Hand.MAIN_HAND);
    }

    /** Starts using the item in the hand; the item then gets onUsingTick each tick. */
    public void func_184598_c(Hand hand) { // setActiveHand
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && !func_184587_cr()) {
            this.field_184627_bm = stack;
            this.field_184628_bn = stack.func_77973_b().func_77626_a(stack);
            this.activeHand = hand;
        }
    }

    public boolean func_184587_cr() { // isHandActive
        return activeHand != null && !field_184627_bm.func_190926_b();
    }

    public void func_184597_cx() { // stopActiveHand
        // Unlike Minecraft, the item's onPlayerStoppedUsing is never called here, so letting go of
        // a drawn bow fires nothing.
        func_184602_cy();
    }

    public void func_184602_cy() { // resetActiveHand
        this.activeHand = null;
        this.field_184627_bm = ItemStack.field_190927_a;
        this.field_184628_bn = 0;
    }

    protected void func_184608_ct() { // updateActiveHand
        if (!func_184587_cr())
            return;
        ItemStack held = func_184586_b(activeHand);
        if (held != field_184627_bm && (held.func_190926_b() || held.func_77973_b() != field_184627_bm.func_77973_b())) {
            func_184602_cy();
            return;
        }
        field_184627_bm = held;
        Item item = held.func_77973_b();
        item.onUsingTick(held, this, field_184628_bn);
        if (!func_184587_cr() || field_184627_bm != held)
            return;
        if (--field_184628_bn <= 0 && !field_70170_p.func_201670_d()) {
            Hand hand = activeHand;
            ItemStack result = item.func_77654_b(held, field_70170_p, this);
            func_184602_cy();
            func_184611_a(hand, result);
        }
    }

    // ---- ticking ----

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)) || field_70128_L)
            return;
        super.func_70071_h_();
        if (field_70128_L)
            return;
        func_184608_ct();
        func_70636_d();
        this.field_70758_at = this.field_70759_as;
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (field_70172_ad > 0)
            --field_70172_ad;
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100))
            revengeTarget = null;
        if (!field_70170_p.func_201670_d())
            func_70679_bo();
    }

    /** AI, then movement, then pushing. */
    public void func_70636_d() { // livingTick
        if (!field_70170_p.func_201670_d())
            func_70626_be();
        func_213352_e(func_213322_ci());
        func_85033_bc();
    }

    protected void func_70626_be() { // updateEntityActionState
    }

    /** Gravity, a move with collision, then drag and friction. */
    public void func_213352_e(Vector3d motion) { // travel
        // The motion argument is ignored, so no walking input, movement speed, fluid or ladder
        // handling applies. Ground friction is fixed at 0.546 instead of coming from the block
        // below as in Minecraft.
        func_213315_a(MoverType.SELF, func_213322_ci());
        Vector3d m = func_213322_ci();
        double friction = field_70122_E ? 0.546D : 0.91D;
        double gravity = func_189652_ae() ? 0.0D : 0.08D;
        double y = func_189652_ae() ? m.field_72448_b * 0.91D : (m.field_72448_b - gravity) * 0.98D;
        func_213293_j(m.field_72450_a * friction, y, m.field_72449_c * friction);
    }

    protected void func_85033_bc() { // collideWithNearbyEntities
        if (!func_70104_M())
            return;
        List<Entity> list = field_70170_p.func_72839_b(this, func_174813_aQ());
        for (Entity e : list)
            if (e.func_70104_M())
                func_82167_n(e);
    }

    protected void func_82167_n(Entity entityIn) { // collideWithEntity
        entityIn.func_70108_f(this);
    }

    @Override
    public boolean func_70104_M() {
        return func_70089_S() && !func_175149_v();
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    @Override
    public float func_70047_e() {
        return func_213302_cg() * 0.85F;
    }

    // ---- NBT ----

    public void func_213281_b(CompoundNBT compound) {
        // Only Health is saved here, while Minecraft also writes active effects, attributes,
        // absorption, and hurt and death times.
        compound.func_74776_a("Health", health);
    }

    public void func_70037_a(CompoundNBT compound) {
        if (compound.func_150297_b("Health", 99))
            func_70606_j(compound.func_74760_g("Health"));
    }
}

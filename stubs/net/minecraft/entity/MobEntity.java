// Part of the Minecraft/Forge stand-in: a living entity driven by goals (AI), with an attack target and persistence.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector(); // goalSelector
    public final GoalSelector field_70715_bh = new GoalSelector(); // targetSelector
    protected int field_70728_aV; // experienceValue
    protected final MovementController field_70765_h; // moveController
    @Nullable
    private LivingEntity attackTarget;
    private boolean noAI;
    private boolean persistenceRequired;

    protected MobEntity(EntityType<? extends MobEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70765_h = new MovementController(this);
        if (worldIn != null && !worldIn.func_201670_d())
            this.func_184651_r();
    }

    @Override
    AttributeModifierMap defaultAttributes() {
        return func_233666_p_().func_233815_a_(Attributes.field_233821_d_, 0.25D).func_233814_a_(Attributes.field_233823_f_).func_233813_a_();
    }

    /**
     * Adds nothing to the living-entity base set here; the game's version also adds follow range
     * (16) and attack knockback.
     */
    public static AttributeModifierMap.MutableAttribute func_233666_p_() { // base attributes of mobs
        return LivingEntity.func_233639_cI_();
    }

    protected void func_184651_r() { // registerGoals
    }

    /**
     * Ticks only the two selectors and the movement controller; the game's version also ticks
     * senses, the path navigator and the look and jump controllers.
     */
    @Override
    protected void func_70626_be() {
        if (noAI)
            return;
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70765_h.func_75641_c();
    }

    public MovementController func_70605_aq() { // getMoveHelper
        return field_70765_h;
    }

    @Nullable
    public LivingEntity func_70638_az() { // getAttackTarget
        return attackTarget;
    }

    public void func_70624_b(@Nullable LivingEntity entitylivingbaseIn) { // setAttackTarget
        this.attackTarget = entitylivingbaseIn;
    }

    /**
     * Deals only the attack-damage attribute; the game's version also adds enchantment damage,
     * knockback and fire aspect.
     */
    public boolean func_70652_k(Entity entityIn) { // attackEntityAsMob
        float damage = (float) func_233637_b_(Attributes.field_233823_f_);
        return entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
    }

    public void func_94061_f(boolean disable) { // setNoAI
        this.noAI = disable;
    }

    public void func_110163_bv() { // enablePersistence
        this.persistenceRequired = true;
    }

    public boolean func_213397_c(double distanceToClosestPlayer) { // canDespawn
        return true;
    }

    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn,
            @Nullable CompoundNBT dataTag) { // onInitialSpawn
        return spawnDataIn;
    }

    protected ActionResultType func_230254_b_(PlayerEntity playerIn, Hand hand) { // getEntityInteractionResult
        return ActionResultType.PASS;
    }

    @Override
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) { // a player's right click reaches the mob's own reaction
        return func_230254_b_(player, hand);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74757_a("NoAI", noAI);
        compound.func_74757_a("PersistenceRequired", persistenceRequired);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        noAI = compound.func_74767_n("NoAI");
        persistenceRequired = compound.func_74767_n("PersistenceRequired");
    }
}

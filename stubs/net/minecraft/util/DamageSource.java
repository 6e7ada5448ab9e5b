// Part of the Minecraft/Forge stand-in: a kind of damage with its flags and (optional) source entities.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j(); // IN_FIRE
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt"); // LIGHTNING_BOLT
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j(); // ON_FIRE
    public static final DamageSource field_76371_c = new DamageSource("lava").func_76361_j(); // LAVA
    public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h(); // IN_WALL
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h(); // DROWN
    public static final DamageSource field_76367_g = new DamageSource("cactus"); // CACTUS
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h(); // FALL
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i(); // OUT_OF_WORLD
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h(); // GENERIC
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p(); // MAGIC
    public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h(); // WITHER
    public static final DamageSource field_82728_o = new DamageSource("anvil"); // ANVIL
    public static final DamageSource field_82729_p = new DamageSource("fallingBlock"); // FALLING_BLOCK
    public static final DamageSource field_188407_q = new DamageSource("dragonBreath").func_76348_h(); // DRAGON_BREATH

    public final String field_76373_n; // damageType
    private boolean isUnblockable;
    private boolean isDamageAllowedInCreativeMode;
    private boolean isFireDamage;
    private boolean projectile;
    private boolean difficultyScaled;
    private boolean magicDamage;
    private boolean explosion;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(LivingEntity mob) { // causeMobDamage
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(PlayerEntity player) { // causePlayerDamage
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76353_a(AbstractArrowEntity arrow, Entity shooter) { // causeArrowDamage
        return new IndirectEntityDamageSource("arrow", arrow, shooter).func_76349_b();
    }

    public static DamageSource func_76356_a(Entity projectile, Entity thrower) { // causeThrownDamage
        return new IndirectEntityDamageSource("thrown", projectile, thrower).func_76349_b();
    }

    public static DamageSource func_94539_a(Explosion explosion) { // causeExplosionDamage
        return func_94539_a(explosion != null ? explosion.func_94613_c() : null);
    }

    public static DamageSource func_94539_a(LivingEntity placer) { // causeExplosionDamage
        return placer != null ? new EntityDamageSource("explosion.player", placer).func_76351_m().func_94540_d()
                : new DamageSource("explosion").func_76351_m().func_94540_d();
    }

    public boolean func_76352_a() { // isProjectile
        return projectile;
    }

    public DamageSource func_76349_b() { // setProjectile
        this.projectile = true;
        return this;
    }

    public boolean func_94541_c() { // isExplosion
        return explosion;
    }

    public DamageSource func_94540_d() { // setExplosion
        this.explosion = true;
        return this;
    }

    public boolean func_76363_c() { // isUnblockable
        return isUnblockable;
    }

    public boolean func_76357_e() { // canHarmInCreative
        return isDamageAllowedInCreativeMode;
    }

    public Entity func_76364_f() { // getImmediateSource
        return func_76346_g();
    }

    public Entity func_76346_g() { // getTrueSource
        return null;
    }

    public DamageSource func_76348_h() { // setDamageBypassesArmor
        this.isUnblockable = true;
        return this;
    }

    protected DamageSource func_76359_i() { // setDamageAllowedInCreativeMode
        this.isDamageAllowedInCreativeMode = true;
        return this;
    }

    protected DamageSource func_76361_j() { // setFireDamage
        this.isFireDamage = true;
        return this;
    }

    public boolean func_76347_k() { // isFireDamage
        return isFireDamage;
    }

    public String func_76355_l() { // getDamageType
        return field_76373_n;
    }

    public DamageSource func_76351_m() { // setDifficultyScaled
        this.difficultyScaled = true;
        return this;
    }

    public boolean func_76350_n() { // isDifficultyScaled
        return difficultyScaled;
    }

    public boolean func_82725_o() { // isMagicDamage
        return magicDamage;
    }

    public DamageSource func_82726_p() { // setMagicDamage
        this.magicDamage = true;
        return this;
    }

    @Override
    public String toString() {
        return "DamageSource (" + field_76373_n + ")";
    }
}

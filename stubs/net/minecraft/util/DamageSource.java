// Part of the Minecraft/Forge stand-in: a kind of damage with its flags and (optional) source entities.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt"); // LIGHTNING_BOLT
    /**
     * Minecraft also marks this source as fire damage, a flag this stub has no field for.
     */
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h(); // ON_FIRE
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h(); // DROWN
    public static final DamageSource field_76367_g = new DamageSource("cactus"); // CACTUS
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h(); // FALL
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h(); // OUT_OF_WORLD
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h(); // MAGIC
    public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h(); // WITHER
    public static final DamageSource field_82728_o = new DamageSource("anvil"); // ANVIL
    public static final DamageSource field_188407_q = new DamageSource("dragonBreath").func_76348_h(); // DRAGON_BREATH

    public final String field_76373_n; // damageType
    private boolean explosion;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(LivingEntity mob) { // causeMobDamage
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76353_a(AbstractArrowEntity arrow, Entity shooter) { // causeArrowDamage
        return new IndirectEntityDamageSource("arrow", arrow, shooter);
    }

    public static DamageSource func_94539_a(Explosion explosion) { // causeExplosionDamage
        return func_94539_a(explosion != null ? explosion.func_94613_c() : null);
    }

    public static DamageSource func_94539_a(LivingEntity placer) { // causeExplosionDamage
        return placer != null ? new EntityDamageSource("explosion.player", placer).func_94540_d()
                : new DamageSource("explosion").func_94540_d();
    }

    public boolean func_94541_c() { // isExplosion
        return explosion;
    }

    public DamageSource func_94540_d() { // setExplosion
        this.explosion = true;
        return this;
    }

    public Entity func_76364_f() { // getImmediateSource
        return func_76346_g();
    }

    public Entity func_76346_g() { // getTrueSource
        return null;
    }

    /**
     * Returns this without setting any flag, unlike Minecraft, which marks the source as bypassing
     * armor, so calling it on the constants above changes nothing here.
     */
    public DamageSource func_76348_h() { // setDamageBypassesArmor
        return this;
    }

    public String func_76355_l() { // getDamageType
        return field_76373_n;
    }

    @Override
    public String toString() {
        return "DamageSource (" + field_76373_n + ")";
    }
}

// Part of the Minecraft/Forge stand-in: the vanilla sounds the mod plays (ids are best-known names).
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = register("entity.generic.explode");
    public static final SoundEvent field_187541_bC = register("entity.generic.death"); // looked up by id in the mod
    public static final SoundEvent field_187543_bD = register("entity.generic.hurt"); // looked up by id in the mod
    public static final SoundEvent field_187534_aX = register("entity.enderman.teleport");
    public static final SoundEvent field_187555_bJ = register("entity.ghast.warn");
    public static final SoundEvent field_187561_bM = register("block.glass.break");
    public static final SoundEvent field_187567_bP = register("block.glass.place");
    public static final SoundEvent field_187578_au = register("block.dispenser.launch");
    public static final SoundEvent field_187646_bt = register("block.fire.extinguish");
    public static final SoundEvent field_187731_t = register("entity.arrow.hit");
    public static final SoundEvent field_187739_dZ = register("entity.item.pickup");
    public static final SoundEvent field_187754_de = register("entity.lightning_bolt.thunder");
    public static final SoundEvent field_187797_fA = register("entity.snowball.throw");
    public static final SoundEvent field_187812_eh = register("block.portal.ambient");
    public static final SoundEvent field_187855_gD = register("entity.wither.spawn");
    public static final SoundEvent field_187882_fq = register("entity.slime.jump");
    public static final SoundEvent field_187904_gd = register("entity.tnt.primed");
    public static final SoundEvent field_190038_hc = register("entity.wither.shoot");
    public static final SoundEvent field_193782_bq = register("block.end_portal.spawn");

    /**
     * This only builds the event and sets its registry name, whereas Minecraft's own version also
     * registers the event in the sound event registry.
     */
    private static SoundEvent register(String id) {
        SoundEvent s = new SoundEvent(new ResourceLocation("minecraft", id));
        s.setRegistryName("minecraft:" + id);
        return s;
    }
}

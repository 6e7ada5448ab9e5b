// Part of the Minecraft/Forge stand-in: the vanilla particle types the mod spawns.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197613_f = basic("cloud", false); // CLOUD
    public static final BasicParticleType field_197624_q = basic("end_rod", false); // END_ROD
    public static final BasicParticleType field_197626_s = basic("explosion_emitter", true); // EXPLOSION_EMITTER
    public static final BasicParticleType field_197627_t = basic("explosion", true); // EXPLOSION
    public static final BasicParticleType field_197631_x = basic("flame", false); // FLAME
    public static final BasicParticleType field_218422_X = basic("flash", false); // FLASH
    public static final ParticleType<BlockParticleData> field_197611_d = register("block", new ParticleType<BlockParticleData>(false)); // BLOCK
    public static final ParticleType<ItemParticleData> field_197591_B = register("item", new ParticleType<ItemParticleData>(false)); // ITEM
    public static final BasicParticleType field_197593_D = basic("item_snowball", false); // ITEM_SNOWBALL
    public static final BasicParticleType field_197594_E = basic("large_smoke", false); // LARGE_SMOKE
    public static final BasicParticleType field_197595_F = basic("lava", false); // LAVA
    public static final BasicParticleType field_197598_I = basic("poof", true); // POOF
    public static final BasicParticleType field_197601_L = basic("smoke", false); // SMOKE

    private static BasicParticleType basic(String name, boolean alwaysShow) {
        return register(name, new BasicParticleType(alwaysShow));
    }

    /**
     * This only sets the name and adds nothing to a registry, while Minecraft registers each type
     * in the particle registry.
     */
    private static <T extends ParticleType<?>> T register(String name, T type) {
        type.setRegistryName("minecraft:" + name);
        return type;
    }
}

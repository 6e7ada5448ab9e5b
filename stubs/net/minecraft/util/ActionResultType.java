// Part of the Minecraft/Forge stand-in: outcome of an interaction.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL;

    public boolean func_226246_a_() { // isSuccessOrConsume
        return this == SUCCESS || this == CONSUME;
    }

    public static ActionResultType func_233537_a_(boolean isRemote) { // sidedSuccess
        return isRemote ? SUCCESS : CONSUME;
    }
}

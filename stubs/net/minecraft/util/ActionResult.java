// Part of the Minecraft/Forge stand-in: an interaction outcome with a value (e.g. the held stack).
package net.minecraft.util;

public class ActionResult<T> {
    public ActionResult(ActionResultType type, T result) {
    }
}

// Part of the Minecraft/Forge stand-in: an interaction outcome with a value (e.g. the held stack).
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public ActionResultType func_188397_a() { // getType
        return type;
    }

    public T func_188398_b() { // getResult
        return result;
    }

    public static <T> ActionResult<T> func_226248_a_(T value) { // success
        return new ActionResult<T>(ActionResultType.SUCCESS, value);
    }

    public static <T> ActionResult<T> func_226249_b_(T value) { // consume
        return new ActionResult<T>(ActionResultType.CONSUME, value);
    }

    public static <T> ActionResult<T> func_226250_c_(T value) { // pass
        return new ActionResult<T>(ActionResultType.PASS, value);
    }

    public static <T> ActionResult<T> func_226251_d_(T value) { // fail
        return new ActionResult<T>(ActionResultType.FAIL, value);
    }

    public static <T> ActionResult<T> func_233538_a_(T value, boolean isRemote) { // sidedSuccess
        return isRemote ? func_226248_a_(value) : func_226249_b_(value);
    }
}

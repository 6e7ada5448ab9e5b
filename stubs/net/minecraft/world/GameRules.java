// Part of the Minecraft/Forge stand-in: per-world game rules (only the rules the mod names).
package net.minecraft.world;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<RuleKey<?>, Supplier<? extends RuleValue<?>>> DEFAULTS = new LinkedHashMap<>();
    public static final RuleKey<BooleanValue> field_223603_f = register("doTileDrops", () -> new BooleanValue(true)); // DO_TILE_DROPS

    private final Map<RuleKey<?>, RuleValue<?>> rules = new HashMap<>();

    private static <T extends RuleValue<T>> RuleKey<T> register(String name, Supplier<T> factory) {
        RuleKey<T> key = new RuleKey<>(name);
        DEFAULTS.put(key, factory);
        return key;
    }

    public GameRules() {
        for (Map.Entry<RuleKey<?>, Supplier<? extends RuleValue<?>>> e : DEFAULTS.entrySet())
            rules.put(e.getKey(), e.getValue().get());
    }

    @SuppressWarnings("unchecked")
    public <T extends RuleValue<T>> T func_223585_a(RuleKey<T> key) { // get
        return (T) rules.get(key);
    }

    public boolean func_223586_b(RuleKey<BooleanValue> key) { // getBoolean
        return func_223585_a(key).func_223572_a();
    }

    public static final class RuleKey<T extends RuleValue<T>> {
        private final String name;

        RuleKey(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public abstract static class RuleValue<T extends RuleValue<T>> {
    }

    public static class BooleanValue extends RuleValue<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean func_223572_a() { // get
            return value;
        }

        public void func_223570_a(boolean value, @Nullable MinecraftServer server) { // set
            // The server argument is ignored; the game hands it to the rule's change callback,
            // which for doTileDrops does nothing.
            this.value = value;
        }
    }
}

// Part of the Minecraft/Forge stand-in: runs a mob's goals by priority (lower number wins a shared flag).
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<Entry>();

    public void func_75776_a(int priority, Goal task) { // addGoal
        goals.add(new Entry(priority, task));
        // Goals are kept sorted by priority here; the game keeps them in insertion order, and
        // priority only decides flag conflicts.
        Collections.sort(goals, new Comparator<Entry>() { // stable: equal priorities keep insertion order
            @Override
            public int compare(Entry a, Entry b) {
                return Integer.compare(a.priority, b.priority);
            }
        });
    }

    public void func_75774_a() { // tick
        for (Entry e : goals) {
            if (e.running && !e.goal.func_75253_b()) {
                e.running = false;
                e.goal.func_75251_c();
            }
        }
        for (Entry e : goals) {
            if (e.running || !canStart(e) || !e.goal.func_75250_a())
                continue;
            for (Entry other : goals) {
                if (other.running && shares(e, other)) {
                    other.running = false;
                    other.goal.func_75251_c();
                }
            }
            e.running = true;
            e.goal.func_75249_e();
        }
        for (Entry e : goals)
            if (e.running)
                e.goal.func_75246_d();
    }

    private boolean canStart(Entry e) {
        for (Entry other : goals)
            if (other != e && other.running && shares(e, other) && (other.priority <= e.priority || !other.goal.func_75252_g()))
                return false;
        return true;
    }

    private static boolean shares(Entry a, Entry b) {
        for (Goal.Flag f : a.goal.func_220685_i())
            if (b.goal.func_220685_i().contains(f))
                return true;
        return false;
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}

// Part of the Minecraft/Forge stand-in: walks a mob straight toward a point (no path finding; jumps at walls).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.vector.Vector3d;

public class MovementController {
    protected final MobEntity field_75648_a; // mob
    protected double field_75646_b, field_75647_c, field_75644_d; // posX, posY, posZ
    protected double field_75645_e; // speed
    private boolean updating;

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }

    public boolean func_75640_a() { // isUpdating
        return updating;
    }

    public void func_75642_a(double x, double y, double z, double speedIn) { // setMoveTo
        this.field_75646_b = x;
        this.field_75647_c = y;
        this.field_75644_d = z;
        this.field_75645_e = speedIn;
        this.updating = true;
    }

    /** Stops walking. */
    public void stop() {
        this.updating = false;
    }

    /**
     * Sets motion straight at the point and snaps the yaw; the game's controller turns at most 90
     * degrees a tick and jumps through the jump controller.
     */
    public void func_75641_c() { // tick
        if (!updating)
            return;
        MobEntity mob = field_75648_a;
        double dx = field_75646_b - mob.func_226277_ct_();
        double dy = field_75647_c - mob.func_226278_cu_();
        double dz = field_75644_d - mob.func_226281_cx_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        boolean flying = mob.func_189652_ae();
        double dist = flying ? Math.sqrt(horizontal * horizontal + dy * dy) : horizontal;
        if (dist < 0.5D) {
            updating = false;
            return;
        }
        double v = Math.min(dist, mob.func_233637_b_(Attributes.field_233821_d_) * field_75645_e * 0.5D);
        Vector3d m = mob.func_213322_ci();
        if (flying) {
            mob.func_213293_j(dx / dist * v, dy / dist * v, dz / dist * v);
        } else {
            double y = m.field_72448_b;
            if (mob.field_70122_E && mob.field_70123_F)
                y = 0.42D;
            mob.func_213293_j(dx / horizontal * v, y, dz / horizontal * v);
        }
        if (horizontal > 1.0E-4D) {
            mob.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
            mob.field_70759_as = mob.field_70177_z;
        }
    }
}

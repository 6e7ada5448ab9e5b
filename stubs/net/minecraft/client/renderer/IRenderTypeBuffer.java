// Part of the Minecraft/Forge stand-in: hands out a vertex builder per render type; Impl keeps everything drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    // Stand-in: a buffer that records each draw with the render type and pose it was drawn with.
    class Impl implements IRenderTypeBuffer {
        public final List<Draw> draws = new ArrayList<>();

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            return (kind, what, pose, light, overlay) -> draws.add(new Draw(type, kind, what, pose.pose(), light, overlay));
        }

        public List<Draw> of(String kind) {
            List<Draw> out = new ArrayList<>();
            for (Draw d : draws)
                if (d.kind.equals(kind))
                    out.add(d);
            return out;
        }
    }

    // Stand-in: one recorded draw; pose is the row-major 4x4 matrix at the time of drawing.
    class Draw {
        public final RenderType type;
        public final String kind;
        public final Object what;
        public final float[] pose;
        public final int light;
        public final int overlay;

        public Draw(RenderType type, String kind, Object what, float[] pose, int light, int overlay) {
            this.type = type;
            this.kind = kind;
            this.what = what;
            this.pose = pose;
            this.light = light;
            this.overlay = overlay;
        }

        public double x() {
            return pose[3];
        }

        public double y() {
            return pose[7];
        }

        public double z() {
            return pose[11];
        }

        @Override
        public String toString() {
            return kind + " " + what + " at " + x() + "," + y() + "," + z();
        }
    }
}

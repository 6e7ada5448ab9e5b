// Part of the Minecraft/Forge stand-in: finds structure templates (classpath .nbt files, else plain built-in ones).
package net.minecraft.world.gen.feature.template;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    // getTemplateDefaulted: data/<ns>/structures/<path>.nbt from the classpath; vanilla names whose data
    // only the host holds give a plain template; anything else an empty one. A mod's unreadable file throws.
    public Template func_200220_a(ResourceLocation id) {
        synchronized (templates) {
            Template t = templates.get(id);
            if (t == null) {
                t = load(id);
                if (t == null) t = PlainTemplates.forName(id);
                if (t == null) t = new Template();
                templates.put(id, t);
            }
            return t;
        }
    }

    private static Template load(ResourceLocation id) {
        String path = "data/" + id.func_110624_b() + "/structures/" + id.func_110623_a() + ".nbt";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = TemplateManager.class.getClassLoader();
        InputStream in = cl.getResourceAsStream(path);
        if (in == null) in = TemplateManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return null;
        try (InputStream stream = in) {
            return Template.read(CompressedStreamTools.func_74796_a(stream));
        } catch (IOException | RuntimeException e) {
            if (!"minecraft".equals(id.func_110624_b())) // the mod's own templates must be readable
                throw new IllegalStateException("Broken structure template " + path, e);
            return null;
        }
    }
}

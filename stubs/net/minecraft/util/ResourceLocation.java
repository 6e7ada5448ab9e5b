// Part of the Minecraft/Forge stand-in: namespaced id "namespace:path".
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String namespace;
    protected final String path;

    /**
     * Neither constructor checks the characters of the namespace or path, unlike Minecraft, which
     * throws ResourceLocationException for characters it does not allow.
     */
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        if (i >= 0) {
            this.namespace = i == 0 ? "minecraft" : id.substring(0, i);
            this.path = id.substring(i + 1);
        } else {
            this.namespace = "minecraft";
            this.path = id;
        }
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace == null || namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
    }

    public String func_110623_a() { // getPath
        return path;
    }

    public String func_110624_b() { // getNamespace
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation r = (ResourceLocation) o;
        return namespace.equals(r.namespace) && path.equals(r.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}

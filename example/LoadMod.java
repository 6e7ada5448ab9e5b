import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** Does Forge's part: loads the mod through the host stand-in and prints what it registered. */
public class LoadMod {
    public static void main(String[] args) {
        ModLoader.get().loadMods();
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            int count = 0;
            StringBuilder names = new StringBuilder();
            for (ResourceLocation key : registry.getKeys()) {
                if (!"luckytntmod".equals(key.func_110624_b()))
                    continue;
                count++;
                names.append("  ").append(key).append('\n');
            }
            System.out.println(registry.getRegistrySuperType().getSimpleName() + ": " + count + " from luckytntmod");
            System.out.print(names);
        }
    }
}

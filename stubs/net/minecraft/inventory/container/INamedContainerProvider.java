// Part of the Minecraft/Forge stand-in: a container provider with the title its screen shows.
package net.minecraft.inventory.container;

import net.minecraft.util.text.ITextComponent;

public interface INamedContainerProvider extends IContainerProvider {
    ITextComponent func_145748_c_(); // getDisplayName
}

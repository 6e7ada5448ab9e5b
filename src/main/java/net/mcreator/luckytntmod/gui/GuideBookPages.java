package net.mcreator.luckytntmod.gui;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Turns the guide book to a page: stores the page number the screens print (persistent "page")
 * and, for a server player, opens that page's screen with the book's position as extra data.
 */
final class GuideBookPages {
	private GuideBookPages() {
	}

	/**
	 * A page press runs twice: once as the message on the server and once locally. If the page is
	 * already turned (both run in one process), the second run only keeps the number; force opens
	 * anyway (the book item).
	 */
	static <T extends Container> void turnTo(PlayerEntity entity, int page, String name, IContainerFactory<T> factory, int x, int y, int z,
			boolean force) {
		if (entity == null)
			return;
		CompoundNBT data = entity.getPersistentData();
		boolean turned = !force && data.func_74764_b("page") && data.func_74769_h("page") == page;
		data.func_74780_a("page", page);
		if (turned || !(entity instanceof ServerPlayerEntity))
			return;
		BlockPos pos = new BlockPos(x, y, z);
		NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
			@Override
			public ITextComponent func_145748_c_() {
				return new StringTextComponent(name);
			}

			@Override
			public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
				return factory.create(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
			}
		}, buffer -> buffer.func_179255_a(pos));
	}
}

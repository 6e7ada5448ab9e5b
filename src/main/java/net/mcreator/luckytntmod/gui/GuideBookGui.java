package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 1 ("guide_book"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookGuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookGui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 1;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookGui(LuckytntmodModElements instance) {
		super(instance, 200);
		containerType = GuideBookPages.register(elements, "guide_book", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookGui::handleButtonAction, GuiContainerMod::new, () -> GuideBookGuiWindow::new);
	}

	public static class GuiContainerMod extends GuideBookPages.PageContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData);
		}
	}

	public static class ButtonPressedMessage extends GuideBookPages.PageMessage {
		public ButtonPressedMessage(PacketBuffer buffer) {
			super(buffer);
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}
	}

	/** Opens this page: sets "page" to 1 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookGui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 1: // forward -> page 2
				GuideBook1Gui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

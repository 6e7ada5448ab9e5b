package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 34 ("guide_book_other_items"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookOtherItemsGuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookOtherItemsGui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 34;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookOtherItemsGui(LuckytntmodModElements instance) {
		super(instance, 233);
		containerType = GuideBookPages.register(elements, "guide_book_other_items", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookOtherItemsGui::handleButtonAction, GuiContainerMod::new, () -> GuideBookOtherItemsGuiWindow::new);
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

	/** Opens this page: sets "page" to 34 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookOtherItemsGui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // back -> page 3
				GuideBook2Gui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

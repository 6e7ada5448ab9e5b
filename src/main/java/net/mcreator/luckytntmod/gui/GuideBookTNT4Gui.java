package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 7 ("guide_book_tnt_4"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookTNT4GuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookTNT4Gui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 7;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookTNT4Gui(LuckytntmodModElements instance) {
		super(instance, 206);
		containerType = GuideBookPages.register(elements, "guide_book_tnt_4", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookTNT4Gui::handleButtonAction, GuiContainerMod::new, () -> GuideBookTNT4GuiWindow::new);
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

	/** Opens this page: sets "page" to 7 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookTNT4Gui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // back -> page 6
				GuideBookTNT3Gui.open(entity, x, y, z);
				break;
			case 1: // forward -> page 8
				GuideBookTNT5Gui.open(entity, x, y, z);
				break;
			case 2: // home -> page 4
				GuideBookTNTGui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 24 ("guide_book_tnt_2"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookTNT2GuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookTNT2Gui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 24;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookTNT2Gui(LuckytntmodModElements instance) {
		super(instance, 223);
		containerType = GuideBookPages.register(elements, "guide_book_tnt_2", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookTNT2Gui::handleButtonAction, GuiContainerMod::new, () -> GuideBookTNT2GuiWindow::new);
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

	/** Opens this page: sets "page" to 24 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookTNT2Gui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // back to the contents -> page 3
				GuideBook2Gui.open(entity, x, y, z);
				break;
			case 2: // icons -> page 25
				GuideBookDDTNTGui.open(entity, x, y, z);
				break;
			case 3: // icons -> page 26
				GuideBookDDTNT1Gui.open(entity, x, y, z);
				break;
			case 4: // icons -> page 27
				GuideBookDDTNT2Gui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

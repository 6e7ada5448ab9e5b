package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 4 ("guide_book_tnt"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookTNTGuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookTNTGui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 4;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookTNTGui(LuckytntmodModElements instance) {
		super(instance, 203);
		containerType = GuideBookPages.register(elements, "guide_book_tnt", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookTNTGui::handleButtonAction, GuiContainerMod::new, () -> GuideBookTNTGuiWindow::new);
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

	/** Opens this page: sets "page" to 4 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookTNTGui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // back to the contents -> page 3
				GuideBook2Gui.open(entity, x, y, z);
				break;
			case 1: // forward -> page 5
				GuideBookTNT1Gui.open(entity, x, y, z);
				break;
			case 2: // icons -> page 6
				GuideBookTNT3Gui.open(entity, x, y, z);
				break;
			case 3: // icons -> page 7
				GuideBookTNT4Gui.open(entity, x, y, z);
				break;
			case 4: // icons -> page 8
				GuideBookTNT5Gui.open(entity, x, y, z);
				break;
			case 5: // icons -> page 9
				GuideBookTNT6Gui.open(entity, x, y, z);
				break;
			case 6: // icons -> page 10
				GuideBookTNT7Gui.open(entity, x, y, z);
				break;
			case 7: // icons -> page 11
				GuideBookTNT8Gui.open(entity, x, y, z);
				break;
			case 8: // icons -> page 12
				GuideBookTNT9Gui.open(entity, x, y, z);
				break;
			case 9: // icons -> page 13
				GuideBookTNT10Gui.open(entity, x, y, z);
				break;
			case 10: // icons -> page 14
				GuideBookTNT11Gui.open(entity, x, y, z);
				break;
			case 11: // icons -> page 15
				GuideBookTNT12Gui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

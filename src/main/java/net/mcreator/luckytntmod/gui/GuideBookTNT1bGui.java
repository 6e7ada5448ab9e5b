package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 18 ("guide_book_tnt_1b"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookTNT1bGuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookTNT1bGui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 18;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookTNT1bGui(LuckytntmodModElements instance) {
		super(instance, 217);
		containerType = GuideBookPages.register(elements, "guide_book_tnt_1b", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookTNT1bGui::handleButtonAction, GuiContainerMod::new, () -> GuideBookTNT1bGuiWindow::new);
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

	/** Opens this page: sets "page" to 18 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookTNT1bGui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // back to the contents -> page 3
				GuideBook2Gui.open(entity, x, y, z);
				break;
			case 2: // icons -> page 19
				GuideBookGodTNTGui.open(entity, x, y, z);
				break;
			case 3: // icons -> page 20
				GuideBookGodTNT1Gui.open(entity, x, y, z);
				break;
			case 4: // icons -> page 21
				GuideBookGodTNT2Gui.open(entity, x, y, z);
				break;
			case 5: // icons -> page 22
				GuideBookGodTNT3Gui.open(entity, x, y, z);
				break;
			case 6: // icons -> page 23
				GuideBookGodTNT4Gui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

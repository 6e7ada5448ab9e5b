package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 3 ("guide_book_2"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBook2GuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBook2Gui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 3;
	public static HashMap<String, Object> guistate = new HashMap<>();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBook2Gui(LuckytntmodModElements instance) {
		super(instance, 202);
		containerType = GuideBookPages.register(elements, "guide_book_2", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBook2Gui::handleButtonAction, GuiContainerMod::new, () -> GuideBook2GuiWindow::new);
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

	/** Opens this page: sets "page" to 3 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBook2Gui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // back -> page 2
				GuideBook1Gui.open(entity, x, y, z);
				break;
			case 1: // normal TNT link -> page 4
				GuideBookTNTGui.open(entity, x, y, z);
				break;
			case 2: // god TNT link -> page 18
				GuideBookTNT1bGui.open(entity, x, y, z);
				break;
			case 3: // doomsday TNT link -> page 24
				GuideBookTNT2Gui.open(entity, x, y, z);
				break;
			case 4: // dynamite link -> page 28
				GuideBookDynamiteGui.open(entity, x, y, z);
				break;
			case 5: // commands link -> page 32
				GuideBookCommandsGui.open(entity, x, y, z);
				break;
			case 6: // disasters link -> page 33
				GuideBookDisastersGui.open(entity, x, y, z);
				break;
			case 7: // other items link -> page 34
				GuideBookOtherItemsGui.open(entity, x, y, z);
				break;
			case 8: // entities link -> page 35
				GuideBookEntitiesGui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

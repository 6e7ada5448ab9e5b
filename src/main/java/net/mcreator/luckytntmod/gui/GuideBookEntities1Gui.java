package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 36 ("guide_book_entities_1"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookEntities1GuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookEntities1Gui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 36;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookEntities1Gui(LuckytntmodModElements instance) {
		super(instance, 235);
		containerType = GuideBookPages.register(elements, "guide_book_entities_1", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookEntities1Gui::handleButtonAction, GuiContainerMod::new, () -> GuideBookEntities1GuiWindow::new);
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

	/** Opens this page: sets "page" to 36 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookEntities1Gui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // back -> page 35
				GuideBookEntitiesGui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

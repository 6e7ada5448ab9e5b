package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 35 ("guide_book_entities"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookEntitiesGuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookEntitiesGui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 35;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookEntitiesGui(LuckytntmodModElements instance) {
		super(instance, 234);
		containerType = GuideBookPages.register(elements, "guide_book_entities", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookEntitiesGui::handleButtonAction, GuiContainerMod::new, () -> GuideBookEntitiesGuiWindow::new);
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

	/** Opens this page: sets "page" to 35 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookEntitiesGui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // back -> page 3
				GuideBook2Gui.open(entity, x, y, z);
				break;
			case 1: // forward -> page 36
				GuideBookEntities1Gui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

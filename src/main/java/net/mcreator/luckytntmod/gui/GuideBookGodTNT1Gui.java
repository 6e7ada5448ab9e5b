package net.mcreator.luckytntmod.gui;

import java.util.HashMap;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Guide book page 20 ("guide_book_god_tnt_1"): its container type, its button message and where each of
 * its buttons turns the book (see GuideBookGodTNT1GuiWindow).
 */
@LuckytntmodModElements.ModElement.Tag
public class GuideBookGodTNT1Gui extends LuckytntmodModElements.ModElement {
	/** The page number the screens print. */
	public static final int PAGE = 20;
	public static HashMap guistate = new HashMap();
	private static ContainerType<GuiContainerMod> containerType = null;

	public GuideBookGodTNT1Gui(LuckytntmodModElements instance) {
		super(instance, 219);
		containerType = GuideBookPages.register(elements, "guide_book_god_tnt_1", ButtonPressedMessage.class, ButtonPressedMessage::new,
				GuideBookGodTNT1Gui::handleButtonAction, GuiContainerMod::new, () -> GuideBookGodTNT1GuiWindow::new);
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

	/** Opens this page: sets "page" to 20 and, on the server, shows its screen. */
	public static void open(PlayerEntity entity, int x, int y, int z) {
		GuideBookPages.turnTo(entity, PAGE, "GuideBookGodTNT1Gui", GuiContainerMod::new, x, y, z);
	}

	public static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		switch (buttonID) {
			case 0: // home -> page 18
				GuideBookTNT1bGui.open(entity, x, y, z);
				break;
			case 1: // back -> page 19
				GuideBookGodTNTGui.open(entity, x, y, z);
				break;
			case 2: // forward -> page 21
				GuideBookGodTNT2Gui.open(entity, x, y, z);
				break;
			default:
				break;
		}
	}
}

package net.mcreator.luckytntmod.gui;

import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * What the guide book pages share: their container, their button message, their registration, and turning
 * the book to a page (stores the page number the screens print, persistent "page", and, for a server
 * player, opens that page's screen with the book's position as extra data).
 */
final class GuideBookPages {
	private GuideBookPages() {
	}

	/** A page's container: no slots, only the world, the book's position and the reader. */
	static class PageContainer extends Container {
		public World world;
		public PlayerEntity entity;
		public int x, y, z;

		PageContainer(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData) {
			super(type, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	/** A page's button press sent to the server: the button id and the book's position. */
	static class PageMessage {
		final int buttonID, x, y, z;

		PageMessage(PacketBuffer buffer) {
			this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
		}

		PageMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		static void buffer(PageMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}
	}

	/** A page's handleButtonAction. */
	interface Buttons {
		void press(PlayerEntity entity, int buttonID, int x, int y, int z);
	}

	/**
	 * Registers a page: its button message (run on the server through buttons), its container type under
	 * name, and on the client its screen (the screen factory is only made there).
	 */
	static <C extends PageContainer, M extends PageMessage, S extends Screen & IHasContainer<C>> ContainerType<C> register(
			LuckytntmodModElements elements, String name, Class<M> message, Function<PacketBuffer, M> decoder, Buttons buttons,
			IContainerFactory<C> factory, Supplier<ScreenManager.IScreenFactory<C, S>> screen) {
		elements.addNetworkMessage(message, PageMessage::buffer, decoder, (msg, contextSupplier) -> {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> buttons.press(context.getSender(), msg.buttonID, msg.x, msg.y, msg.z));
			context.setPacketHandled(true);
		});
		ContainerType<C> type = IForgeContainerType.create(factory);
		type.setRegistryName(name);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Registration<>(type, screen));
		return type;
	}

	private static class Registration<C extends PageContainer, S extends Screen & IHasContainer<C>> {
		private final ContainerType<C> type;
		private final Supplier<ScreenManager.IScreenFactory<C, S>> screen;

		Registration(ContainerType<C> type, Supplier<ScreenManager.IScreenFactory<C, S>> screen) {
			this.type = type;
			this.screen = screen;
		}

		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(type);
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public void clientLoad(FMLClientSetupEvent event) {
			ScreenManager.func_216911_a(type, screen.get());
		}
	}

	/** Turns the book to a page: stores its number as "page" and, for a server player, opens its screen. */
	static <T extends Container> void turnTo(PlayerEntity entity, int page, String name, IContainerFactory<T> factory, int x, int y, int z) {
		if (entity == null)
			return;
		entity.getPersistentData().func_74780_a("page", page);
		if (!(entity instanceof ServerPlayerEntity))
			return;
		BlockPos pos = new BlockPos(x, y, z);
		NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
			@Override
			public ITextComponent func_145748_c_() {
				return new StringTextComponent(name);
			}

			@Override
			public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
				return factory.create(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
			}
		}, buffer -> buffer.func_179255_a(pos));
	}
}

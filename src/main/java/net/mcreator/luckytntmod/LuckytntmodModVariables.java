/*
 * Registers the sync message and defines the per-world variables. The server reads them from the
 * world's saved data, changes them and calls syncData, which sends the whole set to each player in
 * that world; the client's handler swaps in what arrives as the single client-side copy.
 */
package net.mcreator.luckytntmod;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class LuckytntmodModVariables {
	public LuckytntmodModVariables(LuckytntmodModElements elements) {
		elements.addNetworkMessage(WorldSavedDataSyncMessage.class, WorldSavedDataSyncMessage::buffer, WorldSavedDataSyncMessage::new,
				WorldSavedDataSyncMessage::handler);
	}

	/**
	 * The disaster timers (ticks), the smoke colour and the tunneling direction of a world. The
	 * server keeps them in the world's saved data; a client keeps the last values it was sent.
	 */
	public static class WorldVariables extends WorldSavedData {
		public static final String DATA_NAME = "luckytntmod_worldvars";
		/**
		 * Fields start at 0 and stay 0 for keys missing from the saved data.
		 */
		public double ToxicCloudsTime = 0;
		public double DoomsdayTime = 0;
		public double IceAgeTime = 0;
		public double SmokeRed = 0;
		public double SmokeGreen = 0;
		public double SmokeBlue = 0;
		/**
		 * Null means no direction stored; the NBT then has no TunnelingTNT key.
		 */
		public Direction TunnelingTNT = null;

		public WorldVariables() {
			super(DATA_NAME);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt) {
			ToxicCloudsTime = nbt.func_74769_h("ToxicCloudsTime");
			DoomsdayTime = nbt.func_74769_h("DoomsdayTime");
			IceAgeTime = nbt.func_74769_h("IceAgeTime");
			SmokeRed = nbt.func_74769_h("SmokeRed");
			SmokeGreen = nbt.func_74769_h("SmokeGreen");
			SmokeBlue = nbt.func_74769_h("SmokeBlue");
			// Stored as the Direction ordinal, e.g. NORTH is 2, and read back by index; no key
			// gives null.
			TunnelingTNT = nbt.func_74764_b("TunnelingTNT") ? Direction.values()[nbt.func_74762_e("TunnelingTNT")] : null;
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			nbt.func_74780_a("ToxicCloudsTime", ToxicCloudsTime);
			nbt.func_74780_a("DoomsdayTime", DoomsdayTime);
			nbt.func_74780_a("IceAgeTime", IceAgeTime);
			nbt.func_74780_a("SmokeRed", SmokeRed);
			nbt.func_74780_a("SmokeGreen", SmokeGreen);
			nbt.func_74780_a("SmokeBlue", SmokeBlue);
			if (TunnelingTNT != null)
				nbt.func_74768_a("TunnelingTNT", TunnelingTNT.ordinal());
			return nbt;
		}

		/** Marks the data changed and sends the new values to the clients. */
		public void syncData(IWorld world) {
			// Marks the data changed so the world saves it.
			this.func_76185_a();
			// Only a server world sends, and each of its players gets the full set.
			if (world instanceof ServerWorld && !((World) world).func_201670_d())
				for (ServerPlayerEntity player : ((ServerWorld) world).func_217369_A())
					LuckytntmodMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new WorldSavedDataSyncMessage(this));
		}

		/**
		 * One copy per JVM, replaced whole by each message the client handles.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(IWorld world) {
			if (world instanceof ServerWorld)
				return ((ServerWorld) world).func_217481_x().func_215752_a(WorldVariables::new, DATA_NAME);
			// Every non-server world gets the client copy.
			return clientSide;
		}

		/** What this JVM's client was last sent. */
		public static WorldVariables getClientSide() {
			return clientSide;
		}
	}

	public static class WorldSavedDataSyncMessage {
		public final WorldVariables data;

		public WorldSavedDataSyncMessage(PacketBuffer buffer) {
			this.data = new WorldVariables();
			// Decodes by reading the NBT compound written by buffer into a fresh WorldVariables.
			this.data.func_76184_a(buffer.func_150793_b());
		}

		public WorldSavedDataSyncMessage(WorldVariables data) {
			this.data = data;
		}

		public static void buffer(WorldSavedDataSyncMessage message, PacketBuffer buffer) {
			// Encodes all fields through func_189551_b, the same form saved to disk.
			buffer.func_150786_a(message.data.func_189551_b(new CompoundNBT()));
		}

		public static void handler(WorldSavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only a message travelling to the client replaces the client copy.
				if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT)
					WorldVariables.clientSide = message.data;
			});
			context.setPacketHandled(true);
		}
	}
}

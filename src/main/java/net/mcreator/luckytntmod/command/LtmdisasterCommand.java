package net.mcreator.luckytntmod.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import Custom.blocks.BlockRegistry;
import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The /ltmdisaster command of the guide's Commands page: alone it tells the ticks left of each
 * disaster, "clear" ends them all, and a disaster's name starts it for as long as its block does.
 */
@LuckytntmodModElements.ModElement.Tag
public class LtmdisasterCommand extends LuckytntmodModElements.ModElement {
	public LtmdisasterCommand(LuckytntmodModElements instance) {
		super(instance, 301);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(LiteralArgumentBuilder.<CommandSource>literal("ltmdisaster").executes(LtmdisasterCommand::status)
				.then(LiteralArgumentBuilder.<CommandSource>literal("clear").executes(context -> set(context, 0, 0, 0)))
				.then(LiteralArgumentBuilder.<CommandSource>literal("doomsday").executes(context -> set(context, BlockRegistry.DISASTER_TICKS, -1, -1)))
				.then(LiteralArgumentBuilder.<CommandSource>literal("toxic_clouds").executes(context -> set(context, -1, BlockRegistry.DISASTER_TICKS, -1)))
				.then(LiteralArgumentBuilder.<CommandSource>literal("ice_age").executes(context -> set(context, -1, -1, BlockRegistry.DISASTER_TICKS))));
	}

	private static int status(CommandContext<CommandSource> context) {
		LuckytntmodModVariables.WorldVariables variables = LuckytntmodModVariables.WorldVariables.get(context.getSource().func_197023_e());
		context.getSource().func_197030_a(new StringTextComponent("Doomsday: " + (int) variables.DoomsdayTime + " ticks, toxic clouds: "
				+ (int) variables.ToxicCloudsTime + " ticks, ice age: " + (int) variables.IceAgeTime + " ticks"), false);
		return Command.SINGLE_SUCCESS;
	}

	/** Sets the timers as the disaster blocks do; a negative value leaves that timer as it is. */
	private static int set(CommandContext<CommandSource> context, double doomsdayTime, double toxicCloudsTime, double iceAgeTime) {
		BlockRegistry.disaster(context.getSource().func_197023_e(), doomsdayTime, toxicCloudsTime, iceAgeTime);
		return Command.SINGLE_SUCCESS;
	}
}

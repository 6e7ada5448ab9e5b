/*
 * Registers a pig-based mob type named technoblade_pig with its own attribute set, a fixed
 * pick-block item and the drops of an ordinary pig. The constructor hooks a renderer handler and
 * an attribute handler onto the mod event bus, and the attribute handler supplies the values when
 * EntityAttributeCreationEvent fires. CustomEntity replaces the parent's interaction handling with
 * its own item check, and builds its drops from a regular pig's loot table.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.TechnobladePigRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootTable;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class TechnobladePigEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Classified as MONSTER with a 0.9 by 0.9 size and a tracking range of 64; CustomEntity::new
	 * serves as both factories.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.9f, 0.9f)).func_206830_a("technoblade_pig").setRegistryName("technoblade_pig");
	public TechnobladePigEntity(LuckytntmodModElements instance) {
		super(instance, 298);
		FMLJavaModLoadingContext.get().getModEventBus().register(new TechnobladePigRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	/**
	 * Left empty, so unlike the TNT elements no spawn placement is registered.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
	}
	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from MobEntity's base set; each func_233815_a_ call returns the builder,
			// which is reassigned, and four attributes get 0.25, 10, 0 and 0 before the built map
			// is stored for this type.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.25);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 0);
			event.put(entity, ammma.func_233813_a_());
		}
	}
	public static class CustomEntity extends PigEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
			// The parent is never called, so any item not accepted by func_70877_b ends in PASS
			// here.
			ItemStack itemstack = player.func_184586_b(hand);
			if (this.func_70877_b(itemstack)) {
				int i = this.func_70874_b();
				// Needs the side where field_72995_K is false, func_70874_b at 0 and
				// func_204701_dC true; then func_175505_a and func_146082_f run with the player.
				if (!this.field_70170_p.field_72995_K && i == 0 && this.func_204701_dC()) {
					this.func_175505_a(player, itemstack);
					this.func_146082_f(player);
					return ActionResultType.SUCCESS;
				}
				if (this.func_70631_g_()) {
					this.func_175505_a(player, itemstack);
					// The integer division by 20 happens before the float multiply: i = -24000
					// gives 1200 then 120, while i = -30 gives 1 then 0.1, cast to 0.
					this.func_175501_a((int) ((float) (-i / 20) * 0.1F), true);
					return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
				}
				// Reached only when neither branch applied; it returns CONSUME where field_72995_K
				// is true and falls through to PASS otherwise.
				if (this.field_70170_p.field_72995_K) {
					return ActionResultType.CONSUME;
				}
			}
			return ActionResultType.PASS;
		}

		@Override
		public ItemStack getPickedResult(RayTraceResult target) {
			// The same fixed item is returned whatever the target.
			return new ItemStack(Items.field_196127_cN);
		}

		// Drops the loot of a regular pig
		@Override
		protected void func_213354_a(DamageSource damageSourceIn, boolean attackedRecently) {
			// The temporary PigEntity is not added to the world; it only supplies the loot table
			// location, so this mob rolls the same table as a plain pig.
			PigEntity pig = new PigEntity(EntityType.field_200784_X, this.field_70170_p);
			ResourceLocation resourcelocation = pig.func_213346_cF();
			LootTable loottable = this.field_70170_p.func_73046_m().func_200249_aQ().func_186521_a(resourcelocation);
			// The context is built from this mob, so its damage source and attackedRecently flag
			// apply, and each generated stack is passed to func_199701_a_.
			LootContext.Builder lootcontext$builder = this.func_213363_a(attackedRecently, damageSourceIn);
			LootContext ctx = lootcontext$builder.func_216022_a(LootParameterSets.field_216263_d);
			loottable.func_216113_a(ctx).forEach(this::func_199701_a_);
		}
	}
}

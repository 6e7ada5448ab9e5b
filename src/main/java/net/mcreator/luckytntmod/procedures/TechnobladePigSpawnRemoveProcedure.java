/*
 * Listens for living-entity ticks on the Forge event bus and swaps pig types by name. On each
 * update tick, a vanilla pig named exactly "Technoblade" becomes the custom pig, and a custom pig
 * whose name has changed becomes a vanilla pig again. Each swap builds the replacement and copies
 * the old entity's rotation, position, age, saved NBT and name onto it. It then adds the
 * replacement to the same world and removes the original, so one entity is swapped for another
 * rather than duplicated.
 */
package net.mcreator.luckytntmod.procedures;

import net.mcreator.luckytntmod.entity.TechnobladePigEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class TechnobladePigSpawnRemoveProcedure {
	@Mod.EventBusSubscriber
	public static class LivingTick {
		// Swaps a pig named "Technoblade" for the custom pig, and a renamed custom pig back to a plain pig
		@SubscribeEvent
		public static void onLivingTick(LivingEvent event) {
			// Only update ticks trigger a swap; any other LivingEvent passed to this handler
			// returns at once.
			if (!(event instanceof LivingEvent.LivingUpdateEvent))
				return;
			LivingEntity living = event.getEntityLiving();
			// The custom-pig exclusion stops a custom pig named "Technoblade" from being replaced
			// by another custom pig on every tick.
			if ((Object) living instanceof PigEntity && !((Object) living instanceof TechnobladePigEntity.CustomEntity)) {
				PigEntity renameEntity = (PigEntity) (Object) living;
				// An unnamed pig fails the null check and is skipped; the comparison is exact and
				// case-sensitive, so "technoblade" stays a vanilla pig.
				if (renameEntity.func_200201_e() != null && renameEntity.func_200201_e().func_150261_e().equals("Technoblade")) {
					TechnobladePigEntity.CustomEntity entityToSpawn = new TechnobladePigEntity.CustomEntity(TechnobladePigEntity.entity, renameEntity.field_70170_p);
					entityToSpawn.field_70125_A = renameEntity.field_70125_A;
					entityToSpawn.field_70177_z = renameEntity.field_70177_z;
					entityToSpawn.field_70759_as = renameEntity.field_70759_as;
					entityToSpawn.func_70107_b(renameEntity.func_226277_ct_(), renameEntity.func_226278_cu_(), renameEntity.func_226281_cx_());
					entityToSpawn.func_70873_a(renameEntity.func_70874_b());
					CompoundNBT tag = new CompoundNBT();
					renameEntity.func_213281_b(tag);
					// Reading the old pig's full saved NBT carries over the rest of its stored
					// state; the name is set again explicitly afterwards.
					entityToSpawn.func_70037_a(tag);
					entityToSpawn.func_200203_b(renameEntity.func_200201_e());
					entityToSpawn.func_174805_g(true);
					renameEntity.field_70170_p.func_217376_c(entityToSpawn);
					// Removing the original after adding the copy keeps the old pig from staying
					// beside its replacement.
					renameEntity.func_70106_y();
				}
			}
			if ((Object) living instanceof TechnobladePigEntity.CustomEntity) {
				TechnobladePigEntity.CustomEntity removeEntity = (TechnobladePigEntity.CustomEntity) (Object) living;
				// A custom pig with no name is left alone; it reverts only when a name is present
				// and differs from "Technoblade".
				if (removeEntity.func_200201_e() != null && !removeEntity.func_200201_e().func_150261_e().equals("Technoblade")) {
					// The result is a vanilla pig, which the first branch ignores unless it is
					// renamed "Technoblade" again.
					PigEntity entityToSpawn = new PigEntity(EntityType.field_200784_X, removeEntity.field_70170_p);
					entityToSpawn.field_70125_A = removeEntity.field_70125_A;
					entityToSpawn.field_70177_z = removeEntity.field_70177_z;
					entityToSpawn.field_70759_as = removeEntity.field_70759_as;
					entityToSpawn.func_70107_b(removeEntity.func_226277_ct_(), removeEntity.func_226278_cu_(), removeEntity.func_226281_cx_());
					entityToSpawn.func_70873_a(removeEntity.func_70874_b());
					CompoundNBT tag = new CompoundNBT();
					removeEntity.func_213281_b(tag);
					entityToSpawn.func_70037_a(tag);
					entityToSpawn.func_200203_b(removeEntity.func_200201_e());
					entityToSpawn.func_174805_g(true);
					removeEntity.field_70170_p.func_217376_c(entityToSpawn);
					removeEntity.func_70106_y();
				}
			}
		}
	}
}

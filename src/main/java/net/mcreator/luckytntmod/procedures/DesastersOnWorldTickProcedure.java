/*
 * Runs on the END phase of each world tick and drives three timed disasters kept in
 * LuckytntmodModVariables.WorldVariables: DoomsdayTime, ToxicCloudsTime and IceAgeTime.
 * GlobalTrigger packs the world into a dependency map for executeProcedure. That method decrements
 * and syncs each positive timer, then makes one pass over the players per disaster. While a timer
 * is positive, things spawn or change around every player. The ice age also keeps a freezeTime
 * counter in each living entity's persistent data and sends it to players with
 * UpdateFreezeTimePacket.
 */
package net.mcreator.luckytntmod.procedures;

import Custom.network.UpdateFreezeTimePacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.mcreator.luckytntmod.entity.LittleMeteorEntity;
import net.mcreator.luckytntmod.entity.MiniMeteorEntity;
import net.mcreator.luckytntmod.entity.ToxicCloudEntity;
import net.mcreator.luckytntmod.item.HailstoneItem;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SChunkDataPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.IWorld;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.network.NetworkDirection;

public class DesastersOnWorldTickProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onWorldTick(TickEvent.WorldTickEvent event) {
			if (event.phase == TickEvent.Phase.END) {
				IWorld world = event.world;

				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				$_dependencies.put("event", event);
				executeProcedure($_dependencies);
			}
		}
	}
	public static void executeProcedure(Map<String, Object> $_dependencies) {
		// A missing world key logs a warning, while a key present with a null value returns
		// silently.
		if ($_dependencies.get("world") == null) {
			if (!$_dependencies.containsKey("world"))
				LuckytntmodMod.LOGGER.warn("Failed to load dependency world for procedure DesastersOnWorldTick!");
			return;
		}
		World world = (World) $_dependencies.get("world");
		// The loops iterate a copy of the func_217369_A() list rather than the list itself.
		List<? extends PlayerEntity> players=new ArrayList<>(world.func_217369_A());
		// Each timer drops by one per call for this world, so 200 reaches 0 after 200 calls unless
		// it is changed elsewhere; syncData runs only on calls that changed the value.
		if (LuckytntmodModVariables.WorldVariables.get(world).ToxicCloudsTime > 0) {
			LuckytntmodModVariables.WorldVariables.get(world).ToxicCloudsTime = (LuckytntmodModVariables.WorldVariables.get(world).ToxicCloudsTime - 1);
			LuckytntmodModVariables.WorldVariables.get(world).syncData(world);
		}
		if (LuckytntmodModVariables.WorldVariables.get(world).DoomsdayTime > 0) {
			LuckytntmodModVariables.WorldVariables.get(world).DoomsdayTime = (LuckytntmodModVariables.WorldVariables.get(world).DoomsdayTime - 1);
			LuckytntmodModVariables.WorldVariables.get(world).syncData(world);
		}
		if (LuckytntmodModVariables.WorldVariables.get(world).IceAgeTime > 0) {
			LuckytntmodModVariables.WorldVariables.get(world).IceAgeTime = (LuckytntmodModVariables.WorldVariables.get(world).IceAgeTime - 1);
			LuckytntmodModVariables.WorldVariables.get(world).syncData(world);
		}
		for(Entity entity:players) {
			if (LuckytntmodModVariables.WorldVariables.get(world).DoomsdayTime > 0){
				//hailstones
				for (int count = 0; count < 6; count++) {
					Entity ent = new HailstoneItem.ArrowCustomEntity(HailstoneItem.arrow, world);
					ent.func_70107_b(
							entity.func_226277_ct_() + Math.random()*100 - Math.random()*100,
							entity.func_226278_cu_() + 30 + Math.random()*60,
							entity.func_226281_cx_() + Math.random()*100 - Math.random()*100);
					world.func_217376_c(ent);
				}
				//little meteors
				if(Math.random()<0.0125){
					Entity ent = new LittleMeteorEntity.CustomEntity(LittleMeteorEntity.entity, world);
					ent.func_70107_b(entity.func_226277_ct_() + Math.random()*200 - Math.random()*200,
							entity.func_226278_cu_() + 200,
							entity.func_226281_cx_() + Math.random()*200 - Math.random()*200);
					world.func_217376_c(ent);
				}
				//mini meteors
				if(Math.random()<0.05){
					Entity ent = new MiniMeteorEntity.CustomEntity(MiniMeteorEntity.entity, world);
					ent.func_70107_b(entity.func_226277_ct_() + Math.random()*200 - Math.random()*200,
							entity.func_226278_cu_() + 200,
							entity.func_226281_cx_() + Math.random()*200 - Math.random()*200);
					world.func_217376_c(ent);
				}
				//lightning strikes on the highest solid block
				if(Math.random()<0.1) {
					double offX = Math.random()*200 - Math.random()*200,offZ = Math.random()*200 - Math.random()*200;
					boolean foundBlock = false;
					// Scans one random column from y 256 down to 1. A block counts when its
					// material is not Material.field_151579_a and it is not a FlowingFluidBlock.
					// foundBlock limits the bolt to the first such block, so a top block at y 70
					// puts the bolt at y 71. A column with no such block gets no bolt, and the
					// scan keeps running after the hit.
					for (int offY = 256; offY > 0; offY--) {
						if (!(((world.func_180495_p(new BlockPos(entity.func_226277_ct_() + offX, offY, entity.func_226281_cx_() + offZ))
								.func_185904_a()) == (Material.field_151579_a)) || (world.func_180495_p(
								new BlockPos(entity.func_226277_ct_() + offX, offY, entity.func_226281_cx_() + offZ))
								.func_177230_c() instanceof FlowingFluidBlock))) {
							if (foundBlock == false) {
								foundBlock = true;
								Entity lightningbolt = new LightningBoltEntity(EntityType.field_200728_aG, world);
								lightningbolt.func_70012_b(entity.func_226277_ct_() + offX, offY + 1,entity.func_226281_cx_() + offZ, 0, 0);
								world.func_217376_c(lightningbolt);
							}
						}
					}
				}
			}
		}
		for(Entity entity:players) {
			if (LuckytntmodModVariables.WorldVariables.get(world).ToxicCloudsTime > 0) {
				// Fires with chance 0.005 per player per tick at a spot offset up to about 100
				// blocks horizontally and 50 vertically. The cloud spawns only if the block there
				// fails func_200132_m().
				if(Math.random()<0.005){
					double x=Math.random()*100-Math.random()*100,y=Math.random()*50-Math.random()*50,z=Math.random()*100-Math.random()*100;
					if(!world.func_180495_p(new BlockPos(entity.func_226277_ct_()+x,entity.func_226278_cu_()+y,
						entity.func_226281_cx_()+z)).func_200132_m()){
						Entity ent=new ToxicCloudEntity.CustomEntity(world,
							entity.func_226277_ct_()+x,entity.func_226278_cu_()+y,entity.func_226281_cx_()+z,null);
						world.func_217376_c(ent);
					}
				}
			}
		}
		for(Entity entity:players) {
			if (LuckytntmodModVariables.WorldVariables.get(world).IceAgeTime > 0) {
				// offX and offZ each take -16, 0 and 16, so nine positions in a 3x3 grid spaced 16
				// blocks apart are checked at the player's own height.
				for(int offX=-16;offX<17;offX+=16){
					for(int offZ=-16;offZ<17;offZ+=16){
						BlockPos pos=new BlockPos(entity.func_226277_ct_()+offX,entity.func_226278_cu_(),
							entity.func_226281_cx_()+offZ);
						// Compares the biome's registry name as text, so only positions whose
						// biome at that height is not minecraft:snowy_taiga get rewritten.
						if(!world.func_226691_t_(pos).getRegistryName().toString().equals("minecraft:snowy_taiga")){
							// overwrite the chunk's biome array with snowy taiga and resend the chunk
							Biome[] biomes=ObfuscationReflectionHelper.getPrivateValue(BiomeContainer.class,
								world.func_175726_f(pos).func_225549_i_(),"field_227054_f_");
							Biome biome=world.func_241828_r().func_243612_b(Registry.field_239720_u_).func_82594_a(
								new ResourceLocation("minecraft:snowy_taiga"));
							for(int i=0;i<biomes.length;i++)biomes[i]=biome;
							// Only the player whose loop found the chunk is sent the chunk again;
							// other players near it get no packet here.
							if(entity instanceof ServerPlayerEntity) {
								ServerPlayerEntity player = (ServerPlayerEntity) entity;
								player.field_71135_a.func_147359_a(new SChunkDataPacket(world.func_175726_f(pos), 65535));
							}
						}
					}
				}
				// Gathers living entities in a 200-block cube centred on the player, with no
				// filter. An entity within range of two players is handled twice per tick, so its
				// freezeTime rises by 2.
				List<LivingEntity> list=world.func_175647_a(LivingEntity.class,
					new AxisAlignedBB(entity.func_226277_ct_()-100,entity.func_226278_cu_()-100,entity.func_226281_cx_()-100,
					entity.func_226277_ct_()+100,entity.func_226278_cu_()+100,entity.func_226281_cx_()+100),null);
				for(LivingEntity ent:list) {
					BlockPos pos=new BlockPos(ent.func_226277_ct_(), ent.func_226278_cu_(), ent.func_226281_cx_());
					// All freezeTime handling needs a ServerWorld for the block light reading; on
					// any other world the entities are left untouched.
					if (world instanceof ServerWorld) {
						ServerWorld sworld=(ServerWorld)world;
						if (ent instanceof ServerPlayerEntity) {
							ServerPlayerEntity player = (ServerPlayerEntity) ent;
							// Only players for whom both func_184812_l_() and func_175149_v() are
							// false can freeze; all other players are reset to 0 in the else
							// branch.
							if (!player.func_184812_l_() && !player.func_175149_v()) {
								// Block light above 11 at the entity's position resets the
								// counter. Light of 11 or less adds one and applies
								// Effects.field_76421_d for 60 ticks. The client is sent the new
								// value either way.
								if (sworld.func_226658_a_(LightType.BLOCK, pos) > 11) {
									ent.getPersistentData().func_74768_a("freezeTime", 0);
									LuckytntmodMod.PACKET_HANDLER.sendTo(new UpdateFreezeTimePacket(ent.getPersistentData().func_74762_e("freezeTime")),
										(((ServerPlayerEntity) player)).field_71135_a.field_147371_a,NetworkDirection.PLAY_TO_CLIENT);
								} else {
									ent.getPersistentData().func_74768_a("freezeTime", ent.getPersistentData().func_74762_e("freezeTime") + 1);
									LuckytntmodMod.PACKET_HANDLER.sendTo(new UpdateFreezeTimePacket(ent.getPersistentData().func_74762_e("freezeTime")),
										(((ServerPlayerEntity) player)).field_71135_a.field_147371_a,NetworkDirection.PLAY_TO_CLIENT);
									ent.func_195064_c(new EffectInstance(Effects.field_76421_d, 60));
								}
								// Damage of 1 applies only when freezeTime is above 1200 and a
								// multiple of 20. At one increment per tick, hits land at 1220,
								// 1240 and so on; exactly 1200 deals none.
								if (ent.getPersistentData().func_74762_e("freezeTime") > 1200
									&& ent.getPersistentData().func_74762_e("freezeTime") % 20 == 0){
									ent.func_70097_a(new DamageSource("freeze").func_76348_h(), 1);
								}
							} else {
								ent.getPersistentData().func_74768_a("freezeTime", 0);
								LuckytntmodMod.PACKET_HANDLER.sendTo(new UpdateFreezeTimePacket(ent.getPersistentData().func_74762_e("freezeTime")),
									(((ServerPlayerEntity) player)).field_71135_a.field_147371_a,NetworkDirection.PLAY_TO_CLIENT);
							}
						} else {
							// Non-player entities follow the same light rule and damage schedule
							// but are sent no packet.
							if (sworld.func_226658_a_(LightType.BLOCK, pos) > 11) {
								ent.getPersistentData().func_74768_a("freezeTime", 0);
							} else {
								ent.getPersistentData().func_74768_a("freezeTime", ent.getPersistentData().func_74762_e("freezeTime") + 1);
								ent.func_195064_c(new EffectInstance(Effects.field_76421_d, 60));
							}
							if(ent.getPersistentData().func_74762_e("freezeTime") > 1200
								&& ent.getPersistentData().func_74762_e("freezeTime") % 20 == 0){
								ent.func_70097_a(new DamageSource("freeze").func_76348_h(), 1);
							}
						}
					}
				}
			} else {
				// Once the ice age ends, only players with a positive freezeTime are reset and
				// notified; non-player entities keep whatever count they reached.
				if (entity.getPersistentData().func_74762_e("freezeTime") > 0) {
					if(entity instanceof ServerPlayerEntity) {
						ServerPlayerEntity player = (ServerPlayerEntity) entity;
						entity.getPersistentData().func_74768_a("freezeTime", 0);
						LuckytntmodMod.PACKET_HANDLER.sendTo(new UpdateFreezeTimePacket(entity.getPersistentData().func_74762_e("freezeTime")),
							(player).field_71135_a.field_147371_a,NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
		}
	}
}

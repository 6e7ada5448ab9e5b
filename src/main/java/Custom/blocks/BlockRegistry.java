/*
 * Creates and names the mod's blocks in initElements and queues each block and its block item in
 * the inherited elements lists. Most blocks pass a spawner to tnt, which wraps it in an
 * EntityTNTBlock. A few pass a ready AbstractTNTBlock subclass, and lehk_block goes straight to
 * block. tnt also files normal and god blocks, except the two lucky ones, into NORMAL_TNTS and
 * GOD_TNTS, which lucky draws from when a lucky block is lit. The spawner lambdas carry the
 * special cases: entities set high above the block, world disaster timers that spawn nothing, and
 * off-hand items passed to fireworks.
 */
package Custom.blocks;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.mcreator.luckytntmod.entity.ChicxulubEntity;
import net.mcreator.luckytntmod.entity.PrimedHyperionEntity;
import net.mcreator.luckytntmod.entity.EvilLeKoopaTNTEntity;
import net.mcreator.luckytntmod.entity.MeteorEntity;
import net.mcreator.luckytntmod.entity.PrimedAirStrikeEntity;
import net.mcreator.luckytntmod.entity.PrimedAngryMinersEntity;
import net.mcreator.luckytntmod.entity.PrimedAnimalKingdomEntity;
import net.mcreator.luckytntmod.entity.PrimedAnimalTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedAnnoyingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedArrowTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedAtlantisEntity;
import net.mcreator.luckytntmod.entity.PrimedAttackingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedBastionTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedBouncingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedBrickhouseTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedButterTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedChemicalTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedChunkTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedCityFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedCobblestoneHouseTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedCompactTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedCompressedTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedCubicTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedCustomFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedDayTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedDeathRayEntity;
import net.mcreator.luckytntmod.entity.PrimedDenseTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedDiggingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedDividingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedDrillingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedDustBowlEntity;
import net.mcreator.luckytntmod.entity.PrimedEasterEggEntity;
import net.mcreator.luckytntmod.entity.PrimedEndGateEntity;
import net.mcreator.luckytntmod.entity.PrimedEnderTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedEntityFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedEruptingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedExtinctionEntity;
import net.mcreator.luckytntmod.entity.PrimedFarmingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedFieryHellEntity;
import net.mcreator.luckytntmod.entity.PrimedFireTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedFlatTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedFloatingIslandEntity;
import net.mcreator.luckytntmod.entity.PrimedFloatingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedFreezeTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedGlobalDisasterEntity;
import net.mcreator.luckytntmod.entity.PrimedGrandeFinaleEntity;
import net.mcreator.luckytntmod.entity.PrimedGravelFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedGravityTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedGroveTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedHeavensGateEntity;
import net.mcreator.luckytntmod.entity.PrimedHelixEntity;
import net.mcreator.luckytntmod.entity.PrimedHellfireTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedHellsGateEntity;
import net.mcreator.luckytntmod.entity.PrimedHexahedronEntity;
import net.mcreator.luckytntmod.entity.PrimedHoneyTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedIgniterTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedInvertedTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedItemFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedJumpingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedJungleTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedKnockbackTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedLavaOceanTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedLeHKFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedLeapingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedLightningTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedMankindsMarkEntity;
import net.mcreator.luckytntmod.entity.PrimedMansionEntity;
import net.mcreator.luckytntmod.entity.PrimedMeteorShowerEntity;
import net.mcreator.luckytntmod.entity.PrimedMeteorStormEntity;
import net.mcreator.luckytntmod.entity.PrimedMidasTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedMimicTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedMiningflatTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedMountaintopRemovalEntity;
import net.mcreator.luckytntmod.entity.PrimedMultiplyingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedNewYearsFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedNightTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedNuclearTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedNuclearWasteTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedOceanTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedOreTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedPhantomTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedPhysicsTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedPickyTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedPompeiiEntity;
import net.mcreator.luckytntmod.entity.PrimedPoseidonsWaveEntity;
import net.mcreator.luckytntmod.entity.PrimedPulsarTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedPulseTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedPumpkinBombEntity;
import net.mcreator.luckytntmod.entity.PrimedRainbowFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedRandomTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedReactionTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedRedstoneTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedReverseTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedRouletteTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedRussianRouletteEntity;
import net.mcreator.luckytntmod.entity.PrimedSandFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedSayGoodbyeEntity;
import net.mcreator.luckytntmod.entity.PrimedSensorTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedShatterproofTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedSilkTouchTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedSmokeTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedSnowTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedSolarEruptionEntity;
import net.mcreator.luckytntmod.entity.PrimedSpammingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedSphereTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedSpiralTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedStaticTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedStoneColdEntity;
import net.mcreator.luckytntmod.entity.PrimedSupernovaEntity;
import net.mcreator.luckytntmod.entity.PrimedSwapTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedTNTFireworkEntity;
import net.mcreator.luckytntmod.entity.PrimedTNTx10000Entity;
import net.mcreator.luckytntmod.entity.PrimedTNTx100Entity;
import net.mcreator.luckytntmod.entity.PrimedTNTx2000Entity;
import net.mcreator.luckytntmod.entity.PrimedTNTx20Entity;
import net.mcreator.luckytntmod.entity.PrimedTNTx500Entity;
import net.mcreator.luckytntmod.entity.PrimedTNTx5Entity;
import net.mcreator.luckytntmod.entity.PrimedTheRevolutionEntity;
import net.mcreator.luckytntmod.entity.PrimedTimerTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedTrollTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedTurretTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedUnbreakableTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedVaporizeTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedVillageDefenseEntity;
import net.mcreator.luckytntmod.entity.PrimedWalkingTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedWastelandTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedWitherStormEntity;
import net.mcreator.luckytntmod.entity.PrimedWitheringTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedWoodhouseTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedWoolTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedXRayTNTEntity;
import net.mcreator.luckytntmod.entity.PrimedZombieApocalypseEntity;
import net.mcreator.luckytntmod.entity.VredefortEntity;
import net.mcreator.luckytntmod.item.ClusterBombBombItem;
import net.mcreator.luckytntmod.item.IcyMeteorItem;
import net.mcreator.luckytntmod.item.TsarBombaBombItem;
import net.mcreator.luckytntmod.itemgroup.DoomsdayTNTItemGroup;
import net.mcreator.luckytntmod.itemgroup.GodTNTItemGroup;
import net.mcreator.luckytntmod.itemgroup.NormalTNTItemGroup;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * The mod's blocks: every TNT, each priming its own entity, and the plain LeHK block. Each block
 * comes with its block item in the creative tab of its group (normal, god or doomsday TNT).
 */
@LuckytntmodModElements.ModElement.Tag
public class BlockRegistry extends LuckytntmodModElements.ModElement {
	/**
	 * Each field holds the block initElements creates under the same registry name; all stay null
	 * until initElements runs, and nothing else here assigns them.
	 */
	public static Block air_strike;
	public static Block angry_miners;
	public static Block animal_kingdom;
	public static Block animal_tnt;
	public static Block annoying_tnt;
	public static Block arrow_tnt;
	public static Block atlantis;
	public static Block attacking_tnt;
	public static Block bouncing_tnt;
	public static Block brickhouse_tnt;
	public static Block butter_tnt;
	public static Block chemical_tnt;
	public static Block chicxulub;
	public static Block chunk_tnt;
	public static Block city_firework;
	public static Block cluster_bomb;
	public static Block cobblestone_house_tnt;
	public static Block compact_tnt;
	public static Block compressed_tnt;
	public static Block cubic_tnt;
	public static Block custom_firework;
	public static Block day_tnt;
	public static Block death_ray;
	public static Block dense_tnt;
	public static Block digging_tnt;
	public static Block disaster_clearer;
	public static Block dividing_tnt;
	public static Block doomsday;
	public static Block drilling_tnt;
	public static Block dust_bowl;
	public static Block easter_egg;
	public static Block end_gate;
	public static Block ender_tnt;
	public static Block entity_firework;
	public static Block erupting_tnt;
	public static Block evil_lekoopa_tnt;
	public static Block extinction;
	public static Block farming_tnt;
	public static Block fiery_hell;
	public static Block fire_tnt;
	public static Block flat_tnt;
	public static Block floating_island;
	public static Block floating_tnt;
	public static Block freeze_tnt;
	public static Block global_disaster;
	public static Block grande_finale;
	public static Block gravel_firework;
	public static Block gravity_tnt;
	public static Block grove_tnt;
	public static Block heavens_gate;
	public static Block helix;
	public static Block hellfire_tnt;
	public static Block hells_gate;
	public static Block hexahedron;
	public static Block honey_tnt;
	public static Block hyperion;
	public static Block ice_meteor;
	public static Block igniter_tnt;
	public static Block inverted_tnt;
	public static Block item_firework;
	public static Block jumping_tnt;
	public static Block jungle_tnt;
	public static Block knockback_tnt;
	public static Block lava_ocean_tnt;
	public static Block leaping_tnt;
	public static Block lehk_block;
	public static Block lehk_firework;
	public static Block lightning_tnt;
	public static Block lucky_god;
	public static Block lucky_tnt;
	public static Block mankinds_mark;
	public static Block mansion;
	public static Block meteor_shower;
	public static Block meteor_storm;
	public static Block meteor_tnt;
	public static Block midas_tnt;
	public static Block mimic_tnt;
	public static Block miningflat_tnt;
	public static Block mountaintop_removal;
	public static Block multiplying_tnt;
	public static Block new_years_firework;
	public static Block night_tnt;
	public static Block nuclear_tnt;
	public static Block nuclear_waste_tnt;
	public static Block ocean_tnt;
	public static Block ore_tnt;
	public static Block phantom_tnt;
	public static Block physics_tnt;
	public static Block picky_tnt;
	public static Block pompeii;
	public static Block poseidons_wave;
	public static Block pulsar_tnt;
	public static Block pulse_tnt;
	public static Block pumpkin_bomb;
	public static Block rainbow_firework;
	public static Block random_tnt;
	public static Block reaction_tnt;
	public static Block redstone_tnt;
	public static Block reverse_tnt;
	public static Block roulette_tnt;
	public static Block russian_roulette;
	public static Block sand_firework;
	public static Block say_goodbye;
	public static Block sensor_tnt;
	public static Block shatterproof_tnt;
	public static Block silk_touch_tnt;
	public static Block smoke_tnt;
	public static Block snow_tnt;
	public static Block solar_eruption;
	public static Block spamming_tnt;
	public static Block sphere_tnt;
	public static Block spiral_tnt;
	public static Block static_tnt;
	public static Block stone_cold;
	public static Block structure_tnt;
	public static Block supernova;
	public static Block swap_tnt;
	public static Block the_revolution;
	public static Block timer_tnt;
	public static Block tnt;
	public static Block tnt_firework;
	public static Block tnt_x100;
	public static Block tnt_x10000;
	public static Block tnt_x20;
	public static Block tnt_x2000;
	public static Block tnt_x5;
	public static Block tnt_x500;
	public static Block toxic_clouds;
	public static Block troll_tnt;
	public static Block tsar_bomba;
	public static Block tunneling_tnt;
	public static Block turret_tnt;
	public static Block unbreakable_tnt;
	public static Block vaporize_tnt;
	public static Block village_defense;
	public static Block vredefort;
	public static Block walking_tnt;
	public static Block wasteland_tnt;
	public static Block wither_storm;
	public static Block withering_tnt;
	public static Block woodhouse_tnt;
	public static Block wool_tnt;
	public static Block xray_tnt;
	public static Block zombie_apocalypse;
	public static Block bastion_tnt;
	public static Block pillager_outpost_tnt;
	/** Meteors and bombs start this far above the block and fall onto it. */
	private static final double DROP_HEIGHT = 200;
	/** How long the doomsday and toxic-clouds blocks make their disaster last, in ticks. */
	public static final double DISASTER_TICKS = 6000;
	/**
	 * Group codes for tnt: they pick the creative tab and decide which lucky list, if any, a block
	 * joins; DOOMSDAY blocks join neither list.
	 */
	private static final int NORMAL = 0, GOD = 1, DOOMSDAY = 2;
	/**
	 * Candidates for lucky_tnt, in registration order; only tnt adds to it, so lucky sees the full
	 * set only once initElements has finished.
	 */
	private static final List<AbstractTNTBlock> NORMAL_TNTS = new ArrayList<>();
	/**
	 * Candidates for lucky_god, filled the same way from GOD blocks, with lucky_god itself left
	 * out.
	 */
	private static final List<AbstractTNTBlock> GOD_TNTS = new ArrayList<>();

	public BlockRegistry(LuckytntmodModElements instance) {
		// Hands the element container to ModElement; block later adds its suppliers to the
		// inherited elements lists.
		super(instance, 7);
	}

	/**
	 * The order of the calls below does not matter to the lucky blocks: lucky reads NORMAL_TNTS
	 * and GOD_TNTS when lit, not here, so blocks registered after lucky_tnt, such as
	 * zombie_apocalypse, are still its candidates.
	 */
	@Override
	public void initElements() {
		// The common form: the entity's CustomEntity constructor serves as the spawner, taking the
		// world, the three coordinates and the igniter the spawner receives.
		air_strike = tnt("air_strike", PrimedAirStrikeEntity.CustomEntity::new, NORMAL);
		angry_miners = tnt("angry_miners", PrimedAngryMinersEntity.CustomEntity::new, NORMAL);
		animal_kingdom = tnt("animal_kingdom", PrimedAnimalKingdomEntity.CustomEntity::new, NORMAL);
		animal_tnt = tnt("animal_tnt", PrimedAnimalTNTEntity.CustomEntity::new, NORMAL);
		annoying_tnt = tnt("annoying_tnt", PrimedAnnoyingTNTEntity.CustomEntity::new, NORMAL);
		arrow_tnt = tnt("arrow_tnt", PrimedArrowTNTEntity.CustomEntity::new, NORMAL);
		// A DOOMSDAY block goes to the doomsday tab and, like every DOOMSDAY block, into no lucky
		// list, so no lucky block can set it off.
		atlantis = tnt("atlantis", PrimedAtlantisEntity.CustomEntity::new, DOOMSDAY);
		// Built from the entity type and world only, then moved to the spawner's coordinates by
		// placed; unlike the constructor-reference form, the igniter is not passed on.
		attacking_tnt = tnt("attacking_tnt", (world, x, y, z, igniter) -> placed(new PrimedAttackingTNTEntity.CustomEntity(PrimedAttackingTNTEntity.entity, world), x, y, z), NORMAL);
		bouncing_tnt = tnt("bouncing_tnt", PrimedBouncingTNTEntity.CustomEntity::new, NORMAL);
		brickhouse_tnt = tnt("brickhouse_tnt", PrimedBrickhouseTNTEntity.CustomEntity::new, NORMAL);
		butter_tnt = tnt("butter_tnt", PrimedButterTNTEntity.CustomEntity::new, NORMAL);
		chemical_tnt = tnt("chemical_tnt", PrimedChemicalTNTEntity.CustomEntity::new, NORMAL);
		// Built like attacking_tnt but placed DROP_HEIGHT higher: for a spawner y of 64 the entity
		// goes to y 264, and it is one of lucky_god's candidates.
		chicxulub = tnt("chicxulub", (world, x, y, z, igniter) -> placed(new ChicxulubEntity.CustomEntity(ChicxulubEntity.entity, world), x, y + DROP_HEIGHT, z), GOD);
		chunk_tnt = tnt("chunk_tnt", PrimedChunkTNTEntity.CustomEntity::new, DOOMSDAY);
		city_firework = tnt("city_firework", PrimedCityFireworkEntity.CustomEntity::new, DOOMSDAY);
		// The entity comes from an item class's ArrowCustomEntity and is set 200 above the
		// spawner's y; as a NORMAL block it is one of lucky_tnt's candidates.
		cluster_bomb = tnt("cluster_bomb", (world, x, y, z, igniter) -> placed(new ClusterBombBombItem.ArrowCustomEntity(ClusterBombBombItem.arrow, world), x, y + DROP_HEIGHT, z), NORMAL);
		cobblestone_house_tnt = tnt("cobblestone_house_tnt", PrimedCobblestoneHouseTNTEntity.CustomEntity::new, NORMAL);
		compact_tnt = tnt("compact_tnt", PrimedCompactTNTEntity.CustomEntity::new, NORMAL);
		compressed_tnt = tnt("compressed_tnt", PrimedCompressedTNTEntity.CustomEntity::new, DOOMSDAY);
		cubic_tnt = tnt("cubic_tnt", PrimedCubicTNTEntity.CustomEntity::new, NORMAL);
		custom_firework = tnt("custom_firework", PrimedCustomFireworkEntity.CustomEntity::new, DOOMSDAY);
		day_tnt = tnt("day_tnt", PrimedDayTNTEntity.CustomEntity::new, NORMAL);
		death_ray = tnt("death_ray", PrimedDeathRayEntity.CustomEntity::new, DOOMSDAY);
		dense_tnt = tnt("dense_tnt", PrimedDenseTNTEntity.CustomEntity::new, GOD);
		digging_tnt = tnt("digging_tnt", PrimedDiggingTNTEntity.CustomEntity::new, NORMAL);
		// Spawns nothing: disaster gets 0 for all three timers, and since 0 is not negative, each
		// timer is set to 0. As a GOD block, lucky_god can pick it.
		disaster_clearer = tnt("disaster_clearer", (world, x, y, z, igniter) -> disaster(world, 0, 0, 0), GOD);
		dividing_tnt = tnt("dividing_tnt", PrimedDividingTNTEntity.CustomEntity::new, NORMAL);
		// Sets only DoomsdayTime, to 6000; the two -1 arguments leave the toxic-clouds and ice-age
		// timers untouched, and the lambda returns disaster's null.
		doomsday = tnt("doomsday", (world, x, y, z, igniter) -> disaster(world, DISASTER_TICKS, -1, -1), DOOMSDAY);
		drilling_tnt = tnt("drilling_tnt", PrimedDrillingTNTEntity.CustomEntity::new, NORMAL);
		dust_bowl = tnt("dust_bowl", PrimedDustBowlEntity.CustomEntity::new, GOD);
		easter_egg = tnt("easter_egg", PrimedEasterEggEntity.CustomEntity::new, NORMAL);
		end_gate = tnt("end_gate", PrimedEndGateEntity.CustomEntity::new, GOD);
		ender_tnt = tnt("ender_tnt", PrimedEnderTNTEntity.CustomEntity::new, NORMAL);
		// Reads the off hand twice. When a player igniter holds a SpawnEggItem there, the firework
		// is built with that item. A non-player or null igniter gets the empty stack, which holds
		// no spawn egg, so the five-argument constructor is used.
		entity_firework = tnt("entity_firework", (world, x, y, z, igniter) -> offHand(igniter).func_77973_b() instanceof SpawnEggItem
				? new PrimedEntityFireworkEntity.CustomEntity(world, x, y, z, igniter, (SpawnEggItem) offHand(igniter).func_77973_b())
				: new PrimedEntityFireworkEntity.CustomEntity(world, x, y, z, igniter), NORMAL);
		erupting_tnt = tnt("erupting_tnt", PrimedEruptingTNTEntity.CustomEntity::new, NORMAL);
		evil_lekoopa_tnt = tnt("evil_lekoopa_tnt", EvilLeKoopaTNTEntity.CustomEntity::new, GOD);
		extinction = tnt("extinction", PrimedExtinctionEntity.CustomEntity::new, DOOMSDAY);
		farming_tnt = tnt("farming_tnt", PrimedFarmingTNTEntity.CustomEntity::new, NORMAL);
		fiery_hell = tnt("fiery_hell", PrimedFieryHellEntity.CustomEntity::new, DOOMSDAY);
		fire_tnt = tnt("fire_tnt", PrimedFireTNTEntity.CustomEntity::new, NORMAL);
		flat_tnt = tnt("flat_tnt", PrimedFlatTNTEntity.CustomEntity::new, NORMAL);
		floating_island = tnt("floating_island", PrimedFloatingIslandEntity.CustomEntity::new, NORMAL);
		floating_tnt = tnt("floating_tnt", PrimedFloatingTNTEntity.CustomEntity::new, NORMAL);
		freeze_tnt = tnt("freeze_tnt", PrimedFreezeTNTEntity.CustomEntity::new, NORMAL);
		global_disaster = tnt("global_disaster", PrimedGlobalDisasterEntity.CustomEntity::new, GOD);
		grande_finale = tnt("grande_finale", PrimedGrandeFinaleEntity.CustomEntity::new, NORMAL);
		gravel_firework = tnt("gravel_firework", PrimedGravelFireworkEntity.CustomEntity::new, NORMAL);
		gravity_tnt = tnt("gravity_tnt", PrimedGravityTNTEntity.CustomEntity::new, NORMAL);
		grove_tnt = tnt("grove_tnt", PrimedGroveTNTEntity.CustomEntity::new, NORMAL);
		heavens_gate = tnt("heavens_gate", PrimedHeavensGateEntity.CustomEntity::new, GOD);
		helix = tnt("helix", PrimedHelixEntity.CustomEntity::new, DOOMSDAY);
		hellfire_tnt = tnt("hellfire_tnt", PrimedHellfireTNTEntity.CustomEntity::new, NORMAL);
		hells_gate = tnt("hells_gate", PrimedHellsGateEntity.CustomEntity::new, GOD);
		hexahedron = tnt("hexahedron", PrimedHexahedronEntity.CustomEntity::new, GOD);
		honey_tnt = tnt("honey_tnt", PrimedHoneyTNTEntity.CustomEntity::new, NORMAL);
		hyperion = tnt("hyperion", PrimedHyperionEntity.CustomEntity::new, GOD);
		// The same dropped ArrowCustomEntity form as cluster_bomb, taken from IcyMeteorItem, in
		// the NORMAL group.
		ice_meteor = tnt("ice_meteor", (world, x, y, z, igniter) -> placed(new IcyMeteorItem.ArrowCustomEntity(IcyMeteorItem.arrow, world), x, y + DROP_HEIGHT, z), NORMAL);
		igniter_tnt = tnt("igniter_tnt", PrimedIgniterTNTEntity.CustomEntity::new, NORMAL);
		inverted_tnt = tnt("inverted_tnt", PrimedInvertedTNTEntity.CustomEntity::new, NORMAL);
		// The firework is always built first. Its stack field is set to func_77946_l of the
		// off-hand stack only when func_190926_b is false for that stack; otherwise the field
		// keeps what the constructor gave it.
		item_firework = tnt("item_firework", (world, x, y, z, igniter) -> {
			PrimedItemFireworkEntity.CustomEntity firework = new PrimedItemFireworkEntity.CustomEntity(world, x, y, z, igniter);
			if (!offHand(igniter).func_190926_b())
				firework.stack = offHand(igniter).func_77946_l();
			return firework;
		}, NORMAL);
		jumping_tnt = tnt("jumping_tnt", PrimedJumpingTNTEntity.CustomEntity::new, DOOMSDAY);
		jungle_tnt = tnt("jungle_tnt", PrimedJungleTNTEntity.CustomEntity::new, DOOMSDAY);
		knockback_tnt = tnt("knockback_tnt", PrimedKnockbackTNTEntity.CustomEntity::new, GOD);
		lava_ocean_tnt = tnt("lava_ocean_tnt", PrimedLavaOceanTNTEntity.CustomEntity::new, NORMAL);
		leaping_tnt = tnt("leaping_tnt", PrimedLeapingTNTEntity.CustomEntity::new, GOD);
		// The one block here that is not TNT: a plain Block passed straight to block, so it joins
		// no lucky list and goes into OtherBlocksItemGroup's tab.
		lehk_block = block("lehk_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5f, 6f)), OtherBlocksItemGroup.tab);
		lehk_firework = tnt("lehk_firework", PrimedLeHKFireworkEntity.CustomEntity::new, NORMAL);
		lightning_tnt = tnt("lightning_tnt", PrimedLightningTNTEntity.CustomEntity::new, NORMAL);
		// lucky passes the spawner's position and igniter on to a random GOD_TNTS block; lucky_god
		// is kept out of that list, so it never picks itself.
		lucky_god = tnt("lucky_god", (world, x, y, z, igniter) -> lucky(GOD_TNTS, world, x, y, z, igniter), GOD);
		// The same for NORMAL_TNTS. Neither list holds either lucky block, so a lucky ignition
		// makes a single pick and never leads into another lucky pick.
		lucky_tnt = tnt("lucky_tnt", (world, x, y, z, igniter) -> lucky(NORMAL_TNTS, world, x, y, z, igniter), NORMAL);
		mankinds_mark = tnt("mankinds_mark", PrimedMankindsMarkEntity.CustomEntity::new, GOD);
		mansion = tnt("mansion", PrimedMansionEntity.CustomEntity::new, DOOMSDAY);
		meteor_shower = tnt("meteor_shower", PrimedMeteorShowerEntity.CustomEntity::new, NORMAL);
		meteor_storm = tnt("meteor_storm", PrimedMeteorStormEntity.CustomEntity::new, DOOMSDAY);
		// MeteorEntity built from its type and set DROP_HEIGHT above the spawner's y like
		// chicxulub, but in the NORMAL group, so lucky_tnt can pick it.
		meteor_tnt = tnt("meteor_tnt", (world, x, y, z, igniter) -> placed(new MeteorEntity.CustomEntity(MeteorEntity.entity, world), x, y + DROP_HEIGHT, z), NORMAL);
		midas_tnt = tnt("midas_tnt", PrimedMidasTNTEntity.CustomEntity::new, GOD);
		mimic_tnt = tnt("mimic_tnt", PrimedMimicTNTEntity.CustomEntity::new, NORMAL);
		miningflat_tnt = tnt("miningflat_tnt", PrimedMiningflatTNTEntity.CustomEntity::new, NORMAL);
		mountaintop_removal = tnt("mountaintop_removal", PrimedMountaintopRemovalEntity.CustomEntity::new, GOD);
		multiplying_tnt = tnt("multiplying_tnt", PrimedMultiplyingTNTEntity.CustomEntity::new, NORMAL);
		new_years_firework = tnt("new_years_firework", PrimedNewYearsFireworkEntity.CustomEntity::new, GOD);
		night_tnt = tnt("night_tnt", PrimedNightTNTEntity.CustomEntity::new, NORMAL);
		nuclear_tnt = tnt("nuclear_tnt", PrimedNuclearTNTEntity.CustomEntity::new, NORMAL);
		nuclear_waste_tnt = tnt("nuclear_waste_tnt", PrimedNuclearWasteTNTEntity.CustomEntity::new, NORMAL);
		ocean_tnt = tnt("ocean_tnt", PrimedOceanTNTEntity.CustomEntity::new, NORMAL);
		ore_tnt = tnt("ore_tnt", PrimedOreTNTEntity.CustomEntity::new, NORMAL);
		phantom_tnt = tnt("phantom_tnt", PrimedPhantomTNTEntity.CustomEntity::new, NORMAL);
		physics_tnt = tnt("physics_tnt", PrimedPhysicsTNTEntity.CustomEntity::new, NORMAL);
		picky_tnt = tnt("picky_tnt", PrimedPickyTNTEntity.CustomEntity::new, NORMAL);
		pompeii = tnt("pompeii", PrimedPompeiiEntity.CustomEntity::new, GOD);
		poseidons_wave = tnt("poseidons_wave", PrimedPoseidonsWaveEntity.CustomEntity::new, GOD);
		pulsar_tnt = tnt("pulsar_tnt", PrimedPulsarTNTEntity.CustomEntity::new, GOD);
		pulse_tnt = tnt("pulse_tnt", PrimedPulseTNTEntity.CustomEntity::new, NORMAL);
		pumpkin_bomb = tnt("pumpkin_bomb", PrimedPumpkinBombEntity.CustomEntity::new, NORMAL);
		rainbow_firework = tnt("rainbow_firework", PrimedRainbowFireworkEntity.CustomEntity::new, NORMAL);
		random_tnt = tnt("random_tnt", PrimedRandomTNTEntity.CustomEntity::new, NORMAL);
		reaction_tnt = tnt("reaction_tnt", PrimedReactionTNTEntity.CustomEntity::new, NORMAL);
		redstone_tnt = tnt("redstone_tnt", PrimedRedstoneTNTEntity.CustomEntity::new, NORMAL);
		reverse_tnt = tnt("reverse_tnt", PrimedReverseTNTEntity.CustomEntity::new, NORMAL);
		roulette_tnt = tnt("roulette_tnt", PrimedRouletteTNTEntity.CustomEntity::new, NORMAL);
		russian_roulette = tnt("russian_roulette", PrimedRussianRouletteEntity.CustomEntity::new, GOD);
		sand_firework = tnt("sand_firework", PrimedSandFireworkEntity.CustomEntity::new, NORMAL);
		say_goodbye = tnt("say_goodbye", PrimedSayGoodbyeEntity.CustomEntity::new, NORMAL);
		sensor_tnt = tnt("sensor_tnt", PrimedSensorTNTEntity.CustomEntity::new, NORMAL);
		shatterproof_tnt = tnt("shatterproof_tnt", PrimedShatterproofTNTEntity.CustomEntity::new, NORMAL);
		silk_touch_tnt = tnt("silk_touch_tnt", PrimedSilkTouchTNTEntity.CustomEntity::new, NORMAL);
		smoke_tnt = tnt("smoke_tnt", PrimedSmokeTNTEntity.CustomEntity::new, NORMAL);
		snow_tnt = tnt("snow_tnt", PrimedSnowTNTEntity.CustomEntity::new, NORMAL);
		solar_eruption = tnt("solar_eruption", PrimedSolarEruptionEntity.CustomEntity::new, DOOMSDAY);
		spamming_tnt = tnt("spamming_tnt", PrimedSpammingTNTEntity.CustomEntity::new, NORMAL);
		sphere_tnt = tnt("sphere_tnt", PrimedSphereTNTEntity.CustomEntity::new, NORMAL);
		spiral_tnt = tnt("spiral_tnt", PrimedSpiralTNTEntity.CustomEntity::new, NORMAL);
		static_tnt = tnt("static_tnt", PrimedStaticTNTEntity.CustomEntity::new, NORMAL);
		stone_cold = tnt("stone_cold", PrimedStoneColdEntity.CustomEntity::new, DOOMSDAY);
		// Uses its own AbstractTNTBlock subclass instead of a spawner, so it goes through the
		// second tnt overload; it still joins NORMAL_TNTS.
		structure_tnt = tnt("structure_tnt", new StructureTNTBlock(tntProperties()), NORMAL);
		supernova = tnt("supernova", PrimedSupernovaEntity.CustomEntity::new, DOOMSDAY);
		swap_tnt = tnt("swap_tnt", PrimedSwapTNTEntity.CustomEntity::new, NORMAL);
		the_revolution = tnt("the_revolution", PrimedTheRevolutionEntity.CustomEntity::new, GOD);
		timer_tnt = tnt("timer_tnt", PrimedTimerTNTEntity.CustomEntity::new, NORMAL);
		tnt = tnt("tnt", PrimedTNTEntity.CustomEntity::new, NORMAL);
		tnt_firework = tnt("tnt_firework", PrimedTNTFireworkEntity.CustomEntity::new, NORMAL);
		tnt_x100 = tnt("tnt_x100", PrimedTNTx100Entity.CustomEntity::new, NORMAL);
		tnt_x10000 = tnt("tnt_x10000", PrimedTNTx10000Entity.CustomEntity::new, DOOMSDAY);
		tnt_x20 = tnt("tnt_x20", PrimedTNTx20Entity.CustomEntity::new, NORMAL);
		tnt_x2000 = tnt("tnt_x2000", PrimedTNTx2000Entity.CustomEntity::new, GOD);
		tnt_x5 = tnt("tnt_x5", PrimedTNTx5Entity.CustomEntity::new, NORMAL);
		tnt_x500 = tnt("tnt_x500", PrimedTNTx500Entity.CustomEntity::new, NORMAL);
		// Sets only ToxicCloudsTime, to 6000, leaving the doomsday and ice-age timers as they are;
		// as a GOD block, lucky_god can start it.
		toxic_clouds = tnt("toxic_clouds", (world, x, y, z, igniter) -> disaster(world, -1, DISASTER_TICKS, -1), GOD);
		troll_tnt = tnt("troll_tnt", PrimedTrollTNTEntity.CustomEntity::new, NORMAL);
		// Dropped like cluster_bomb but built from TsarBombaBombItem and filed in the GOD group.
		tsar_bomba = tnt("tsar_bomba", (world, x, y, z, igniter) -> placed(new TsarBombaBombItem.ArrowCustomEntity(TsarBombaBombItem.arrow, world), x, y + DROP_HEIGHT, z), GOD);
		// Another ready subclass with the shared TNT properties, filed as NORMAL.
		tunneling_tnt = tnt("tunneling_tnt", new TunnelingTNTBlock(tntProperties()), NORMAL);
		turret_tnt = tnt("turret_tnt", PrimedTurretTNTEntity.CustomEntity::new, NORMAL);
		unbreakable_tnt = tnt("unbreakable_tnt", PrimedUnbreakableTNTEntity.CustomEntity::new, GOD);
		vaporize_tnt = tnt("vaporize_tnt", PrimedVaporizeTNTEntity.CustomEntity::new, NORMAL);
		village_defense = tnt("village_defense", PrimedVillageDefenseEntity.CustomEntity::new, GOD);
		// The only DROP_HEIGHT entity in the DOOMSDAY group, so neither lucky block can produce
		// it.
		vredefort = tnt("vredefort", (world, x, y, z, igniter) -> placed(new VredefortEntity.CustomEntity(VredefortEntity.entity, world), x, y + DROP_HEIGHT, z), DOOMSDAY);
		// Like attacking_tnt: the type-and-world constructor, placed at the spawner's own
		// coordinates, with no drop and no igniter.
		walking_tnt = tnt("walking_tnt", (world, x, y, z, igniter) -> placed(new PrimedWalkingTNTEntity.CustomEntity(PrimedWalkingTNTEntity.entity, world), x, y, z), NORMAL);
		wasteland_tnt = tnt("wasteland_tnt", PrimedWastelandTNTEntity.CustomEntity::new, DOOMSDAY);
		wither_storm = tnt("wither_storm", PrimedWitherStormEntity.CustomEntity::new, GOD);
		withering_tnt = tnt("withering_tnt", PrimedWitheringTNTEntity.CustomEntity::new, NORMAL);
		woodhouse_tnt = tnt("woodhouse_tnt", PrimedWoodhouseTNTEntity.CustomEntity::new, NORMAL);
		wool_tnt = tnt("wool_tnt", PrimedWoolTNTEntity.CustomEntity::new, NORMAL);
		xray_tnt = tnt("xray_tnt", PrimedXRayTNTEntity.CustomEntity::new, NORMAL);
		zombie_apocalypse = tnt("zombie_apocalypse", PrimedZombieApocalypseEntity.CustomEntity::new, NORMAL);
		// Registered after zombie_apocalypse as ready subclasses; since lucky reads the list only
		// at ignition, this one and pillager_outpost_tnt are still lucky_tnt candidates.
		bastion_tnt = tnt("bastion_tnt", new BastionTNTBlock(tntProperties()), NORMAL);
		pillager_outpost_tnt = tnt("pillager_outpost_tnt", new PillagerOutpostTNTBlock(tntProperties()), NORMAL);
	}

	/**
	 * Builds a fresh Properties on each call, so each TNT block, wrapped or subclassed, gets its
	 * own object from the same chain of calls.
	 */
	private static AbstractBlock.Properties tntProperties() {
		return AbstractBlock.Properties.func_200945_a(Material.field_151590_u).func_200946_b().func_200947_a(SoundType.field_185850_c);
	}

	/**
	 * Wraps the spawner in an EntityTNTBlock with the shared TNT properties and hands it to the
	 * overload below, which does the filing and registering.
	 */
	private Block tnt(String name, EntityTNTBlock.Spawner spawner, int group) {
		return tnt(name, new EntityTNTBlock(tntProperties(), spawner), group);
	}

	/**
	 * Decides lucky-list membership and the tab, then registers. Membership is checked by name, so
	 * the blocks registered as "lucky_tnt" and "lucky_god" are kept out whatever their spawners
	 * do.
	 */
	private Block tnt(String name, AbstractTNTBlock block, int group) {
		// Without this exclusion lucky_tnt could pick itself and call lucky again from inside
		// lucky; the same holds for lucky_god on the next check.
		if (group == NORMAL && !name.equals("lucky_tnt"))
			NORMAL_TNTS.add(block);
		if (group == GOD && !name.equals("lucky_god"))
			GOD_TNTS.add(block);
		// Any group code other than GOD or DOOMSDAY, NORMAL included, falls to the normal tab.
		ItemGroup tab = group == GOD ? GodTNTItemGroup.tab : group == DOOMSDAY ? DoomsdayTNTItemGroup.tab : NormalTNTItemGroup.tab;
		return block(name, block, tab);
	}

	/**
	 * Shared by TNT and plain blocks. It sets the registry name, then queues suppliers, so the
	 * block and its item are handed over only when the elements lists are read. One name serves
	 * both, so "butter_tnt" names the block and its item.
	 */
	private Block block(String name, Block block, ItemGroup tab) {
		block.setRegistryName(name);
		// The block supplier returns the one block object created in initElements, the same object
		// the matching static field holds.
		elements.blocks.add(() -> block);
		// Each call of this supplier builds a new BlockItem for the block, in the tab tnt chose or
		// the one given for lehk_block.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(tab)).setRegistryName(name));
		return block;
	}

	/**
	 * Passes the coordinates to func_70107_b and returns the same entity, so a spawner lambda can
	 * build, position and return it in one expression.
	 */
	private static Entity placed(Entity entity, double x, double y, double z) {
		entity.func_70107_b(x, y, z);
		return entity;
	}

	/** Sets the doomsday, toxic-clouds and ice-age timers; a negative value leaves that timer as it is. */
	@Nullable
	public static Entity disaster(World world, double doomsdayTime, double toxicCloudsTime, double iceAgeTime) {
		// Fetches the world's WorldVariables; the three timers below are fields of that object.
		LuckytntmodModVariables.WorldVariables variables = LuckytntmodModVariables.WorldVariables.get(world);
		// Zero counts as a value to set: disaster(world, 0, 0, 0) sets all three timers to 0,
		// while -1 skips one. With doomsday's arguments (6000, -1, -1), only DoomsdayTime changes.
		if (doomsdayTime >= 0)
			variables.DoomsdayTime = doomsdayTime;
		if (toxicCloudsTime >= 0)
			variables.ToxicCloudsTime = toxicCloudsTime;
		if (iceAgeTime >= 0)
			variables.IceAgeTime = iceAgeTime;
		// Runs once after all three checks, even when every argument was negative and nothing
		// changed.
		variables.syncData(world);
		// Always null, so the spawner lambdas that end here return no entity.
		return null;
	}

	/** What a player igniter holds in the hand without the flint and steel; empty for other igniters. */
	private static ItemStack offHand(@Nullable LivingEntity igniter) {
		// A null igniter fails the instanceof test, so it gets the empty stack, as any non-player
		// does.
		return igniter instanceof PlayerEntity ? igniter.func_184586_b(Hand.OFF_HAND) : ItemStack.field_190927_a;
	}

	/** Lights a random TNT of the group in its place: that block spawns its entity and plays the priming sound. */
	@Nullable
	private static Entity lucky(List<AbstractTNTBlock> group, World world, double x, double y, double z, @Nullable LivingEntity igniter) {
		// nextInt(size) yields 0 to size-1, so each listed block is equally likely; with 3 entries
		// the index is 0, 1 or 2. After initElements both lists hold blocks, so size is never 0
		// then.
		AbstractTNTBlock block = group.get(world.field_73012_v.nextInt(group.size()));
		// Calls catchFire on the chosen block with its func_176223_P state, a null face and the
		// original igniter. Through AbstractTNTBlock this runs the chosen block's prime, which
		// clears and sets that block's own entity field, not the lucky block's.
		block.catchFire(block.func_176223_P(), world, new net.minecraft.util.math.BlockPos(x, y, z), null, igniter);
		// Null because the chosen block's prime already spawned its entity; the lucky spawner
		// itself hands back none.
		return null;
	}
}

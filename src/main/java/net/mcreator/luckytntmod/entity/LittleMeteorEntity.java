/*
 * Registers an entity type called little_meteor and defines CustomEntity, which carves a roughly
 * spherical crater once it finds ground below it. The constructor puts a renderer handler and an
 * attribute handler on the mod event bus, initElements adds the static type to the shared entity
 * list, and the attribute handler supplies a value set when its event fires. In its func_70030_z
 * override the entity checks a 7×7 patch one block beneath itself. If any block there is not
 * Material.field_151579_a, the server side clears blocks within radius 18 and about 60% of those
 * between 18 and 20, fires one explosion five blocks lower with tile drops turned off, and then
 * calls func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.LittleMeteorRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class LittleMeteorEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads and shared by both CustomEntity constructors; the client
	 * factory lets a spawn packet build the same class, and 1.5f, 1.5f go to func_220321_a
	 * (MeteorEntity passes 1f, 1f).
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1.5f, 1.5f)).func_206830_a("little_meteor").setRegistryName("little_meteor");
	public LittleMeteorEntity(LuckytntmodModElements instance) {
		// The value 44 goes to the element base unchanged; MeteorEntity passes the same number.
		super(instance, 44);
		// Both handlers go on the bus during construction, so they are already registered when the
		// bus sends out their events.
		FMLJavaModLoadingContext.get().getModEventBus().register(new LittleMeteorRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// The supplier reads the static field only when the element list is used, not when this
		// method runs.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the MobEntity defaults and overrides four attributes; each
			// func_233815_a_ call returns the builder, so reassigning it keeps the chain, and the
			// float literals widen exactly (1024.0f becomes 1024.0).
			AttributeModifierMap.MutableAttribute entityAttributes = MobEntity.func_233666_p_();
			entityAttributes = entityAttributes.func_233815_a_(Attributes.field_233821_d_, 0.3);
			entityAttributes = entityAttributes.func_233815_a_(Attributes.field_233818_a_, (double) 1024.0f);
			entityAttributes = entityAttributes.func_233815_a_(Attributes.field_233826_i_, (double) 0.0f);
			entityAttributes = entityAttributes.func_233815_a_(Attributes.field_233823_f_, (double) 3.0f);
			event.put(entity, entityAttributes.func_233813_a_());
		}
	}

	public static class CustomEntity extends CreatureEntity {
		/**
		 * Remembers whether the GameRules.field_223603_f rule was on before impact. It starts true
		 * and is cleared only when the rule is found off, so the rule is turned back on only if it
		 * was on before.
		 */
		public boolean tilesDropping = true;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet's contents are not read; the entity is built from the static type, just
			// as a server-side spawn would be.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// The starting vector (0, -1, 0) points straight down.
			func_213293_j((double) 0, (double) -1, (double) 0);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is what the custom client factory on the type consumes.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		public int getFuse() {
			return 5;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PlayerEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			if (source.func_94541_c())
				return false;
			if ((source.func_76355_l()).equals("trident"))
				return false;
			if (source == DamageSource.field_82728_o)
				return false;
			if (source == DamageSource.field_188407_q)
				return false;
			if (source == DamageSource.field_82727_n)
				return false;
			if ((source.func_76355_l()).equals("witherSkull"))
				return false;

			return super.func_70097_a(source, amount);
		}

		public void func_70030_z() {
			// The superclass runs first, then the particle, then the ground check, so the crater
			// logic sees the state the superclass left behind.
			super.func_70030_z();
			boolean blockfound = false;
			field_70170_p.func_195594_a(ParticleTypes.field_197627_t, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
			// offX and offZ run from -3 to 3, which is 49 positions one block below; the loop does
			// not stop early. Example: at x = 10.7 and offX = -3, the BlockPos built from the
			// double 7.7 lands on block 7.
			for (int offX = -3; offX < 4; offX++)
				for (int offZ = -3; offZ < 4; offZ++)
					if ((field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() - 1, func_226281_cx_() + offZ))
							.func_185904_a()) != Material.field_151579_a) {
						blockfound = true;
					}
			if (blockfound == true) {
				// Clearing blocks runs only when func_201670_d is false; a world where it is true
				// skips straight to the game-rule and explosion steps.
				if (!field_70170_p.func_201670_d()) {
					// This visits 41³ = 68,921 offsets and keeps them by Euclidean distance. (12,
					// 12, 6) gives √324 = 18, so it is inside; (20, 0, 0) gives 20, so it is in
					// the shell; (12, 12, 12) gives about 20.78, so it is skipped.
					for (int offX = -20; offX < 21; offX++)
						for (int offY = -20; offY < 21; offY++)
							for (int offZ = -20; offZ < 21; offZ++) {
								double distance = (double) Math.sqrt((offX * offX) + (offY * offY) + (offZ * offZ));
								if (distance <= 18) {
									// Blocks whose func_149638_a value is 101 or more stay. Other
									// blocks first get func_180652_a with a zero-size BREAK
									// explosion at the entity, and are then set to the default
									// state of Blocks.field_150350_a with flag 3.
									if ((field_70170_p.func_180495_p(
											new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ))
													.func_177230_c().func_149638_a()) < 101) {
										Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
												func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
										blockAt.func_180652_a(field_70170_p,
												new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
												new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
														func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
								if (distance <= 20 && distance > 18) {
									// Each shell position rolls on its own, so about 60% of
									// eligible shell blocks are cleared and the crater edge comes
									// out ragged.
									if (Math.random() < 0.6f) {
										if ((field_70170_p.func_180495_p(
												new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ))
														.func_177230_c().func_149638_a()) < 101) {
											Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
													func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
											blockAt.func_180652_a(field_70170_p,
													new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
													new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
															func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
											field_70170_p.func_180501_a(
													new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
													Blocks.field_150350_a.func_176223_P(), 3);
										}
									}
								}
							}
				}
				// tile drops are switched off during the explosion and restored afterwards if they were on
				if ((field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223572_a() == false)
					tilesDropping = false;
				(field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(false, field_70170_p.func_73046_m());
				// Centred five blocks below the entity with size 10 and Mode.NONE. func_77278_a
				// runs only where func_201670_d is false, while func_77279_a(false) runs on both
				// sides.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_() - 5,
						func_226281_cx_(), 10, true, Explosion.Mode.NONE);
				if (!field_70170_p.func_201670_d()) {
					explosion.func_77278_a();
				}
				explosion.func_77279_a(false);
				// The rule is turned back on only when it was on beforehand; a rule that was
				// already off stays off.
				if (tilesDropping == true)
					(field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(true, field_70170_p.func_73046_m());
				// func_70106_y runs last, after the rule has been restored.
				this.func_70106_y();
			}
		}

		@Override
		public boolean func_70104_M() {
			return false;
		}

		@Override
		protected void func_85033_bc() {
		}

		@Override
		protected void func_82167_n(Entity entityIn) {
		}
	}
}

/*
 * Registers a primed TNT entity that, when built with coordinates, moves onto the top solid block
 * of a random column up to 25 blocks away and then explodes without tile drops. The outer mod
 * element builds the entity type, adds a supplier of it to the shared elements list in
 * initElements, and sets its spawn placement in init. CustomEntity does the runtime work. Its
 * five-argument constructor chooses the position. func_70071_h_ applies gravity and drag each
 * tick, counts down field_70516_a, and at zero switches the tile-drop game rule off around a
 * breaking explosion before removing itself.
 */
package net.mcreator.luckytntmod.entity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPhantomTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedPhantomTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads. The custom client factory lets the client construct
	 * CustomEntity from the packet that func_213297_N sends, and the 1×1 size and tracking range
	 * 80 apply to every instance.
	 */
	public static EntityType entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_phantom_tnt").setRegistryName("primed_phantom_tnt");

	public PrimedPhantomTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedPhantomTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// The list receives a supplier that returns the static entity, not the entity itself.
		elements.entities.add((Supplier<EntityType<?>>) () -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Fuse in ticks, 80 by default. func_184536_l returns it, func_184534_a overwrites it, and
		 * it counts down once per tick until the explosion at zero.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Records whether the tile-drop rule was on before the blast; when it is false, the rule
		 * is left off afterwards.
		 */
		public boolean tilesDropping = true;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World world, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, world);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			boolean found = false;
			// Pick a random nearby column and move onto the first solid block with a free block above it
			double x1 = Math.round(Math.random() * 25.0D - Math.random() * 25.0D);
			double z1 = Math.round(Math.random() * 25.0D - Math.random() * 25.0D);
			// Scanning down from 256 to 1 means the highest matching block in the column wins. The
			// found flag keeps lower matches from moving the entity again.
			int y1 = 256;
			do {
				BlockPos groundPos = new BlockPos(x + x1, y1, z + z1);
				BlockPos airPos = new BlockPos(x + x1, y1 + 1, z + z1);
				world.func_180495_p(groundPos).func_177230_c();
				if (Block.func_220064_c(world, groundPos)) {
					world.func_180495_p(airPos).func_177230_c();
					if (!Block.func_220064_c(world, airPos))
						if (!found) {
							// The entity goes one block above the matched ground block, into the
							// free space.
							this.func_70107_b(x + x1, y1 + 1, z + z1);
							found = true;
						}
				}
				y1 = y1 - 1;
			} while (y1 > 0);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Gravity adds -0.04 to vertical motion unless it is disabled. Then come the move, the
			// 0.98 drag and the ground bounce, in that order; a vertical speed of -0.4 on landing
			// becomes -0.392 after drag and 0.196 after the ×-0.5 bounce.
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// Decrementing only while positive and testing for zero afterwards makes the tick that
			// reaches zero the same tick that explodes. A fuse set below zero matches neither
			// branch.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
			}
			if (this.field_70516_a == 0) {
				// Turn tile drops off for this explosion and restore the rule afterwards if it was on
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
				// The rule is forced off before the explosion is built and run, so blocks it
				// breaks drop nothing. With the rule on, tilesDropping stays true and the rule is
				// switched back on afterwards.
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)
						.func_223570_a(false, this.field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4f, false, Explosion.Mode.BREAK);
				// Block gathering and destruction run only on the server; func_77279_a runs on
				// both sides with particles off.
				if (!this.field_70170_p.func_201670_d())
					explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (tilesDropping)
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)
							.func_223570_a(true, this.field_70170_p.func_73046_m());
				// Removing the entity right after the blast keeps the zero branch from running
				// again.
				this.func_70106_y();
			}
		}
	}
}

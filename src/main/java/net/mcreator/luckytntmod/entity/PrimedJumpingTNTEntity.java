/*
 * Registers a bouncing TNT entity and defines its per-tick behaviour. While its countdown lasts,
 * each landing gives it a random shove and a sound. Every landing after the first also sets off a
 * power-20 explosion and spawns a PrimedLeapingTNTEntity.CustomEntity in its place. Once ten
 * landings are counted, it explodes one last time and removes itself. The outer element class adds
 * the type to the mod's element list, registers a renderer handler and sets a ground spawn
 * placement during common setup.
 */
package net.mcreator.luckytntmod.entity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedJumpingTNTRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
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
public class PrimedJumpingTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads and shared by every constructor below; the client factory
	 * sends spawn packets to the packet constructor, which uses this same type.
	 */
	public static EntityType entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_jumping_tnt").setRegistryName("primed_jumping_tnt");
	public PrimedJumpingTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedJumpingTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add((Supplier<EntityType<?>>) () -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * This class's own countdown, returned by func_184536_l; it starts at 10000 and drops by
		 * one per tick, and landings only count while it is above zero.
		 */
		public int field_70516_a = 10000;
		public int bounces = 0;
		/**
		 * Starts true and is only ever set to false, so once any explosion finds the game rule
		 * already off, later explosions from this entity leave it off too.
		 */
		public boolean tilesDropping = true;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// d0 is a random angle in [0, 2π); the starting motion is 0.02 horizontally in that
			// direction plus 0.2 upward, e.g. d0 = 0 gives (0, 0.2, -0.02).
			double d0 = worldIn.field_73012_v.nextDouble() * ((float)Math.PI * 2.0F);
			this.func_213293_j(-Math.sin(d0) * (double)0.02, (double)0.2F, -Math.cos(d0) * (double)0.02);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_70071_h_() { // tick
			// Gravity, movement and drag run every tick regardless of the countdown, so the entity
			// keeps moving after field_70516_a reaches zero.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c((double)0.0F, -0.04D, (double)0.0F));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			// On ground contact, horizontal motion is scaled by 0.7 and vertical motion is flipped
			// and halved, e.g. -0.4 becomes 0.2.
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + (double)0.5F, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D); // spawnParticles

				//particles animation ↑

				if (this.field_70122_E) {
					// x and z are each a difference of two values in [0, 2), so they fall in (-2,
					// 2); y is in [0, 3).
					this.func_70024_g((Math.random()*2)-(Math.random()*2), Math.random()*3, (Math.random()*2)-(Math.random()*2));
					this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), SoundEvents.field_187882_fq, SoundCategory.HOSTILE, 1.0F, 1.0F);
					// The first landing (bounces 0) only bounces; each later landing while the
					// countdown lasts explodes.
					if (bounces >= 1) {
						// The rule is read before being forced off, so it is restored afterwards
						// only if it was on.
						if (!((GameRules.BooleanValue)this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223572_a()) {
							tilesDropping = false;
						}
						((GameRules.BooleanValue)this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(false, this.field_70170_p.func_73046_m());
						Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 20.0F, false, Explosion.Mode.BREAK);
						// doExplosionA runs only when field_72995_K is false, while doExplosionB
						// runs on both sides.
						if (!this.field_70170_p.field_72995_K) {
							explosion.func_77278_a(); // doExplosionA
						}
						explosion.func_77279_a(false); // doExplosionB
						if (tilesDropping) ((GameRules.BooleanValue)this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(true, this.field_70170_p.func_73046_m());

						Entity ent = new PrimedLeapingTNTEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), null);
						this.field_70170_p.func_217376_c(ent);

					}
					bounces += 1;
				}
			}
				// Checked after the increment, so on the tenth landing (bounces 9 to 10) this
				// fires in the same tick, right after that landing's explosion, giving two
				// explosions before removal.
				if (bounces >= 10 && this.field_70122_E) {
					if (!((GameRules.BooleanValue)this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223572_a()) {
						tilesDropping = false;
					}
					((GameRules.BooleanValue)this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(false, this.field_70170_p.func_73046_m());
					Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 20.0F, false, Explosion.Mode.BREAK);
					if (!this.field_70170_p.field_72995_K) {
						explosion.func_77278_a(); // doExplosionA
					}
					explosion.func_77279_a(false); // doExplosionB
					if (tilesDropping) ((GameRules.BooleanValue)this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(true, this.field_70170_p.func_73046_m());
					this.func_70106_y(); // remove
				}
		}
	}
}

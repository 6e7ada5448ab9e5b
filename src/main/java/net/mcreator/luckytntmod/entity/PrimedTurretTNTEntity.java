/*
 * Registers a 1×1 TNT-like entity type named "primed_turret_tnt" and defines how it behaves once
 * lit. Its fuse starts at 400 and drops by one each tick. While fewer than 200 ticks remain, each
 * tick it calls DynamiteItem.shoot at every player within 100 blocks on each axis, except the
 * player whose UUID string was saved when it was lit. At zero it runs a zero-strength BREAK
 * explosion and removes itself. The static entity type is shared: it is handed to
 * elements.entities and the spawn-placement registry, and every CustomEntity constructor builds
 * with it.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTurretTNTRenderer;
import net.mcreator.luckytntmod.item.DynamiteItem;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedTurretTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads. Both the normal factory and the custom client factory point
	 * at CustomEntity constructors, and the tracking range of 80 and update interval of 3 set how
	 * far and how often Forge syncs it to clients.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
					.func_206830_a("primed_turret_tnt").setRegistryName("primed_turret_tnt");
	public PrimedTurretTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTurretTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// The lambda lets the registry read the static type when it collects entities.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		
		/**
		 * Builds the client copy from a spawn packet; nothing in the packet is read, only the
		 * shared static type is used.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Entry point for lighting. d0 is a random heading from 0 to 2π, giving a sideways push of
		 * 0.02 and an upward 0.2. For example, d0 = π/2 gives (-0.02, 0.2, 0).
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// Only a player igniter has its UUID string saved under "uuid". The targeting loop
			// compares each player's UUID with this entry, which is how the igniter is spared.
			if (igniter instanceof PlayerEntity && igniter != null) {
				this.getPersistentData().func_74778_a("uuid", ((PlayerEntity) igniter).func_110124_au().toString());
			}
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawn packet so that the client side builds the entity through the
			// SpawnEntity constructor above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * The fuse counter owned by this class. The two overrides below read and write it, and the
		 * tick method counts it down.
		 */
		public int field_70516_a = 400;
		
		@Nullable
		public LivingEntity igniter;

		@Override
		public int func_184536_l() {
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				// Unless func_189652_ae is true, 0.04 is taken off the vertical component before
				// the move.
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			// After the move the vector is scaled by 0.98. When field_70122_E is set, the
			// horizontal parts are scaled by 0.7 and the vertical part is reversed and halved, so
			// (0.1, -0.3, 0.1) becomes (0.07, 0.15, 0.07).
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// Once the counter reaches 0 it stops dropping, and the explosion block below runs on
			// that same tick.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			// The decrement happens first, so this block runs on 200 ticks (counter values 199
			// down to 0), starting on the 201st tick after lighting.
			if(this.field_70516_a < 200){
				// The box reaches 100 blocks each way on every axis, a 200-block cube, so players
				// in its corners are targeted too, not only those within a sphere.
				List<PlayerEntity> list = this.field_70170_p.func_175647_a(PlayerEntity.class, new AxisAlignedBB(this.func_226277_ct_() - 100, this.func_226278_cu_() - 100, this.func_226281_cx_() - 100, this.func_226277_ct_() + 100, this.func_226278_cu_() + 100, this.func_226281_cx_() + 100), null);
				if(list != null){
					for(PlayerEntity ent : list){
						System.out.println(this.getPersistentData().func_74779_i("uuid"));
						// the player who lit the TNT is not targeted
						if (!ent.func_110124_au().toString().equals(this.getPersistentData().func_74779_i("uuid"))) {
							// Fires one shot from the entity's position at each non-igniter
							// player, every tick.
							DynamiteItem.shoot(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), ent);
						}
					}
				}
			}
			if (this.field_70516_a == 0) {
				// Uses this entity as the source with strength 0. Both stage methods run right
				// here, then the entity is removed within the same tick.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				this.func_70106_y();
			}
		}
	}
}

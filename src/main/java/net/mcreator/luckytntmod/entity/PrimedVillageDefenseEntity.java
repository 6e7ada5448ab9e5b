/*
 * Registers a one-block-sized primed explosive entity that runs a zero-strength blast when its
 * fuse ends and then places ten iron golems at that spot. The mod element's constructor hooks the
 * renderer handler and this object onto the event buses, initElements hands the entity type to the
 * shared registration list, and init adds a ground spawn placement rule. CustomEntity builds on
 * the vanilla primed TNT class but keeps its own fuse counter. The getter, the setter and the
 * update method all use that counter, so the value set at spawn or through the setter decides when
 * the blast fires.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedVillageDefenseRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedVillageDefenseEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once at class load and shared by every constructor below; the 1×1 size, tracking range
	 * 80 and update interval 3 are fixed here, and the client factory lets the packet from
	 * func_213297_N rebuild the entity on the client.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f)).func_206830_a("primed_village_defense").setRegistryName("primed_village_defense");
	public PrimedVillageDefenseEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedVillageDefenseRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// Random launch angle in [0, 2π): the horizontal push has length 0.02 in that
			// direction and the vertical push is a fixed 0.2, so an angle of π/2 gives motion of
			// about (-0.02, 0.2, 0).
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			// The previous-position fields start equal to the spawn point, so the first move is
			// measured from where the entity appeared.
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		
		/**
		 * Fuse counted in updates; it starts at 80 and changes only through the setter and the
		 * countdown in func_70071_h_.
		 */
		public int field_70516_a = 80;
		
		@Nullable
		public LivingEntity igniter;
		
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
			// Motion per update: subtract 0.04 from vertical speed unless gravity is off, move,
			// scale all speed by 0.98, and on ground keep 70% of horizontal speed while reversing
			// and halving vertical speed, so a fall speed of -0.4 becomes 0.2.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1F, 1F, 1F, 1F), this.func_226277_ct_(), this.func_226278_cu_() + 1.0D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			} if (this.field_70516_a == 0){
				// Zero-strength explosion at the entity's own position; its two stages run in
				// order below, with false passed to the second.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				
				explosion.func_77279_a(false);
				
				// spawn the village defenders at the blast position
				for (int count = 0; count < 10; ++count) {
					
					// All ten golems get exactly the same position.
					Entity ent = new IronGolemEntity(EntityType.field_200757_aw, this.field_70170_p);
					ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					this.field_70170_p.func_217376_c(ent);
				
				}
				
				if (this.field_70170_p instanceof ServerWorld) {
					
					((ServerWorld)this.field_70170_p).func_241114_a_(1000L);
					
				}
				
				// The fuse stays at 0, so removal right after the blast keeps the golem spawning
				// from running again.
				this.func_70106_y();
			}
		}
		
	}
}

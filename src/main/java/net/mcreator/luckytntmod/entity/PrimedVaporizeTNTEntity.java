/*
 * Registers "primed_vaporize_tnt", a TNT-like entity with an 80-tick fuse. Each tick it shows five
 * particles: one at its position, and four placed 1.3 blocks out on ±x and ±z with velocities
 * pointing back toward it. At zero it runs a zero-strength BREAK explosion. On the server it then
 * replaces with Blocks.field_150350_a every block within distance 12 that is a FlowingFluidBlock
 * or whose material is field_203243_f or field_204868_h, and then removes itself. A client copy
 * removes itself right after the explosion.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedVaporizeTNTRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedVaporizeTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Registered as "primed_vaporize_tnt". This same static is the type that all three
	 * CustomEntity constructors pass on.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
					.func_206830_a("primed_vaporize_tnt").setRegistryName("primed_vaporize_tnt");
	public PrimedVaporizeTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		// The renderer's model handler is added to the mod bus when the element is constructed,
		// before any entity of this type exists.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedVaporizeTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * For example, d0 = 0 gives a push of (0, 0.2, -0.02), so the entity pops up and starts
		 * drifting toward negative z.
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
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn packet routes client creation through the SpawnEntity constructor.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Fuse of 80; the tick method takes one off per tick, so the vaporizing happens on the
		 * 80th tick.
		 */
		public int field_70516_a = 80;
		
		@Nullable
		public LivingEntity igniter;

		@Override
		public int func_184536_l() {
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// The superclass is kept informed, but the tick method counts only this class's own
			// copy.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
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
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
				// Each side particle starts 1.3 blocks out and 0.5 up, moving 0.1 back toward the
				// centre, so the four streams converge on the entity.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() + 1.3, this.func_226278_cu_() + 0.5, this.func_226281_cx_(), -0.1F, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_() - 1.3, this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0.1F, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_() + 1.3, 0, 0, -0.1F);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_() - 1.3, 0, 0, 0.1F);
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				// Strength 0 with this entity as the source. Both stages run before the fluid
				// scan, on both sides.
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// remove all fluid blocks within a sphere of radius 12
				for(int offX = -12; offX <= 12; ++offX) {
					for(int offY = -12; offY <= 12; ++offY) {
						for(int offZ = -12; offZ <= 12; ++offZ) {
							// Offsets run from -12 to 12 inclusive (25 per axis, 15,625
							// positions), and the distance test trims them to a sphere. For
							// example, (12,0,0) is included, while (7,7,7), at about 12.12, is
							// left out.
							double distance = Math.sqrt((offX * offX) + (offY * offY) + (offZ * offZ));
							// A match on any one of the three tests is enough: a FlowingFluidBlock
							// instance, or either material constant. The block state is fetched
							// again for each test.
							if(distance <= 12 && (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_177230_c() instanceof FlowingFluidBlock || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_203243_f || this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_185904_a() == Material.field_204868_h)) {
								// Unlike the unbreakable variant, no func_180652_a callback runs
								// first. Each matched block is simply overwritten with flag 3,
								// which sends the change to clients and notifies neighbours.
								this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
							}
						}
					}
				}
				// Only the server reaches this point, because the client branch above has already
				// returned.
				this.func_70106_y();
			}
		}
	}
}

/*
 * Defines a primed explosive entity with an 80-tick fuse that sprays a ring of particles each tick
 * while counting down. At zero it runs a strength-0 explosion, places the luckytntmod:mansion
 * structure template at its block position on server worlds, and removes itself. The outer element
 * class hands the static entity type to the shared element list and registers ON_GROUND spawn
 * placement during common setup. The nested class reuses the falling, drag and bounce logic of the
 * other primed types, with field_70516_a as the one counter read by the getter, written by the
 * setter and decremented by the update method.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedMansionRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedMansionEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The registry name primed_mansion and the packet constructor as client factory tie this type
	 * to the spawn packet built in func_213297_N.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1.0f, 1.0f)).func_206830_a("primed_mansion").setRegistryName("primed_mansion");

	public PrimedMansionEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedMansionRenderer.ModelRegisterHandler());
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
		// Own fuse counter, hiding the parent's private one
		public int field_70516_a = 80;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// Same random launch as the other types: angle d0 in [0, 2π) sets a 0.02 horizontal
			// push, plus 0.2 upward regardless of angle.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Nullable
		public LivingEntity igniter;

		@Override
		public int func_184536_l() {
			// Returns the counter the update method decrements rather than the hidden parent
			// field.
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				// Per-tick motion: -0.04 vertical unless func_189652_ae() is true, then the move,
				// then 0.98 drag; a grounded entity keeps 70% of its horizontal speed and rebounds
				// at half speed, e.g. -0.2 becomes 0.1.
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// Each of the eight blocks below spawns two particles, 16 per tick while the counter
			// is positive; all blocks share the same base point and jitter and differ only in
			// velocity.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				{
					// The base point sits 1.5 above the entity; each particle then moves by
					// (nextFloat() - 0.5) * 0.05 per axis, a jitter in [-0.025, 0.025), and gets
					// another 0.5 upward, so e.g. nextFloat() = 0.9 puts it 2.02 above the entity.
					double posX = this.func_226277_ct_();
					double posY = this.func_226278_cu_() + 1.5;
					double posZ = this.func_226281_cx_();
					for (int l = 0; l < 2; ++l) {
						double loopX = posX + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						double loopY = posY + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05) + 0.5;
						double loopZ = posZ + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						// Diagonal direction +x, -z; every block shares downward speed 0.15 and
						// horizontal components of 0.1 or 0.
						this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, loopX, loopY, loopZ, 0.1D, -0.15D, -0.1D);
					}
				}
				{
					double posX = this.func_226277_ct_();
					double posY = this.func_226278_cu_() + 1.5;
					double posZ = this.func_226281_cx_();
					for (int l = 0; l < 2; ++l) {
						double loopX = posX + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						double loopY = posY + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05) + 0.5;
						double loopZ = posZ + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						// Diagonal -x, +z, the opposite of the first block.
						this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, loopX, loopY, loopZ, -0.1D, -0.15D, 0.1D);
					}
				}
				{
					double posX = this.func_226277_ct_();
					double posY = this.func_226278_cu_() + 1.5;
					double posZ = this.func_226281_cx_();
					for (int l = 0; l < 2; ++l) {
						double loopX = posX + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						double loopY = posY + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05) + 0.5;
						double loopZ = posZ + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						// Diagonal -x, -z; with the two before and the next it covers all four
						// diagonal sign pairs.
						this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, loopX, loopY, loopZ, -0.1D, -0.15D, -0.1D);
					}
				}
				{
					double posX = this.func_226277_ct_();
					double posY = this.func_226278_cu_() + 1.5;
					double posZ = this.func_226281_cx_();
					for (int l = 0; l < 2; ++l) {
						double loopX = posX + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						double loopY = posY + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05) + 0.5;
						double loopZ = posZ + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						// Diagonal +x, +z, completing the four diagonals.
						this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, loopX, loopY, loopZ, 0.1D, -0.15D, 0.1D);
					}
				}
				{
					double posX = this.func_226277_ct_();
					double posY = this.func_226278_cu_() + 1.5;
					double posZ = this.func_226281_cx_();
					for (int l = 0; l < 2; ++l) {
						double loopX = posX + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						double loopY = posY + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05) + 0.5;
						double loopZ = posZ + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						// From here the blocks use the four axis directions, starting with -z
						// alone.
						this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, loopX, loopY, loopZ, 0.0D, -0.15D, -0.1D);
					}
				}
				{
					double posX = this.func_226277_ct_();
					double posY = this.func_226278_cu_() + 1.5;
					double posZ = this.func_226281_cx_();
					for (int l = 0; l < 2; ++l) {
						double loopX = posX + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						double loopY = posY + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05) + 0.5;
						double loopZ = posZ + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						// +z alone, mirroring the previous block.
						this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, loopX, loopY, loopZ, 0.0D, -0.15D, 0.1D);
					}
				}
				{
					double posX = this.func_226277_ct_();
					double posY = this.func_226278_cu_() + 1.5;
					double posZ = this.func_226281_cx_();
					for (int l = 0; l < 2; ++l) {
						double loopX = posX + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						double loopY = posY + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05) + 0.5;
						double loopZ = posZ + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						// -x alone, with no z motion.
						this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, loopX, loopY, loopZ, -0.1D, -0.15D, 0.0D);
					}
				}
				{
					double posX = this.func_226277_ct_();
					double posY = this.func_226278_cu_() + 1.5;
					double posZ = this.func_226281_cx_();
					for (int l = 0; l < 2; ++l) {
						double loopX = posX + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						double loopY = posY + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05) + 0.5;
						double loopZ = posZ + ((this.field_70146_Z.nextFloat() - 0.5) * 0.05);
						// +x alone; together the eight directions fan out at 45-degree steps
						// around the entity.
						this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, loopX, loopY, loopZ, 0.1D, -0.15D, 0.0D);
					}
				}
			}
			// Hit on the tick the counter first reads 0; unlike the other two primed types the
			// second explosion call gets true, and this runs on any world type.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(true);
				if (this.field_70170_p instanceof ServerWorld) {
					// The template comes from the server's template lookup under
					// luckytntmod:mansion; when it resolves to null nothing is placed, but the
					// removal below still happens.
					Template template = (((ServerWorld) field_70170_p).func_184163_y()
							.func_200220_a(new ResourceLocation("luckytntmod", "mansion")));
					if (template != null) {
						// Placed with its origin at the floored entity coordinates, e.g. y = 63.9
						// gives 63, unrotated and unmirrored, passing field_73012_v.
						template.func_237144_a_(((ServerWorld) field_70170_p),
								new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
										.func_186222_a(false),
								field_70170_p.field_73012_v);
					}
				}
				// Removal comes last, after the explosion and any placement, on every path through
				// this branch.
				this.func_70106_y();
			}
		}
	}
}

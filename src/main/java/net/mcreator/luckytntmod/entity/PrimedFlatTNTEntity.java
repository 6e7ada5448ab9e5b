/*
 * Registers a TNTEntity subclass that falls, counts down an 80-tick fuse with particles, and at
 * zero runs a zero-power explosion. On the server it then turns blocks within 18 blocks of the
 * entity, from its level up through eight layers, to air, unless the entity sits in a
 * FlowingFluidBlock. Only blocks whose func_149638_a() is below 100 are removed, and each gets the
 * explosion callback first.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedFlatTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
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
public class PrimedFlatTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_flat_tnt").setRegistryName("primed_flat_tnt"));
	public PrimedFlatTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedFlatTNTRenderer.ModelRegisterHandler());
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

		/**
		 * Starts at 80; with no spawn data sent, a client copy always starts from 80 too, whatever
		 * the server value is.
		 */
		public int field_70516_a = 80;
		@Nullable
		@SuppressWarnings("unchecked")
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world){
			this(entity,world);
		}

		public CustomEntity(EntityType<CustomEntity> type,World world){
			super(type,world);
		}

		public CustomEntity(World worldIn,double x,double y,double z,@Nullable LivingEntity igniter){
			this(entity,worldIn);
			this.func_70107_b(x,y,z);
			// A random heading gives a small 0.02 sideways push plus 0.2 upward motion; an angle
			// of 0 gives (0, 0.2, -0.02).
			double angle = worldIn.field_73012_v.nextDouble() * ((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(angle) * 0.02D, (double)0.2F, -Math.cos(angle) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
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
			// Pulls 0.04 downward each tick before the move and the 0.98 scaling.
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0,-0.04,0));
			this.func_213315_a(MoverType.SELF,this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7,-0.5,0.7));
			if(field_70516_a > 0){
				--field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L,this.func_226277_ct_(),this.func_226278_cu_() + 0.5,this.func_226281_cx_(),0,0,0);
			}
			if(field_70516_a == 0){
				Explosion explosion = new Explosion(this.field_70170_p,this,null,null,this.func_226277_ct_(),this.func_226278_cu_(),this.func_226281_cx_(),0f,false,Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// When the entity's block is a FlowingFluidBlock no blocks are removed, though the
				// explosion has already run.
				if(!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(),this.func_226278_cu_(),this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// Clears a flat half-sphere of radius 18 above the entity, sparing blocks with high blast resistance
					for (int i = -18; i < 19; ++i) {
						// Only nine layers (j from 0 to 8) are scanned; the distance includes j,
						// so the radius shrinks with height: at j = 8 it is √(324 − 64) ≈ 16.1.
						for (int j = 0; j < 9; ++j) {
							for (int k = -18; k < 19; ++k) {
								double distance = Math.sqrt(i * i + j * j + k * k);
								if (distance <= 18) {
									if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k)).func_177230_c().func_149638_a() < 100) {
										Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k)).func_177230_c();
										// The callback runs while the old block is still in place,
										// before it is swapped to air.
										blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k), explosion);
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k), Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
				// Runs on the server once the blocks are cleared, or straight away if the fluid
				// check skipped them.
				this.func_70106_y();
			}
		}
	}
}

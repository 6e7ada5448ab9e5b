/*
 * A TNTEntity subclass drifts while its fuse counts down from 1200, launching a random firework
 * entity from its position every 5 to 20 calls while the fuse is above 100. When the fuse reaches
 * zero it bursts into 500 falling blocks of twelve kinds and 300 primed TNT, then removes itself.
 * The outer ModElement builds the EntityType, hands it to elements.entities and sets spawn
 * placement, and CustomEntity holds the behavior. Each call to func_70071_h_ runs its steps in a
 * fixed order: motion, then the launch check, then the fuse decrement, then the zero test.
 * Children are spawned only when field_70170_p.func_201670_d() is false.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedGrandeFinaleRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedGrandeFinaleEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Both the regular factory and the custom client factory are CustomEntity::new, with tracking
	 * range 80 and update interval 3. This static instance is what the delegating constructors
	 * pass to super, so it must exist before any CustomEntity is built.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(2f, 2f)).func_206830_a("primed_grande_finale").setRegistryName("primed_grande_finale");

	public PrimedGrandeFinaleEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		// Registers the renderer's model handler on the mod event bus and this element on the
		// Forge bus, both at construction time.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedGrandeFinaleRenderer.ModelRegisterHandler());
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
		 * Fuse counter, starting at 1200. func_184536_l reports it, func_70037_a replaces it with
		 * the saved "Fuse" value, and func_70071_h_ lowers it by one per call until it reaches 0.
		 */
		public int field_70516_a = 1200;
/**
 * Only the positional constructor seeds this. Entities built any other way start at 0, so their
 * first launch comes on the first tick.
 */
public int timer;

public boolean tilesDropping = true;
		/**
		 * Passed on to every circle firework and primed TNT this entity spawns. It may be null,
		 * and the two non-positional constructors leave it null.
		 */
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet is not read, so fields keep their declared defaults: fuse 1200, timer 0
			// and no igniter.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);

		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// A random angle in [0, 2π) gives a 0.02 horizontal nudge in a random direction, plus
			// 0.2 upward.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// Gives a range of 5 to 20. For example, randoms 0.5 and 0.2 give round(10 + 5 - 1) =
			// 14.
			this.timer=(int)Math.round(10+Math.random()*10-Math.random()*5);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawning packet so the client builds this type through the custom
			// client factory registered on entity.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return field_70516_a;
		}

		@Override
		protected void func_70037_a(CompoundNBT compound) {
			super.func_70037_a(compound);
			// Runs after super's read and overwrites this class's own fuse field. A saved 0 makes
			// the next update burst at once.
			this.field_70516_a = compound.func_74765_d("Fuse");
		}

		
		public PrimedFireworkCircleEntity.Type getRandomType()
		{
			// Math.round over [0, 2] makes the ends half as likely: 0 and 2 each come up a quarter
			// of the time and 1 half. For example, 0.3 * 2 = 0.6 rounds to 1, which gives CREEPER.
			int rand=(int)Math.round(Math.random()*2);
		
			PrimedFireworkCircleEntity.Type type;
			switch (rand) {
case 0: {
					type = PrimedFireworkCircleEntity.Type.CIRCLE;
					break;
				}
				
				case 1: {
					type = PrimedFireworkCircleEntity.Type.CREEPER;
					break;
				}
				
				case 2: {
					type = PrimedFireworkCircleEntity.Type.STAR;
					break;
				}		
				

				default: {
					type = PrimedFireworkCircleEntity.Type.CIRCLE;
					break;
				}
			}
			return type;
			
	}
		
		public void func_70071_h_() {
			// Decremented on every call, even after launches stop, so it keeps falling below zero
			// once the fuse is 100 or less.
			timer--;
			if (!this.func_189652_ae()) {
				// Below 50 remaining fuse, the vertical change flips from a 0.04 drop to a 0.05
				// climb, so the entity rises just before the burst. The whole step is skipped when
				// func_189652_ae() is true.
				if(this.field_70516_a<50)
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
				else
					this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			// Moves by the current motion, then damps it by 0.98. On ground, horizontal motion is
			// scaled by 0.7 and vertical motion is reversed at half strength.
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// launch a random firework each time the timer runs out, until the final stage
			if (this.timer <= 0 &&this.field_70516_a>100&&  !this.field_70170_p.func_201670_d()) {
				
				// round(random * 3) yields 0 to 3, with 0 and 3 at one sixth each and 1 and 2 at
				// one third each.
				int rand=(int)Math.round(Math.random()*3);
				Entity entityToSpawn;
			switch (rand) {
				case 0: {
					entityToSpawn= new PrimedRainbowFireworkEntity.CustomEntity(PrimedRainbowFireworkEntity.entity, this.field_70170_p);
					break;
				}
				
				case 1: {
					entityToSpawn= new PrimedSandFireworkEntity.CustomEntity(PrimedSandFireworkEntity.entity, this.field_70170_p);
					break;
				}
				
				case 2: {
					entityToSpawn= new PrimedGravelFireworkEntity.CustomEntity(PrimedGravelFireworkEntity.entity, this.field_70170_p);
					break;
				}		
				
				case 3: {
					// The circle firework receives position, igniter, 40 and a getRandomType
					// result directly. The other three get their position only from the
					// func_70107_b call that follows.
					entityToSpawn = new PrimedFireworkCircleEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.igniter, 40,getRandomType());
					break;
				}		
				

				default: {
					entityToSpawn= new PrimedSandFireworkEntity.CustomEntity(PrimedSandFireworkEntity.entity, this.field_70170_p);
					break;
				}
			}
				entityToSpawn.func_70107_b( this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
				this.field_70170_p.func_217376_c(entityToSpawn);
				// Velocity is set after the child is added to the world. Each horizontal axis gets
				// a value in (-5, 5) from the difference of two randoms, and the vertical axis
				// gets 0.
				Vector3d vec3d = new Vector3d(Math.random()*5-Math.random()*5,0,Math.random()*5-Math.random()*5);
				entityToSpawn.func_213317_d(vec3d);
				// Rearms the next launch with the same 5-to-20 range as the constructor.
				this.timer=(int)Math.round(10+Math.random()*10-Math.random()*5);
			
			}

			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
				

			}

			// Checked after the decrement, so the burst comes on the call that takes the fuse from
			// 1 to 0. The zero-power explosion runs regardless of func_201670_d(), while the
			// spawning below is guarded by it.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (!this.field_70170_p.func_201670_d()) {
					
					for (int i = 0; i < 500; i++) {
						// round(random * 11) gives 0 to 11, and the end values 0 and 11 each come
						// up half as often as 1 through 10.
						int rand = (int) Math.round(Math.random() * 11);
						Block block;
						switch (rand) {

							case 0: {
								block = Blocks.field_196850_iN;
								break;
							}

							case 1: {
								block = Blocks.field_196852_iO;
								break;
							}

							case 2: {
								block = Blocks.field_196846_iL;
								break;
							}

							case 3: {
								block = Blocks.field_196854_iP;
								break;
							}

							case 4: {
								block = Blocks.field_196834_iF;
								break;
							}

							case 5: {
								block = Blocks.field_196838_iH;
								break;
							}

							case 6: {
								block = Blocks.field_196832_iE;
								break;
							}

							case 7: {
								block = Blocks.field_196830_iD;
								break;
							}

							case 8: {
								block = Blocks.field_196840_iI;
								break;
							}

							case 9: {
								block = Blocks.field_196848_iM;
								break;
							}

							case 10: {
								block = Blocks.field_196856_iQ;
								break;
							}

							case 11: {
								block = Blocks.field_196836_iG;
								break;
							}

							default: {
								block = Blocks.field_196850_iN;
								break;
							}
						}

						FallingBlockEntity sand = new FallingBlockEntity(this.field_70170_p, this.func_226277_ct_(),
								this.func_226278_cu_(), this.func_226281_cx_(), block.func_176223_P());
						// Each block gets field_145812_b 100 and field_145813_c false. It is
						// placed up to 2 blocks off the centre each way horizontally and between
						// 3.5 below and 0.5 above it, then given a velocity in (-3, 3) per axis
						// after being added.
						sand.field_145812_b = 100;
						sand.field_145813_c = false;
						sand.func_70107_b(this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2,
								this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 1.5,
								this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2);
						this.field_70170_p.func_217376_c(sand);
						sand.func_213293_j(Math.random() * 3 - Math.random() * 3, Math.random() * 3 - Math.random() * 3,
								Math.random() * 3 - Math.random() * 3);
					}
					for (int i = 0; i < 300; i++) {

						Entity tnt;
						
						// The 300 TNT use the same scatter and velocity ranges as the blocks and
						// carry this entity's igniter.
						tnt = new PrimedTNTEntity.CustomEntity(this.field_70170_p,  this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.igniter);
						tnt.func_70107_b( this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2,
								this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 1.5, this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2);
						this.field_70170_p.func_217376_c(tnt);
						tnt.func_213293_j(Math.random() * 3 - Math.random() * 3, Math.random() * 3 - Math.random() * 3,
								Math.random() * 3 - Math.random() * 3);
					}

				}
				// Removal happens in the same call as the burst, outside the func_201670_d()
				// guard.
				this.func_70106_y();

			}

		}

	}
}

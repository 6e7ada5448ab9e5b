/*
 * Registers an entity that extends TNTEntity and drifts upward, counts down a fuse, and when the
 * count hits zero runs a zero-power explosion and, where func_201670_d() is false, launches a
 * burst of falling blocks in a pattern picked by its Type. The outer element builds the EntityType
 * and registers the renderer handler and spawn placement. CustomEntity keeps the fuse counter and
 * pattern type, sends only the fuse to clients as spawn data, and does all its work in its tick
 * method. The sphere pattern is built inline; the two outline patterns go through createShaped,
 * which feeds addFallingBlock.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedFireworkCircleRenderer;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedFireworkCircleEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Both the normal factory and the client factory lead to the two-argument CustomEntity
	 * constructor, so any extra state must come from spawn data; the box is 1 by 1.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_firework_circle").setRegistryName("primed_firework_circle"));
	/**
	 * Registers the renderer handler on the mod event bus and this element on the Forge event bus.
	 */
	public PrimedFireworkCircleEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedFireworkCircleRenderer.ModelRegisterHandler());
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

	/**
	 * Picks the burst pattern at fuse end; tick compares each value with ==, so a null type
	 * launches no blocks at all.
	 */
	public static enum Type  {CIRCLE,CREEPER,STAR};

	public static class CustomEntity extends TNTEntity implements IEntityAdditionalSpawnData {

		/**
		 * The countdown that tick reads: it starts at 40 unless a constructor or func_184534_a
		 * sets it, and only a value of exactly 0 sets off the burst.
		 */
		public int field_70516_a = 40;
		@Nullable
		@SuppressWarnings("unchecked")
		public LivingEntity igniter;
		/**
		 * Not written to spawn data, so a client copy always has null here; shapes are only
		 * spawned where func_201670_d() is false.
		 */
		public Type field_200606_g;

		/**
		 * The packet is ignored; the fuse arrives afterwards through readSpawnData.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world){
			this(entity,world);
		}

		public CustomEntity(EntityType<CustomEntity> type,World world){
			super(type,world);
		}

		/**
		 * Leaves the fuse at 40 and the type null, so an entity made here explodes without
		 * launching any blocks.
		 */
		public CustomEntity(World worldIn,double x,double y,double z,@Nullable LivingEntity igniter){
			this(entity,worldIn);
			this.func_70107_b(x,y,z);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
		}

		/**
		 * The only constructor that sets a pattern type and a custom fuse.
		 */
		public CustomEntity(World worldIn,double x,double y,double z,@Nullable LivingEntity igniter,int fuse,Type type){
			this(entity,worldIn);
			this.func_70107_b(x,y,z);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
			this.field_70516_a = fuse;
			this.field_200606_g = type;
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is what carries writeSpawnData's bytes to clients.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public void writeSpawnData(PacketBuffer buffer) {
			// Writes a single int; readSpawnData must read exactly the same sequence.
			buffer.writeInt(this.field_70516_a);
		}

		@Override
		public void readSpawnData(PacketBuffer buffer) {
			this.field_70516_a = buffer.readInt();
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// Sets the superclass value and this counter together so both report the same fuse.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		// Launches falling blocks along the outline of the given 2D shape, mirrored and rotated around the vertical axis
		public void createShaped(double speed, double[][] shape, boolean flag, BlockState state) {
			// The first shape point is launched once, unmirrored and unrotated, with motion
			// (speed*x, speed*y, 0).
			double startX = shape[0][0], startY = shape[0][1];
			this.addFallingBlock(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), speed * startX, speed * startY, 0.0D, state);
			// A random start angle in [0, π) turns the whole figure about the vertical axis.
			float baseAngle = this.field_70146_Z.nextFloat() * (float) Math.PI;
			// With flag true only pass 0 runs, so the step has no effect; with flag false three
			// passes sit at base, base+0.34π and base+0.68π.
			double angleStep = flag ? 0.034d : 0.34d;
			int passes = flag ? 1 : 3;

			for (int pass = 0; pass < passes; ++pass) {
				double angle = (double) baseAngle + (double) pass * (float) Math.PI * angleStep;
				double prevX = startX;
				double prevY = startY;

				// Each segment joins point i-1 to point i, so n points give n-1 segments.
				for (int i = 1; i < shape.length; ++i) {
					double nextX = shape[i][0];
					double nextY = shape[i][1];

					// Samples t = 0.25, 0.5, 0.75, 1.0 (exact in binary), four points per segment;
					// the segment start is skipped as the previous segment already placed it.
					for (double t = 0.25D; t <= 1.0D; t += 0.25D) {
						double horizontal = MathHelper.func_219803_d(t, prevX, nextX) * speed;
						double vertical = MathHelper.func_219803_d(t, prevY, nextY) * speed;
						// Depth must be taken from the unrotated horizontal value before that
						// value is overwritten by its cosine part.
						double depth = horizontal * Math.sin(angle);
						horizontal = horizontal * Math.cos(angle);

						// Side -1 and +1 launch mirrored copies across the vertical axis, so 4
						// samples give 8 blocks per segment; points with x = 0 launch two
						// identical blocks.
						for (double side = -1.0D; side <= 1.0D; side += 2.0D) {
							this.addFallingBlock(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), horizontal * side, vertical, depth * side, state);
						}
					}

					// Each segment's end becomes the next segment's start.
					prevX = nextX;
					prevY = nextY;
				}
			}
		}

		/**
		 * Spawns one FallingBlockEntity at the given position with the given motion, setting
		 * field_145812_b to 100 and field_145813_c to false before adding it to the world.
		 */
		public void addFallingBlock(double x, double y, double z, double motionX, double motionY, double motionZ, BlockState state) {
			FallingBlockEntity fallingblockentity = new FallingBlockEntity(this.field_70170_p, x, y, z, state);
			fallingblockentity.field_145812_b = 100;
			fallingblockentity.field_145813_c=false;
			fallingblockentity.func_213317_d(new Vector3d(motionX, motionY, motionZ));
			this.field_70170_p.func_217376_c(fallingblockentity);
		}

		@Override
		public void func_70071_h_() {
			// Adds +0.05 to vertical motion each tick and then scales by 0.98, so in free air
			// vertical speed climbs toward 0.049/0.02 = 2.45.
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, 0.05, 0));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
			// On the ground the vertical part is flipped and halved while horizontal parts shrink
			// to 70%.
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
			if (field_70516_a > 0) {
				--field_70516_a;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x,
						this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0, 0, 0);
			}
			// The counter drops to 0 and this check runs in the same tick, so a fuse of 40 fires
			// on the 40th tick; a negative fuse never equals 0.
			if (field_70516_a == 0) {
				// An explosion of power 0 at the entity's position, run through func_77278_a and
				// then func_77279_a(false).
				Explosion explosion= new Explosion(this.field_70170_p,this,null,null,this.func_226277_ct_(),this.func_226278_cu_(),this.func_226281_cx_(),0f,false,Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);

					if(!this.field_70170_p.func_201670_d()){
						if(this.field_200606_g==Type.CIRCLE) {
							BlockState state = null;
							// Math.round over [0, 12] makes 0 and 12 half as likely as 1 to 11:
							// values below 0.5/12 round to 0, for example, so 0 has about a 1 in
							// 24 chance.
							int rand = (int) Math.round(Math.random() * 12);
							switch (rand) {
								default: {
									break;
								}
								case 0: {
									state = Blocks.field_196828_iC.func_176223_P();
									break;
								}
								case 1: {
									state = Blocks.field_196830_iD.func_176223_P();
									break;
								}
								case 2: {
									state = Blocks.field_196832_iE.func_176223_P();
									break;
								}
								case 3: {
									state = Blocks.field_196834_iF.func_176223_P();
									break;
								}
								case 4: {
									state = Blocks.field_196836_iG.func_176223_P();
									break;
								}
								case 5: {
									state = Blocks.field_196838_iH.func_176223_P();
									break;
								}
								case 6: {
									state = Blocks.field_196840_iI.func_176223_P();
									break;
								}
								case 7: {
									state = Blocks.field_196846_iL.func_176223_P();
									break;
								}
								case 8: {
									state = Blocks.field_196848_iM.func_176223_P();
									break;
								}
								case 9: {
									state = Blocks.field_196850_iN.func_176223_P();
									break;
								}
								case 10: {
									state = Blocks.field_196852_iO.func_176223_P();
									break;
								}
								case 11: {
									state = Blocks.field_196854_iP.func_176223_P();
									break;
								}
								case 12: {
									state = Blocks.field_196856_iQ.func_176223_P();
									break;
								}
							}
							if (state != null) {
								// The value 12 is the angle step in degrees for both loops. Theta
								// gives 30 values and phi gives 15, from 6 to 174 so that no ring
								// shrinks to a point at a pole, so 450 candidates at 75% each
								// spawn about 337 blocks.
								double radius = 12;
								for (double theta = 0; theta < 360; theta += radius) {
									for (double phi = radius / 2; phi < 180; phi += radius) {
										if (Math.random() < 0.75) {
											// Places the block 2 units out: theta turns in the x-y
											// plane and phi is taken from the z axis, so the
											// sphere's poles lie along z.
											FallingBlockEntity fallingblockentity = new FallingBlockEntity(this.field_70170_p,
													this.func_226277_ct_() + 2 * Math.cos(Math.toRadians(theta)) * Math.sin(Math.toRadians(phi)),
													this.func_226278_cu_() + 2 * Math.sin(Math.toRadians(theta)) * Math.sin(Math.toRadians(phi)),
													this.func_226281_cx_() + 2 * Math.cos(Math.toRadians(phi)), state);
											fallingblockentity.field_145812_b = 100;
											fallingblockentity.field_145813_c = false;
											// The offset from the centre, scaled to length 1 and
											// then to between 1 and 1.5, launches each block
											// straight outward; for theta 0 and phi 90 the offset
											// (2, 0, 0) gives motion between (1, 0, 0) and (1.5,
											// 0, 0).
											fallingblockentity.func_213317_d(new Vector3d(fallingblockentity.func_226277_ct_() - this.func_226277_ct_(),
													fallingblockentity.func_226278_cu_() - this.func_226278_cu_(),
													fallingblockentity.func_226281_cx_() - this.func_226281_cx_()).func_72432_b()
													.func_186678_a(1 + Math.random() * 0.5));
											this.field_70170_p.func_217376_c(fallingblockentity);
										}
									}
								}
							}
						}
						if(this.field_200606_g == Type.CREEPER) {
							BlockState state = null;
							int rand = (int) Math.round(Math.random() * 12);
							switch (rand) {
								default: {
									break;
								}
								case 0: {
									state = Blocks.field_196828_iC.func_176223_P();
									break;
								}
								case 1: {
									state = Blocks.field_196830_iD.func_176223_P();
									break;
								}
								case 2: {
									state = Blocks.field_196832_iE.func_176223_P();
									break;
								}
								case 3: {
									state = Blocks.field_196834_iF.func_176223_P();
									break;
								}
								case 4: {
									state = Blocks.field_196836_iG.func_176223_P();
									break;
								}
								case 5: {
									state = Blocks.field_196838_iH.func_176223_P();
									break;
								}
								case 6: {
									state = Blocks.field_196840_iI.func_176223_P();
									break;
								}
								case 7: {
									state = Blocks.field_196846_iL.func_176223_P();
									break;
								}
								case 8: {
									state = Blocks.field_196848_iM.func_176223_P();
									break;
								}
								case 9: {
									state = Blocks.field_196850_iN.func_176223_P();
									break;
								}
								case 10: {
									state = Blocks.field_196852_iO.func_176223_P();
									break;
								}
								case 11: {
									state = Blocks.field_196854_iP.func_176223_P();
									break;
								}
								case 12: {
									state = Blocks.field_196856_iQ.func_176223_P();
									break;
								}
							}
							// Twelve points give 11 segments, each launching 8 blocks, over one
							// pass, plus the first point: 89 blocks.
							this.createShaped(1.0D, new double[][] {
										{0.0D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.6D}, {0.6D, 0.6D}, {0.6D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.0D}, {0.4D, 0.0D}, {0.4D, -0.6D}, {0.2D, -0.6D}, {0.2D, -0.4D}, {0.0D, -0.4D}
									},
									true, state);
						}
						if(this.field_200606_g == Type.STAR) {
							BlockState state = null;
							int rand = (int) Math.round(Math.random() * 12);
							switch (rand) {
								default: {
									break;
								}
								case 0: {
									state = Blocks.field_196828_iC.func_176223_P();
									break;
								}
								case 1: {
									state = Blocks.field_196830_iD.func_176223_P();
									break;
								}
								case 2: {
									state = Blocks.field_196832_iE.func_176223_P();
									break;
								}
								case 3: {
									state = Blocks.field_196834_iF.func_176223_P();
									break;
								}
								case 4: {
									state = Blocks.field_196836_iG.func_176223_P();
									break;
								}
								case 5: {
									state = Blocks.field_196838_iH.func_176223_P();
									break;
								}
								case 6: {
									state = Blocks.field_196840_iI.func_176223_P();
									break;
								}
								case 7: {
									state = Blocks.field_196846_iL.func_176223_P();
									break;
								}
								case 8: {
									state = Blocks.field_196848_iM.func_176223_P();
									break;
								}
								case 9: {
									state = Blocks.field_196850_iN.func_176223_P();
									break;
								}
								case 10: {
									state = Blocks.field_196852_iO.func_176223_P();
									break;
								}
								case 11: {
									state = Blocks.field_196854_iP.func_176223_P();
									break;
								}
								case 12: {
									state = Blocks.field_196856_iQ.func_176223_P();
									break;
								}
							}
							// Six points give 5 segments of 8 blocks over three rotated passes,
							// plus the first point: 121 blocks.
							this.createShaped(1.0D, new double[][]
									{
											{0.0, 1.0}, {0.3455, 0.309}, {0.9511, 0.309}, {0.3795918367346939, -0.12653061224489795}, {0.6122448979591837, -0.8040816326530612}, {0, -0.35918367346938773}
									},
									false, state);
						}
					}
				// Runs on both sides after the explosion, whether or not a shape was spawned.
				this.func_70106_y();
			}
		}
	}
}

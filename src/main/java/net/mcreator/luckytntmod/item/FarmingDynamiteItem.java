/*
 * Defines a throwable farming dynamite: an item whose projectile, on hitting a block or a
 * non-creative entity, plants crops on farmland around the impact and fills enclosed surface spots
 * with water. Using the item starts an active hand; the first server-side using tick calls shoot
 * to spawn the projectile, takes one item from non-creative players and ends the use. The
 * projectile ignores its shooter until a short countdown runs out. explode then runs a
 * zero-strength explosion, reshapes the ground within radius 5 on the server only, and removes the
 * entity. initElements creates the item and adds it to the shared registries, the dynamite list
 * and the dispenser behaviours.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.FarmingDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class FarmingDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Filled in from the registry by name, and also assigned directly in initElements; the
	 * projectile's display stack reads it.
	 */
	@ObjectHolder("luckytntmod:farming_dynamite")
	public static Item block = null;
	/**
	 * Shared projectile type, tracked within 64 blocks and synced every tick with velocity updates
	 * so thrown dynamite moves smoothly on clients; its hitbox is 0.5 by 0.5.
	 */
	public static final EntityType arrow = (EntityType.Builder.<FarmingDynamiteItem.ArrowCustomEntity>func_220322_a(FarmingDynamiteItem.ArrowCustomEntity::new,
			EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.setCustomClientFactory(FarmingDynamiteItem.ArrowCustomEntity::new).func_220321_a(0.5F, 0.5F)
					.func_206830_a("farming_dynamite_projectile").setRegistryName("farming_dynamite_projectile"));

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged()
		{
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			this.setRegistryName("farming_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts the active hand; the actual throw happens in onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			// No use animation is shown while the item is held active.
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A very long use duration keeps onUsingTick firing until the throw calls
			// stopActiveHand.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new FarmingDynamiteItem.ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0f, 0.0f);
			
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5F);
			
			return ent;
		}
		
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity player, int count) {
			World world = player.field_70170_p;
			// Runs on the server only, so one projectile is spawned and clients get it through the
			// spawn packet.
			if (!world.field_72995_K && player instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) player ;
				entity.func_226277_ct_();
	            entity.func_226278_cu_();
	            entity.func_226281_cx_();
	            // Throws with power 1, giving a speed of 2 along the look direction, with zero
	            // damage and knockback.
	            ArrowCustomEntity entityarrow = FarmingDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
	            
	            // Recorded so the projectile can skip hitting the thrower during its first ticks.
	            entityarrow.shooter = player;

	            if (!((PlayerEntity) player).func_184812_l_()) {
	                itemstack.func_190918_g(1);
	            }
	            // Thrown dynamite can never be picked back up, so creative throws do not produce
	            // free items.
	            entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;

	            // Ending the use right away makes each right-click throw exactly once instead of
	            // once per tick.
	            entity.func_184597_cx();
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Ticks left before the shooter can be hit; tick lowers it by one each tick, so after two
		 * ticks the shooter counts as a target.
		 */
		public int timer = 2;

		/**
		 * Client-side factory used when the spawn packet arrives; it always uses the shared arrow
		 * type.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
				World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn packet is needed because this entity type is modded and has a custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult raytraceResultIn) {
			// the shooter itself is only hit once the short grace timer has run out
			if (raytraceResultIn.func_216348_a() == shooter) {
				if (timer <= 0) {
					// When the shooter is hit before the timer expires, nothing is done at all, so
					// the projectile passes through the thrower.
					super.func_213868_a(raytraceResultIn);
					Entity localEntity = raytraceResultIn.func_216348_a();
					
					// Creative players take the hit but do not set the dynamite off, and the
					// projectile is not removed by this method.
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity)localEntity).func_184812_l_()) {
							explode();
						}
					} else {
						explode();
					}
				}
			} else {
				super.func_213868_a(raytraceResultIn);
				Entity localEntity = raytraceResultIn.func_216348_a();

				if (localEntity instanceof PlayerEntity) {
					if (!((PlayerEntity) localEntity).func_184812_l_()) {
						explode();
					}
				} else {
					explode();
				}
			}
		}

		@Override
		public void func_230299_a_(BlockRayTraceResult result) {
			super.func_230299_a_(result);
			// Any real block hit triggers the farming effect.
			if (result.func_216346_c() != RayTraceResult.Type.MISS) {
				explode();
			}
		}

		public void explode() {
			// Strength 0 and Mode NONE mean no blocks are destroyed; the two calls below run the
			// explosion's effect phases without particles.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0,
					false, Explosion.Mode.NONE);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// World changes happen only on the server; the entity is still removed on both sides
			// afterwards.
			if (!field_70170_p.func_201670_d()) {
					// plant random crops on fresh farmland at the topmost solid surface
					for (int offX = -5; offX < 6; offX++) {
						for (int offZ = -5; offZ < 6; offZ++) {
							
							// Offsets -5..5 on each axis filtered to a disc: (3,4) gives distance
							// 5 and is kept, (4,4) gives about 5.66 and is skipped.
							double distance = Math.sqrt(offX * offX + offZ * offZ);
							
							
							if ((distance <= 5) && Math.random() < 0.5) {
								boolean foundBlock = false;
								// Scans each column from y 256 down; only the first surface found
								// (a solid-topped block with a non-solid-topped block above, both
								// with resistance below 100) is changed, because foundBlock blocks
								// later matches.
								for (int offY = 256; offY > 0; offY--) {
									BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ);
									BlockPos pos2 = new BlockPos(this.func_226277_ct_() + offX, offY + 1, this.func_226281_cx_() + offZ);
									if (((field_70170_p.func_180495_p(pos).func_177230_c()).func_149638_a() < 100) && ((field_70170_p.func_180495_p(pos2).func_177230_c()).func_149638_a() < 100)) {
										if ((Block.func_220064_c(field_70170_p, pos)) && !(Block.func_220064_c(field_70170_p, pos2))) {
											if (!foundBlock) {
												// Rounding random*5 yields 0 to 5, with 0 and 5 half
												// as likely as the others; for example 0.95*5 = 4.75
												// rounds to 5, the melon stem case.
												int random = (int) Math.round(Math.random() * 5);
												BlockState WTF = null;
												switch (random) {
													case 0: 
														// Crops get a random growth age; rounding random*7
														// gives 0 to 7, and beetroot uses 0 to 3 since its
														// age range is smaller.
														WTF = Blocks.field_150459_bM.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(Math.random() * 7));
														break;
													case 1: 
														WTF = Blocks.field_150469_bN.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(Math.random() * 7));
														break;
													case 2: 
														WTF = Blocks.field_150464_aj.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(Math.random() * 7));
														break;
													case 3: 
														WTF = Blocks.field_185773_cZ.func_176223_P().func_206870_a(BlockStateProperties.field_208168_U, (int) Math.round(Math.random() * 3));
														break;
													case 4: 
														WTF = Blocks.field_150393_bb.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(Math.random() * 7));
														break;
													case 5: 
														WTF = Blocks.field_150394_bc.func_176223_P().func_206870_a(BlockStateProperties.field_208170_W, (int) Math.round(Math.random() * 7));
														break;
												}
												if (WTF != null) {
													
													// The surface block becomes fully moist farmland and
													// the crop goes above it; flag 3 updates neighbours
													// and notifies clients.
													field_70170_p.func_180501_a(pos, Blocks.field_150458_ak.func_176223_P().func_206870_a(BlockStateProperties.field_208133_ah, 7), 3);
													field_70170_p.func_180501_a(pos2, WTF, 3);
													
												}
												foundBlock = true;
											}
										}
									}
								}
							}
						}
					}
					// place water on surface spots enclosed on all four sides
					for (int offX = -5; offX < 6; offX++) {
						for (int offZ = -5; offZ < 6; offZ++) {
							
							double distance = Math.sqrt(offX * offX + offZ * offZ);
							
							
							// Only about one column in five within the disc is tried for water,
							// and only its topmost qualifying block.
							if ((distance <= 5) && Math.random() < 0.2) {
								boolean foundBlock = false;
								for (int offY = 256; offY > 0; offY--) {
									BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ);
									if (((field_70170_p.func_180495_p(pos).func_177230_c()).func_149638_a() < 100)) {
										// Farmland counts as ground here as well, so a cell made
										// into farmland by the first pass can be flooded if its
										// four horizontal neighbours are solid-topped or farmland.
										if (((Block.func_220064_c(field_70170_p, pos)) || (field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150458_ak)) && !foundBlock) {
											if ((Block.func_220064_c(field_70170_p, pos.func_177978_c())) || (field_70170_p.func_180495_p(pos.func_177978_c()).func_177230_c() == Blocks.field_150458_ak)) {
												if ((Block.func_220064_c(field_70170_p, pos.func_177974_f())) || (field_70170_p.func_180495_p(pos.func_177974_f()).func_177230_c() == Blocks.field_150458_ak)) {
													if ((Block.func_220064_c(field_70170_p, pos.func_177968_d())) || (field_70170_p.func_180495_p(pos.func_177968_d()).func_177230_c() == Blocks.field_150458_ak)) {
														if ((Block.func_220064_c(field_70170_p, pos.func_177976_e())) || (field_70170_p.func_180495_p(pos.func_177976_e()).func_177230_c() == Blocks.field_150458_ak)) {
															field_70170_p.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
														}
													}
												}
											}
											// Set even when a neighbour check fails, so a column
											// whose top block is not enclosed gets no water at a
											// lower level.
											foundBlock = true;
										}
									}
								}
							}
						}
					}
					
				}
			// Removed after every detonation, whether or not any ground was changed.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			
			// Counts down the shooter grace period used in the entity-hit handler.
			timer--;
			
			this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}

	public static ArrowCustomEntity shoot(World world, Entity entity, Random r, float power, double damage, int knockback) {
		// Starts at the thrower's eye height and flies along its look vector at speed power times
		// 2, with no spread.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
	    // The projectile makes no flight sound and is never critical; the throw sound below is
	    // played once instead.
	    entityarrow.func_174810_b(true);
	    entityarrow.func_70243_d(false);

	    entityarrow.func_70239_b(damage);
	    entityarrow.func_70240_a(knockback);
	    world.func_217376_c(entityarrow);
		
	    double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        
        world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
        		SoundCategory.PLAYERS, 1.0F, (float) 0.5);

        return entityarrow;
    }

	public FarmingDynamiteItem(LuckytntmodModElements instance) {
		// Also registers the renderer's model handler on the mod event bus so the projectile can
		// be drawn.
		super(instance, 140);
		FMLJavaModLoadingContext.get().getModEventBus().register(new FarmingDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item must exist before it is added to the lists and dispenser map below, which all
		// hold this same instance.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		// Lets dispensers fire this dynamite through the shared dynamite dispense behaviour.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	
}

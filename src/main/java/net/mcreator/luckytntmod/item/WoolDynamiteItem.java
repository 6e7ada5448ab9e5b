/*
 * Implements a thrown wool dynamite: an item that fires a custom arrow-based projectile, and the
 * projectile, which recolours the blocks around where it lands. initElements must run first,
 * because it creates the item and stores it in the static `block` field. That field feeds the
 * registries, the dynamite list, the dispenser behaviour and the projectile's render stack. Using
 * the item calls shoot each use tick, which spawns the projectile and records the shooter. The
 * projectile counts its timer down every tick and calls explode when it hits an entity or its
 * on-ground flag is set. explode runs a zero-strength Explosion and then, on the server only,
 * rewrites blocks in a radius-10 sphere by material and map colour.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.WoolDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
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
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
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
public class WoolDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Stays null until initElements assigns the single ItemRanged instance; the render stack and
	 * the dispenser behaviour both read it.
	 */
	@ObjectHolder("luckytntmod:wool_dynamite")
	public static Item block = null;
	/**
	 * Built once when the class loads, under the name "wool_dynamite_projectile". The custom
	 * client factory points at the packet constructor, so clients create the same class from the
	 * spawn packet sent by func_213297_N.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f)).func_206830_a("wool_dynamite_projectile").setRegistryName("wool_dynamite_projectile");
	/**
	 * The renderer's model handler is registered on the mod event bus when this element is
	 * constructed, before initElements creates the item.
	 */
	public WoolDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 120);
		FMLJavaModLoadingContext.get().getModEventBus().register(new WoolDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The suppliers added below read the static field each time they are called, so they
		// return whatever `block` holds at that moment.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		// The dispense behaviour is built from the same item instance that was just registered and
		// listed.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
	/**
	 * Item side of the dynamite: it sits in the dynamites tab, and the actual throw happens in
	 * onUsingTick rather than in the use method.
	 */
	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("wool_dynamite");
		}

		/**
		 * Starts using the item in the given hand and always reports success with that hand's
		 * stack. This lets onUsingTick run on later ticks.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}
		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Makes a projectile aimed along dir with speed 2f and zero spread, and plays a sound at
		 * the floored block position: x = 3.7 gives block 3 and x = -0.2 gives -1. The entity is
		 * returned without being added to the world here.
		 */
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0f);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}

		/**
		 * Runs while the item is being used. Each call that passes the check fires one projectile
		 * through shoot, using power 1, damage 0 and knockback 0.
		 */
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// The field_72995_K test together with the ServerPlayerEntity check limits firing to
			// the server's player object. That also makes the PlayerEntity cast on the stack check
			// below valid.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
				// Recording the thrower lets func_213868_a treat hits on that entity differently
				// while the timer is still running.
				entityarrow.shooter = entityLiving;
				// Shrinks the stack by one unless func_184812_l_ is true for the player, the same
				// check the hit handler uses to spare creative-mode players.
				if (!(((PlayerEntity) entityLiving).func_184812_l_())) {
					itemstack.func_190918_g(1);
				}
				// Pickup is disallowed so that a landed projectile can never be collected back as
				// an item.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}

	// 为:OnlyIn区别服务端和客户端
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Set only by onUsingTick. Projectiles built by getDynamite keep null here, so every
		 * entity they hit goes through the general branch of func_213868_a.
		 */
		public Entity shooter;
		/**
		 * Decremented after super runs in func_70071_h_. Starting at 2, it reads 1 after the first
		 * tick and 0 after the second, so the shooter can only trigger a detonation from the third
		 * tick on.
		 */
		public int timer=2;// TNT倒计时

		/**
		 * Client-side constructor: the packet is ignored and the static `arrow` type is always
		 * used.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet,World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}
		/**
		 * Returns the Forge spawning packet so the client builds this entity through the custom
		 * client factory set on `arrow`.
		 */
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		/**
		 * Hitting the shooter while timer is still above 0 does nothing at all: neither super nor
		 * explode runs. Any other hit, or a shooter hit once timer reaches 0, takes the same path.
		 * The default hit handling runs first. Then explode is called for any entity result,
		 * except a player for whom func_184812_l_ is true.
		 */
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if (result.func_216348_a() == shooter){
				if(timer<=0){
					super.func_213868_a(result);
					// 检测击中类型
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = result;
						// 获取击中实体
						Entity localEntity = entityRay.func_216348_a();
						if (localEntity instanceof PlayerEntity) {
							// 不是创造模式玩家
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
								explode();
							}
						} else {
							// 不是玩家
							explode();
						}
					}
				}
			}else {
				super.func_213868_a(result);
				// 检测击中类型
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = result;
					// 获取击中实体
					Entity localEntity = entityRay.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						// 不是创造模式玩家
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
							explode();
						}
					} else {
						// 不是玩家
						explode();
					}
				}
			}
		}

		/**
		 * Detonation. The Explosion has strength 0, no fire and BREAK mode, and is passed to each
		 * block's handler below. The block rewrites happen only on the server; a client copy only
		 * runs the explosion effects and removes itself.
		 */
		public void explode() {
			Explosion explosion = new Explosion(field_70170_p,this,null,null,
					func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false,
					Explosion.Mode.BREAK);
			explosion.func_77278_a();// 爆炸效果初始化
			explosion.func_77279_a(false);// 不生成爆炸粒子
			// A client copy stops here: the blocks below are changed on the server only.
			if (field_70170_p.func_201670_d()) {
				func_70106_y();
				return;
			}
			// 遍历半径10以内的方块
			for (int offX = -10;offX < 11;offX++) {
				for (int offY = 10;offY > -11;offY--) {
					for (int offZ = -10;offZ < 11;offZ++) {
						// 勾股定律算实际长度
						double distance = Math.sqrt((double) (offX * offX + offY * offY + offZ * offZ));
						if (distance <= 10) {
							// First pass: a position whose material is one of the nine listed, and
							// whose block's func_149638_a value is below 100, is set to the
							// default state of Blocks.field_150350_a with flag 3. Every clause
							// reads the state again at the floored position.
							if ((field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()==Material.field_151585_k
								||field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()==Material.field_151582_l
								||field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()==Material.field_242934_h
								||field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()==Material.field_151597_y
								||field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()==Material.field_151581_o
								||field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()==Material.field_203243_f
								||field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()==Material.field_204868_h
								||field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()==Material.field_215713_z
								||field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a()
								== Material.field_215712_y)
								&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
								func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_177230_c().func_149638_a()<100) {
								field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX,
										func_226278_cu_() + offY,func_226281_cx_() + offZ),
										Blocks.field_150350_a.func_176223_P(),3);
							}
							// Second pass on the same position, reading the state again. A block
							// changed by the first pass is judged by its new state. The test
							// requires a material other than those eleven listed and a
							// func_149638_a value below 100.
							if (field_70170_p
									.func_180495_p(new BlockPos(func_226277_ct_() + offX,
											func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a()
									!= Material.field_151579_a
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!= Material.field_151585_k
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!= Material.field_151582_l
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!=Material.field_242934_h
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!=Material.field_151597_y
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!=Material.field_151581_o
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY,
									func_226281_cx_() + offZ)).func_185904_a()!= Material.field_151580_n
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!= Material.field_203243_f
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!=Material.field_204868_h
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!=Material.field_215713_z
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() + offY,func_226281_cx_() + offZ)).func_185904_a()
									!=Material.field_215712_y
									&&field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
									func_226278_cu_() +offY,func_226281_cx_()+offZ)).func_177230_c()
									.func_149638_a()<100) {
								// The block's own handler runs with the shared explosion object
								// before its position is overwritten below.
								Block blockAt = field_70170_p
										.func_180495_p(new BlockPos(func_226277_ct_() + offX,
												func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
								blockAt.func_180652_a(field_70170_p,
										new BlockPos(func_226277_ct_() + offX,
												func_226278_cu_() + offY,func_226281_cx_() + offZ),explosion);
								// 按方块的地图颜色替换为对应的方块
								if (field_70170_p
										.func_180495_p(new BlockPos(func_226277_ct_() + offX,
												func_226278_cu_() + offY,
												func_226281_cx_() + offZ)).func_185904_a().func_151565_r()
										!= null) {
									// Captured once before any write, so the checks below all
									// compare against the original colour and not the newly placed
									// block.
									MaterialColor color = field_70170_p
											.func_180495_p(new BlockPos(func_226277_ct_() + offX,
													func_226278_cu_() + offY,
													func_226281_cx_() + offZ))
											.func_185909_g(field_70170_p,
													new BlockPos(func_226277_ct_() + offX,
															func_226278_cu_() + offY,
															func_226281_cx_() + offZ));
									// The colour groups are independent ifs, but no MaterialColor
									// constant appears in more than one group, so at most one
									// replacement happens. A colour in no group leaves the block
									// as it is.
									if (color == MaterialColor.field_151660_b) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
									// Each remaining group maps several map colours to one target
									// block's default state, always written with flag 3 like the
									// passes above.
									if (color == MaterialColor.field_151666_j || color == MaterialColor.field_151677_p || color == MaterialColor.field_193561_M) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196556_aL.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151665_m || color == MaterialColor.field_151670_w || color == MaterialColor.field_193570_V) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196563_aS.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151659_e || color == MaterialColor.field_151668_h || color == MaterialColor.field_151667_k || color == MaterialColor.field_197656_x || color == MaterialColor.field_197655_T) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196564_aT.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151646_E) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196602_ba.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151661_c || color == MaterialColor.field_151672_u || color == MaterialColor.field_151653_I) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196561_aQ.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151669_i || color == MaterialColor.field_151651_C || color == MaterialColor.field_193566_R || color == MaterialColor.field_193574_Z) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196569_aY.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151658_d || color == MaterialColor.field_151673_t || color == MaterialColor.field_151647_F || color == MaterialColor.field_193565_Q) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196560_aP.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151676_q || color == MaterialColor.field_193562_N) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196557_aM.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151656_f || color == MaterialColor.field_151645_D || color == MaterialColor.field_151655_K || color == MaterialColor.field_193559_aa || color == MaterialColor.field_241539_ab_ || color == MaterialColor.field_241541_ad_) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196570_aZ.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151671_v || color == MaterialColor.field_193567_S) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196562_aR.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151675_r || color == MaterialColor.field_193563_O || color == MaterialColor.field_241540_ac_) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196558_aN.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151678_z || color == MaterialColor.field_193571_W || color == MaterialColor.field_241544_ag_) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196566_aV.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151657_g || color == MaterialColor.field_151674_s || color == MaterialColor.field_151648_G || color == MaterialColor.field_193564_P) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196559_aO.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151679_y || color == MaterialColor.field_241542_ae_ || color == MaterialColor.field_241543_af_ || color == MaterialColor.field_241545_ah_) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196565_aU.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151662_n || color == MaterialColor.field_151649_A || color == MaterialColor.field_151652_H || color == MaterialColor.field_193572_X) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196567_aW.func_176223_P(), 3);
									}
									if (color == MaterialColor.field_151664_l || color == MaterialColor.field_151663_o || color == MaterialColor.field_151650_B || color == MaterialColor.field_193568_T || color == MaterialColor.field_193573_Y || color == MaterialColor.field_193560_ab || color == MaterialColor.field_151654_J) {
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												Blocks.field_196568_aX.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
			}
			// Reached only on the server, after the whole sphere is processed. The client path
			// removes itself earlier.
			func_70106_y();// 最后删除自身
		}

		/**
		 * Per-tick update. super runs first, so hits found during this tick see the timer value
		 * from before the decrement.
		 */
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = this.field_70170_p;
			// 返回射击者实体
			func_234616_v_();
			Entity imediatesourceentity = this;
			// 箭矢在地面时爆炸
			if (this.field_70254_i) {
				explode();
				// 删除自身
				func_70106_y();
			}
			// A redstone particle with values (20, 20, 20, 1) and zero velocity is added at the
			// current position on every tick, including the tick of detonation.
			world.func_195594_a(new RedstoneParticleData(20, 20, 20, 1), func_226277_ct_(),
					func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
		}
	}
	/**
	 * Spawns a projectile at the entity's x and z, at y raised by func_70047_e, aimed along
	 * func_70040_Z. Speed is power * 2, so power 1 gives 2, matching getDynamite, with zero
	 * spread. The damage and knockback arguments are applied before the entity is added to the
	 * world. It then plays the "entity.snowball.throw" sound from the registry at the entity's
	 * feet with values 1 and 0.5, and returns the spawned projectile so the caller can set
	 * shooter.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(),
				entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a,
				entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}

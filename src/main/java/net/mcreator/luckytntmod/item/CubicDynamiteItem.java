/*
 * Defines a thrown cubic dynamite: an item that fires a projectile entity, and that entity, which
 * blows up on impact. initElements assigns the item, registers it and its entity type, adds it to
 * TNTLists.DYNAMITES and installs a dispenser behaviour for it. On the server, onUsingTick calls
 * shoot, which builds, aims and spawns an ArrowCustomEntity. The entity ticks down a short grace
 * timer, explodes when it hits an entity or when the flag checked in its tick is set, and explode
 * then clears a 3x3x3 cube before removing the entity.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.CubicDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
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
public class CubicDynamiteItem extends LuckytntmodModElements.ModElement {

	/**
	 * Starts null and is assigned in initElements; the lambdas registered there read this field,
	 * so they see the instance created in that method.
	 */
	@ObjectHolder("luckytntmod:cubic_dynamite")
	public static  Item block = null;
	/**
	 * Entity type shared by every constructor below: tracking range 64, update interval 1,
	 * velocity updates on, and a client factory that uses the packet constructor; 0.5f, 0.5f are
	 * passed as the builder's two size arguments.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("cubic_dynamite_projectile")
					.setRegistryName("cubic_dynamite_projectile");
	public CubicDynamiteItem(LuckytntmodModElements instance) {
		// 84 is handed to the base mod element as its second constructor argument.
		super(instance, 84);
		// Registers the renderer's model handler on the mod event bus as soon as this element is
		// constructed.
		FMLJavaModLoadingContext.get().getModEventBus().register(new CubicDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The order matters: block must be set before it is added to TNTLists.DYNAMITES and passed
		// to the dispenser call, or both would get null.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("cubic_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts a use on this hand and returns SUCCESS with the stack held in it; the throw
			// itself happens in onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// With 72000 ticks the use lasts far longer than the single throw that onUsingTick
			// makes.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world,double x,double y,double z, Vector3d dir)
		{
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow,x,y,z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0f, 0.f);
			world.func_184133_a(null,new BlockPos(x,y,z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;

			// Only the server copy throws, so the projectile is spawned once and not also on the
			// client.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();

				{
					// With power 1.0F, shoot sets speed 1.0 * 2 = 2; damage 0.0 and knockback 0
					// are passed through.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.0F, 0.0, 0);
					// The hit handler compares against this field to give the thrower a grace
					// period.
					entityarrow.shooter=entityLiving;
					// The stack loses one item only when the player check returns false.
					if (!((PlayerEntity) entityLiving).func_184812_l_()) {
						itemstack.func_190918_g(1);
					
					}
					// Set after spawning, so the landed dynamite can never be picked back up as an
					// item.
					entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
					entity.func_184597_cx();
				}
			}
		}
	}


	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {public Entity shooter;
	/**
	 * Counts down once per tick; while it is above 0, hits on the shooter are ignored.
	 */
	public int timer=2;
	/**
	 * Client-side constructor used by the custom client factory; it always uses arrow and ignores
	 * the packet's contents.
	 */
	public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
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

	@Override
	public IPacket<?> func_213297_N() {
		// Uses Forge's spawning packet so the client builds the entity through the custom factory
		// above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack func_184543_l() {
		return new ItemStack(block);
	}

	protected ItemStack func_184550_j() {
		return null;
	}
	/**
	 * Trace with timer 2: if a shooter hit is handled during the tick before timer-- runs, tick 1
	 * sees 2 and tick 2 sees 1, so both return early; from tick 3 the shooter is handled like any
	 * other target. After the base hit handling, a non-player target always triggers explode, and
	 * a player target triggers it only when the player check returns false.
	 */
	@Override
	public void func_213868_a(EntityRayTraceResult result) {
		// the shooter itself can only be hit once the short grace timer has run out
		if (result.func_216348_a()==shooter){
			if (timer>0)return;
			super.func_213868_a(result);
			RayTraceResult.Type type = result.func_216346_c();
			if (type == RayTraceResult.Type.ENTITY) {
				EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
				Entity localEntity = entityRay.func_216348_a();
				if (localEntity instanceof PlayerEntity) {
					
					if (!((PlayerEntity) localEntity).func_184812_l_()) {
						explode();
					}
				} else {
					explode();
				}
			}
		}else {
		super.func_213868_a(result);
		RayTraceResult.Type type = result.func_216346_c();
		if (type == RayTraceResult.Type.ENTITY) {
			EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
			Entity localEntity = entityRay.func_216348_a();
			if (localEntity instanceof PlayerEntity) {
				
				if (!((PlayerEntity) localEntity).func_184812_l_()) {
					explode();
				}
			} else {
				explode();
			}
		}
	}}

	public void explode() {
		// Strength 0F means this explosion is built mainly as the context object passed to each
		// block's handler below; both explosion steps are run on it before any block is touched.
		Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0F, false,
				Explosion.Mode.BREAK);
		explosion.func_77278_a();
		explosion.func_77279_a(false);
		// A client copy stops here: the blocks below are changed on the server only.
		if (field_70170_p.func_201670_d()) {
			func_70106_y();
			return;
		}
		// clear the 3x3x3 cube around the impact unless it landed in a fluid
		if  (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)){
			// Offsets -1..1 on three axes visit 3 * 3 * 3 = 27 positions centred on the entity.
			for (int offX = -1; offX < 2; offX++)
				for (int offY = -1; offY < 2; offY++)
					for (int offZ = -1; offZ < 2; offZ++) {
						{
							// Only blocks whose func_149638_a value is below 100f are removed;
							// harder ones are left in place.
							if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ))
									.func_177230_c().func_149638_a() < 100f) {
								Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
								// The block's handler is called with the explosion before it is
								// replaced, while the old block is still there.
								blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), explosion);
								field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
										Blocks.field_150350_a.func_176223_P(), 3);
							}
						}
					}
		}
		// Both the client and server paths end with the entity removed.
		func_70106_y();
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Decremented after super's tick, so any hit handled inside super still sees the previous
		// value.
		timer--;
		double x = func_226277_ct_();
		double y = func_226278_cu_();
		double z = func_226281_cx_();

		World world = field_70170_p;
		Entity entity = func_234616_v_();
		Entity imediatesourceentity = this;
		
		{
			// When this flag is set, the dynamite detonates; explode already removes it, so the
			// second call follows.
			if (field_70254_i) {
				explode();
				func_70106_y();
			}
			// Leaves a particle trail at the current position on every tick.
			world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);

		}
	}
	}
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Spawns at the thrower's x and z, with y raised by the thrower's func_70047_e value, and
		// aims along the thrower's func_70040_Z vector at speed power * 2 with 0 inaccuracy.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(),
				entity.func_226281_cx_(),world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		// The throw sound is looked up by id and played at the thrower's feet, not at the
		// projectile.
		world.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}

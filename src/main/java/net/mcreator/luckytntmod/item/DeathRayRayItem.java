/*
 * Defines a death-ray beam: an item whose use fires a fast projectile that damages everything near
 * it on every tick and carves out a ball of blocks where it lands. initElements registers a fresh
 * ItemRanged and the entity type; onUsingTick on the server calls shoot, which spawns the
 * ArrowCustomEntity. Each tick the entity damages entities in a 10-block box around it and, once
 * the flag checked in its tick is set, explodes and is removed. explode clears every block within
 * a radius of 5, and uranium ore there may first drop an antimatter item.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.block.UraniumOreBlock;
import net.mcreator.luckytntmod.entity.renderer.DeathRayRayRenderer;
import net.mcreator.luckytntmod.itemgroup.OtherBlocksItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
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
public class DeathRayRayItem extends LuckytntmodModElements.ModElement 
{
	/**
	 * Final and null in source; the ObjectHolder annotation is what fills it with the registered
	 * item.
	 */
	@ObjectHolder("luckytntmod:death_ray_ray")
	public static final Item block = null;
	/**
	 * Same builder settings as the cubic dynamite projectile, under its own id.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("death_ray_ray_projectile")
					.setRegistryName("death_ray_ray_projectile");
	public DeathRayRayItem(LuckytntmodModElements instance) 
	{
		// 68 is handed to the base mod element as its second constructor argument.
		super(instance, 68);
		FMLJavaModLoadingContext.get().getModEventBus().register(new DeathRayRayRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() 
	{
		// The supplier creates a new ItemRanged each time it is called, and block is not set here;
		// nothing is added to a dynamite list or a dispenser.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}

	public static class ItemRanged extends Item 
	{
		public ItemRanged() 
		{
			super(new Item.Properties().func_200916_a(OtherBlocksItemGroup.tab).func_200917_a(64));
			setRegistryName("death_ray_ray");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) 
		{
			// Starts a use on this hand and returns SUCCESS with the stack held in it; the beam is
			// fired from onUsingTick.
			entity.func_184598_c(hand);
			
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) 
		{
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) 
		{
			return 72000;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) 
		{
			World world = entityLiving.field_70170_p;

			// Firing happens on the server copy only, so one beam is spawned per tick handled
			// here.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) 
			{
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();

				{
					// Power 3.0F gives speed 3.0 * 2 = 6, three times the cubic dynamite throw.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 3.0F, 0.0, 0);
					entityarrow.shooter=entityLiving;
					if (!((PlayerEntity) entityLiving).func_184812_l_()) {
						itemstack.func_190918_g(1);
					
					}
					// Set after spawning, so the projectile can never be picked up.
					entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
					entity.func_184597_cx();
				}
			}
		}
	}


	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem 
	{
		public Entity shooter;
		/**
		 * Counts down once per tick; while it is above 0, hits on the shooter are ignored.
		 */
		public int timer=2;
	public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) 
	{
		// Client-side constructor for the custom factory; it always uses arrow.
		super(arrow, world);
	}
	public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) 
	{
		super(type, world);
	}
	public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) 
	{
		super(type, x, y, z, world);
	}

	public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) 
	{
		super(type, entity, world);
	}

	@Override
	public IPacket<?> func_213297_N() 
	{
		// Forge spawning packet, so the client copy is created through the custom factory.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack func_184543_l() 
	{
		// The stack drawn for this entity is made from Blocks.field_150350_a rather than from the
		// item.
		return new ItemStack(Blocks.field_150350_a);
	}

	protected ItemStack func_184550_j() 
	{
		return null;
	}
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

	public void explode() 
	{
		// The explosion runs on both sides, but only the server changes blocks; unlike the cubic
		// dynamite, this method does not remove the entity.
		Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0F, false,
				Explosion.Mode.BREAK);
		explosion.func_77278_a();
		explosion.func_77279_a(false);
		if (!field_70170_p.func_201670_d()) 
		{
			// clear a sphere of radius 5; uranium ore may drop antimatter
			for (int offX = -5; offX < 6; offX++)
				for (int offY = -5; offY < 6; offY++)
					for (int offZ = -5; offZ < 6; offZ++) 
					{
						// Offsets -5..5 span 11 values per axis, and the strict < 5 excludes the
						// surface: (3,4,0) gives exactly 5 and is kept, while (3,3,0) gives about
						// 4.24 and is cleared.
						double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
						if (distance < 5)
						{							
							// Uranium ore is checked before the general clearing, because that
							// clearing would erase it first.
							if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ))
									.func_177230_c() == UraniumOreBlock.block)
							{
								// Math.random() < 0.2 gives a 1 in 5 chance of one antimatter item
								// per ore block.
								if (Math.random() < 0.2f) 
								{
									ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ,
										new ItemStack(AntimatterItem.block, 1));
									// Both item settings are applied before the item is spawned at
									// the ore's position.
									item.func_174867_a(0);
									item.func_184224_h(true);
									field_70170_p.func_217376_c(item);
								}
								// The ore is replaced at once, so the block read at 489 is already
								// the replacement, not the ore.
								field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
										Blocks.field_150350_a.func_176223_P(), 3);
							}
							Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
							// Every position in the sphere, ore or not, has its block's handler
							// called with a new zero-strength explosion and is then replaced.
							blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), (new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0F, false,
											Explosion.Mode.BREAK)));
							field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
									Blocks.field_150350_a.func_176223_P(), 3);
						}
					}
		}
	}

	@Override
	public void func_70071_h_() 
	{
		super.func_70071_h_();
		// Decremented after super's tick, matching the grace check in the hit handler.
		timer--;
		double x = func_226277_ct_();
		double y = func_226278_cu_();
		double z = func_226281_cx_();

		World world = field_70170_p;
		Entity entity = func_234616_v_();
		Entity imediatesourceentity = this;
		
		{
			// Dust particle with colour 0.5, 0.25, 0.0 and scale 1 marks the beam's path on every
			// tick.
			world.func_195594_a(new RedstoneParticleData(0.5f, 0.25f, 0.00f, 1), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
			// The box extends 5 blocks on each side, giving 10 x 10 x 10 around the current
			// position, and the query takes shooter as the entity to leave out.
			List<Entity> _entfound = world.func_72839_b(shooter,new AxisAlignedBB(func_226277_ct_() - 5d, func_226278_cu_() - 5d, func_226281_cx_() - 5d, func_226277_ct_() + 5d, func_226278_cu_() + 5d, func_226281_cx_() + 5d));
			for (int i = 0; i < _entfound.size(); i++) {
			    Entity localEntity = _entfound.get(i);
			    // Each found entity takes 100 damage from a source built from a fresh explosion,
			    // on every tick the beam exists.
			    localEntity.func_70097_a(DamageSource.func_94539_a(new Explosion(world, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0F, false,
							Explosion.Mode.BREAK)), 100f);
			}
			// Explodes and then removes itself, since explode here leaves the entity in place.
			if (field_70254_i) 
			{
				explode();
				func_70106_y();
			}
		}
	}
	}

	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) 
	{
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(),
				entity.func_226281_cx_(),world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		// Plays the entity.generic.explode sound at the shooter's position, not at the beam.
		world.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.generic.explode")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}

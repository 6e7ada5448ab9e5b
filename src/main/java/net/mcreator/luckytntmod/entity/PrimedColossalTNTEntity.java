/*
 * Registers a primed-TNT entity type built with a 20.0f, 20.0f pair and defines its CustomEntity.
 * CustomEntity moves each time func_70071_h_ runs and counts a 300 fuse down; at zero it hits and
 * knocks back every other entity in a box around it, clears a noise-shaped hollow, then calls
 * func_70106_y. The outer element adds the type to the element list and registers its spawn
 * placement. The GameRules value field_223603_f is forced off for the blast, and the shared
 * tilesDropping flag decides whether it is turned back on.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedColossalTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedColossalTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Every CustomEntity constructor goes through this(entity, ...), so instances from the packet
	 * and direct constructors all get this one type.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(20.0f, 20.0f)).func_206830_a("primed_colossal_tnt")
					.setRegistryName("primed_colossal_tnt");
	public PrimedColossalTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		// The renderer handler goes on the mod bus and this element on the Forge bus.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedColossalTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// The supplier reads entity only when the list is consumed.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * Fuse count, lowered by one per func_70071_h_ call; only an exact 0 sets off the blast,
		 * so a negative value from func_184534_a never does.
		 */
		public int field_70516_a = 300;
		/**
		 * Damage falls off as round(2000 / (distance + 1)); for an entity 9.9 blocks away,
		 * distance becomes 10.0 and deal is round(2000 / 11) = 182.
		 */
		public float baseDamage = 2000;
		/**
		 * Starts true and is set false only when the drop rule was already off before the blast.
		 */
		public boolean tilesDropping = true;
		@Nullable
		public LivingEntity igniter;

		/**
		 * The packet contents are not read.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			// d0 is a random angle in [0, 2π); it gives a horizontal push of 0.02 in that
			// direction plus 0.2 upward.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// The y component drops by 0.04 unless func_189652_ae is true. The vector is applied,
			// scaled by 0.98, and when field_70122_E is set the horizontal part is scaled by 0.7
			// and y is flipped at half strength.
			if (!this.func_189652_ae()) {
				Vector3d vector3d = this.func_213322_ci();
				this.func_213317_d(vector3d.func_72441_c(0D, -0.04D, 0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			if (this.field_70516_a > 0) {
				this.field_70516_a--;
				this.func_70030_z();
				// The particle rises 19.5 above the base, near the top of the 20-high box.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 19.5,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}

			if (this.field_70516_a == 0) {
				// Size 0 with no fire. The object serves as the damage source and is handed to
				// each cleared block below.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), func_226278_cu_(),
						func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Block drops are switched off during the blast and restored afterwards if they were on
				if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					tilesDropping = false;
				}
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());

				{
					// The box spans ±160 on x and z and ±120 on y, and excludes this entity
					// itself.
					List<Entity> _entfound = field_70170_p.func_72839_b(this,new AxisAlignedBB(func_226277_ct_() - 160, func_226278_cu_() - 120, func_226281_cx_() - 160, func_226277_ct_() + 160, func_226278_cu_() + 120, func_226281_cx_() + 160));
					for (int l = 0; l<_entfound.size(); l++)
					{
						Entity _entity = _entfound.get(l);
						double xDifference = _entity.func_226277_ct_() - this.func_226277_ct_();
						double yDifference = _entity.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1);
						double zDifference = _entity.func_226281_cx_() - this.func_226281_cx_();
						// The +1 added to both y terms cancels, and this length includes y, so
						// after the 0.1 it equals distance below.
						double xzDiff = Math.sqrt((Math.pow(xDifference,2)) + (Math.pow(yDifference,2)) + (Math.pow(zDifference,2)));
						xzDiff = xzDiff + 0.1f;
						double distance = Math.sqrt(Math.abs(((func_226277_ct_() - _entity.func_226277_ct_()) * (func_226277_ct_() - _entity.func_226277_ct_()))+((func_226278_cu_() - _entity.func_226278_cu_()) * (func_226278_cu_() - _entity.func_226278_cu_()))+((func_226281_cx_() - _entity.func_226281_cx_()) * (func_226281_cx_() - _entity.func_226281_cx_()))));
						distance = distance+0.1f;
						double deal = Math.round(baseDamage/(distance+1));
						// Each non-air block between the blast and the entity weakens damage and knockback
						double d = 1;
						// Samples whole steps along the line toward the entity, and each non-air
						// sample adds 2 to d. Example: 5.2 away with two solid samples gives d =
						// 5, deal = round(2000 / 6.2) = 323, damage 64.6.
						for(int i = 1; i < xzDiff; i++) {
							if(field_70170_p
									.func_180495_p(new BlockPos((func_226277_ct_() + ((xDifference * i) / xzDiff)), (func_226278_cu_() + ((yDifference * i) / xzDiff)), (func_226281_cx_() + ((zDifference * i) / xzDiff))))
									.func_185904_a() != Material.field_151579_a)
								d = d + 2;
						}
						_entity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(deal / d));
						if (_entity instanceof PlayerEntity) {
							// Parsed as (!A && !B) || !C, so a player is left unpushed only when
							// func_184812_l_ or func_175149_v holds and field_75100_b is true.
							if (!((PlayerEntity) _entity).func_184812_l_() && !((PlayerEntity) _entity).func_175149_v()
									|| !((PlayerEntity) _entity).field_71075_bZ.field_75100_b)
								_entity.func_213317_d(new Vector3d(xDifference/distance * 3/d,yDifference/distance * 3/d,zDifference/distance * 3/d));
						} else {
							_entity.func_213317_d(new Vector3d(xDifference/distance * 3/d,yDifference/distance * 3/d,zDifference/distance * 3/d));
						}
					}
				}
				if (!this.field_70170_p.func_201670_d()) {
					// 321 × 241 × 321 positions, about 24.8 million block reads per blast.
					for(int x = -160; x < 161; x++) {
						for(int y = -120; y < 121; y++) {
							for(int z = -160; z < 161; z++) {
								double distance = 0-Math.sqrt(0.00675f * x * 0.00675f * x + 0.00675f * z * 0.00675f * z);
								// With k = 0.00675 and r = √(x²+z²), noise = 55·(cos k(x−z) + cos
								// k(x+z) − k·r). At the centre this is 110; at x = 100, z = 0 it
								// is about 48.8, before up to 1.5 is subtracted at random.
								double noise = 55 * (Math.cos(0.00675f * (x-z)) + Math.cos(0.00675f * (x+z)) + distance);
								noise = noise - Math.random() * 1.5f;
								// A column is cleared where |y| ≤ the rounded noise, so about 109
								// each way at the centre, and nothing where noise ≤ 0.
								if(Math.abs(y) <= Math.round(Math.abs(noise)) && noise > 0) {
									// The whole hollow is shifted 3 down, and only blocks with a
									// func_149638_a value under 200 are touched.
									if(this.field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + x, func_226278_cu_() + y - 3, func_226281_cx_() + z)).func_177230_c().func_149638_a() < 200.0f)
									{
										Block block = (this.field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y - 3), (this.func_226281_cx_() + z)))).func_177230_c();
										// The block callback gets the explosion before the block
										// is replaced with flag 3.
										block.func_180652_a(this.field_70170_p, new BlockPos(func_226277_ct_() + x, func_226278_cu_() + y - 3, func_226281_cx_() + z), explosion);
										this.field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + x, func_226278_cu_() + y - 3, func_226281_cx_() + z), Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
				// Runs after all block changes, so none of them dropped items under the rule.
				if(tilesDropping == true) {
					field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
				}
				this.func_70106_y();
			}
		}

	}
}

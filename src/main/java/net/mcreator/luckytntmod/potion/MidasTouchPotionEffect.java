/*
 * Registers a neutral potion effect named midas_touch that turns qualifying blocks into the
 * default state of Blocks.field_150340_R. Forge calls registerEffect during effect registration,
 * and the ObjectHolder field then points at the registered instance. Each call of func_76394_a,
 * when world.func_201670_d() is false, converts the block under the entity and the first block hit
 * along a 5-block look ray.
 */
package net.mcreator.luckytntmod.potion;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MidasTouchPotionEffect {
	@ObjectHolder("luckytntmod:midas_touch")
	public static final Effect potion = null;
	@SubscribeEvent
	public static void registerEffect(RegistryEvent.Register<Effect> event) {
		event.getRegistry().register(new EffectCustom());
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.NEUTRAL, -256);
			setRegistryName("midas_touch");
		}

		public String func_76393_a() {
			return "effect.midas_touch";
		}

		public boolean func_188408_i() {
			return false;
		}

		public boolean func_76403_b() {
			return false;
		}

		public boolean shouldRenderInvText(EffectInstance effect) {
			return true;
		}

		public boolean shouldRender(EffectInstance effect) {
			return true;
		}

		public boolean shouldRenderHUD(EffectInstance effect) {
			return true;
		}

		@Override
		public void func_76394_a(LivingEntity entity, int amplifier) {
			World world=entity.field_70170_p;
			// Targets the block one below the entity's feet, with coordinates floored by BlockPos;
			// an entity at y 64.0 tests y 63.
			BlockPos pos=new BlockPos(entity.func_226277_ct_(),entity.func_226278_cu_()-1,entity.func_226281_cx_());
			if(!world.func_201670_d()) {
				// A block qualifies only if func_149638_a() is below 100 and its material is not
				// Material.field_151579_a. One returning 6 is replaced, and one returning 1200 is
				// left alone.
				if(world.func_180495_p(pos).func_177230_c().func_149638_a()<100
					&&world.func_180495_p(pos).func_185904_a()!=Material.field_151579_a)
					world.func_175656_a(pos,Blocks.field_150340_R.func_176223_P());
				// The ray starts at the entity's y plus func_70047_e() and ends 5 units along
				// func_70040_Z(). An entity at (0,64,0) with 1.62 looking along +z ends at
				// (0,65.62,5), and fluids are passed through.
				RayTraceResult result=world.func_217299_a(new RayTraceContext(
					new Vector3d(entity.func_226277_ct_(),entity.func_226278_cu_()+entity.func_70047_e(),entity.func_226281_cx_()),
					new Vector3d(entity.func_226277_ct_()+entity.func_70040_Z().func_82615_a()*5,
							entity.func_226278_cu_()+entity.func_70047_e()+entity.func_70040_Z().func_82617_b()*5,
							entity.func_226281_cx_()+entity.func_70040_Z().func_82616_c()*5),
					RayTraceContext.BlockMode.COLLIDER,RayTraceContext.FluidMode.NONE,entity));
				if(result.func_216346_c()==RayTraceResult.Type.BLOCK) {
					BlockState state=world.func_180495_p(((BlockRayTraceResult)result).func_216350_a());
					if(state.func_177230_c().func_149638_a()<100
						&&state.func_185904_a()!=Material.field_151579_a)
						world.func_175656_a(((BlockRayTraceResult)result).func_216350_a(),Blocks.field_150340_R.func_176223_P());
				}
			}
		}

		public boolean func_76397_a(int duration, int amplifier) {
			return true;
		}
	}
}

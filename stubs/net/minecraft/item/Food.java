// Part of the Minecraft/Forge stand-in: food values of an edible item.
package net.minecraft.item;

/**
 * Unlike vanilla Food, this stub has no getters, effects, meat or fast-eating flag.
 */
public class Food {
	private final int hunger;
	private final float saturation;
	private final boolean alwaysEdible;

	private Food(int hunger, float saturation, boolean alwaysEdible) {
		this.hunger = hunger;
		this.saturation = saturation;
		this.alwaysEdible = alwaysEdible;
	}

	public static class Builder {
		private int hunger;
		private float saturation;
		private boolean alwaysEdible;

		public Builder func_221456_a(int hunger) { // hunger
			this.hunger = hunger;
			return this;
		}

		public Builder func_221454_a(float saturation) { // saturation
			this.saturation = saturation;
			return this;
		}

		public Builder func_221455_b() { // setAlwaysEdible
			this.alwaysEdible = true;
			return this;
		}

		public Food func_221453_d() { // build
			return new Food(hunger, saturation, alwaysEdible);
		}
	}
}

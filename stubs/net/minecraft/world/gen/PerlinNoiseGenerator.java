// Part of the Minecraft/Forge stand-in: seeded octave gradient noise over the x/z plane.
package net.minecraft.world.gen;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.util.SharedSeedRandom;

/**
 * Builds classic gradient-noise octaves with its own use of the random source, while Minecraft's
 * generator draws from the seed in its own order, so the same seed gives different values from the
 * game.
 */
public class PerlinNoiseGenerator {
    private final Octave[] octaves;
    private final double[] frequency;
    private final double[] amplitude;

    // Octave k samples at frequency 2^k; lower octaves weigh more; weights sum to 1.
    public PerlinNoiseGenerator(SharedSeedRandom rand, IntStream octaveStream) {
        List<Integer> list = octaveStream.boxed().sorted().collect(Collectors.toList());
        if (list.isEmpty()) throw new IllegalArgumentException("Need some octaves!");
        int n = list.size();
        octaves = new Octave[n];
        frequency = new double[n];
        amplitude = new double[n];
        double total = 0;
        for (int i = 0; i < n; i++) {
            int k = list.get(i);
            octaves[i] = new Octave(rand);
            frequency[i] = Math.pow(2.0, k);
            amplitude[i] = Math.pow(2.0, -k);
            total += amplitude[i];
        }
        for (int i = 0; i < n; i++) amplitude[i] /= total;
    }

    // noiseAt: value roughly in [-1, 1]; useOffsets shifts each octave by its own random offset.
    public double func_215464_a(double x, double z, boolean useOffsets) {
        double sum = 0;
        for (int i = 0; i < octaves.length; i++) {
            Octave o = octaves[i];
            double px = x * frequency[i] + (useOffsets ? o.offX : 0);
            double pz = z * frequency[i] + (useOffsets ? o.offZ : 0);
            sum += amplitude[i] * o.noise(px, pz);
        }
        return sum;
    }

    private static final class Octave {
        private static final double[][] GRAD = {{1, 0}, {-1, 0}, {0, 1}, {0, -1},
                {0.7071067811865476, 0.7071067811865476}, {-0.7071067811865476, 0.7071067811865476},
                {0.7071067811865476, -0.7071067811865476}, {-0.7071067811865476, -0.7071067811865476}};
        private final int[] perm = new int[512];
        final double offX;
        final double offZ;

        Octave(Random rand) {
            offX = rand.nextDouble() * 256.0;
            offZ = rand.nextDouble() * 256.0;
            int[] p = new int[256];
            for (int i = 0; i < 256; i++) p[i] = i;
            for (int i = 255; i > 0; i--) {
                int j = rand.nextInt(i + 1);
                int t = p[i]; p[i] = p[j]; p[j] = t;
            }
            for (int i = 0; i < 512; i++) perm[i] = p[i & 255];
        }

        private static double fade(double t) {
            return t * t * t * (t * (t * 6 - 15) + 10);
        }

        private double dot(int hash, double x, double z) {
            double[] g = GRAD[hash & 7];
            return g[0] * x + g[1] * z;
        }

        // Classic gradient noise on a unit lattice, scaled to about [-1, 1].
        double noise(double x, double z) {
            int xi = (int) Math.floor(x);
            int zi = (int) Math.floor(z);
            double xf = x - xi;
            double zf = z - zi;
            int X = xi & 255;
            int Z = zi & 255;
            int aa = perm[perm[X] + Z];
            int ab = perm[perm[X] + Z + 1];
            int ba = perm[perm[X + 1] + Z];
            int bb = perm[perm[X + 1] + Z + 1];
            double u = fade(xf);
            double v = fade(zf);
            double x1 = lerp(u, dot(aa, xf, zf), dot(ba, xf - 1, zf));
            double x2 = lerp(u, dot(ab, xf, zf - 1), dot(bb, xf - 1, zf - 1));
            return lerp(v, x1, x2) * 1.4142135623730951;
        }

        private static double lerp(double t, double a, double b) {
            return a + t * (b - a);
        }
    }
}

/*
 * Draws positive numbers from the shared provider; lessThan narrows the draw to a
 * BetweenIntegersGenerator that starts at 1.
 */
package sugar.generator;

public class PositiveIntegersGenerator {
    protected PositiveIntegersGenerator() {
    }

    public BetweenIntegersGenerator lessThan(int max) {
        // Yields 1 to max - 1, since the ceiling is excluded.
        return Random.between(1, max);
    }

    public int nextInt() {
        // nextInt(MAX_VALUE - 1) lies in [0, MAX_VALUE - 2], so adding 1 gives 1 to MAX_VALUE - 1
        // without overflow.
        return Math.abs(Random.provider.nextInt(Integer.MAX_VALUE - 1)) + 1;
    }

    public long nextLong() {
        return Math.abs(Random.provider.nextLong());
    }

    public double nextDouble() {
        return Math.abs(Random.provider.nextDouble());
    }
}

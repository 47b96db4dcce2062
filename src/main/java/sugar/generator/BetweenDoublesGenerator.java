/*
 * Draws doubles spread evenly over a fixed span, with the bounds stored after an assertion on
 * their order; BetweenIntegersGenerator.nextDouble uses the same static helper.
 */
package sugar.generator;

import sugar.Assert;

public class BetweenDoublesGenerator {
    private final double floor;
    private final double ceiling;

    protected BetweenDoublesGenerator(double floor, double ceiling) {
        Assert.assertLessThanOrEqualTo(ceiling, floor, "floor must be <= ceiling");
        this.floor = floor;
        this.ceiling = ceiling;
    }

    public double nextDouble() {
        return nextDoubleBetween(floor, ceiling);
    }

    static double nextDoubleBetween(double floor, double ceiling) {
        // Scales the provider's draw u onto the span: floor 2, ceiling 4 and u 0.25 give 2 + 0.25
        // * 2 = 2.5; with the default provider u lies in [0, 1), so ceiling itself is not
        // returned.
        return floor + (Random.provider.nextDouble() * (ceiling - floor));
    }
}

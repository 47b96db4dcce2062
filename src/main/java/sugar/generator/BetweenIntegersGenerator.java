/*
 * Draws ints from floor up to but not including ceiling, skipping any values added through the
 * chainable except methods. nextLong widens nextInt's result, so the exclusions apply to it too;
 * nextDouble uses the same bounds but ignores the exclusion list.
 */
package sugar.generator;

import java.util.ArrayList;
import java.util.List;

import jedi.assertion.Assert;

public class BetweenIntegersGenerator {
    private final int ceiling;
    private final int floor;
    private final List<Integer> except = new ArrayList<Integer>();

    protected BetweenIntegersGenerator(int floor, int ceiling) {
        Assert.assertLessThanOrEqualTo(ceiling, floor, "floor must be <= ceiling");
        this.ceiling = ceiling;
        this.floor = floor;
    }

    public BetweenIntegersGenerator except(int i) {
        except.add(i);
        return this;
    }

    public BetweenIntegersGenerator except(String s) {
        return except(Integer.parseInt(s));
    }

    public int nextInt() {
        int nextIntegerBetween = nextIntegerBetween(floor, ceiling);
        // Keeps drawing while the value is in the exclusion list; the loop ends only once a value
        // in range that is not excluded comes up.
        while (except.contains(nextIntegerBetween)) {
            nextIntegerBetween = nextIntegerBetween(floor, ceiling);
        }
        return nextIntegerBetween;
    }

    public double nextDouble() {
        return BetweenDoublesGenerator.nextDoubleBetween(floor, ceiling);
    }

    public long nextLong() {
        return nextInt();
    }

    private static int nextIntegerBetween(int floor, int ceiling) {
        int range = ceiling - floor;
        // A zero range becomes 1, so nextInt(1) returns 0 and between(5, 5) yields 5.
        range = (range == 0) ? 1 : range;
        // nextInt(range) lies in [0, range), so between(1, 10) yields 1 to 9.
        return Math.abs(Random.provider.nextInt(range)) + floor;
    }
}

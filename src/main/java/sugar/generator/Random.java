/*
 * Static entry point for random values. between, lessThan and positive return generator objects
 * bound to their limits, the next methods draw single values, and random picks one element of an
 * array or collection. The draws go through the package-visible provider field, which starts as
 * DEFAULT_PROVIDER and is read on each call, so replacing it changes what the generators here
 * return.
 */
package sugar.generator;

import java.util.Collection;
import java.util.Date;

import jedi.assertion.Assert;
import jedi.functional.Coercions;

public class Random {
    /**
     * A single java.util.Random, created when the class loads, backs all calls through this
     * provider.
     */
    public static final Provider DEFAULT_PROVIDER = new Provider() {
        private final java.util.Random jdkRandom = new java.util.Random();

        public boolean nextBoolean() {
            return jdkRandom.nextBoolean();
        }

        public int nextInt() {
            return jdkRandom.nextInt();
        }

        public int nextInt(int max) {
            return jdkRandom.nextInt(max);
        }

        public double nextDouble() {
            return jdkRandom.nextDouble();
        }

        public long nextLong() {
            return jdkRandom.nextLong();
        }

        @Override
        public Date nextDate() {
            // Dates.randomDate draws its offset and direction through Random, that is through
            // whichever provider is current, not necessarily this one.
            return Dates.randomDate();
        }
    };
    /**
     * Not final, so code in this package can swap in another Provider, and the change is seen by
     * all callers.
     */
    static Provider provider = DEFAULT_PROVIDER;

    protected Random() {
    }

    public static BetweenIntegersGenerator between(int floor, int ceiling) {
        return new BetweenIntegersGenerator(floor, ceiling);
    }

    public static BetweenIntegersGenerator lessThan(int i) {
    	// Yields 0 to i - 1, so lessThan(3) gives 0, 1 or 2.
    	return Random.between(0, i);
    }
    
    public static BetweenDoublesGenerator between(double floor, double ceiling) {
        return new BetweenDoublesGenerator(floor, ceiling);
    }

    public static PositiveIntegersGenerator positive() {
        return new PositiveIntegersGenerator();
    }

    public static DateGenerator between(Date floor, Date ceiling) {
        // Both bounds are null-checked before DateGenerator sees them, and the checked values are
        // passed on.
        return new DateGenerator(Assert.assertNotNull(floor, "floor"), Assert.assertNotNull(ceiling, "ceiling"));
    }

    public static boolean nextBoolean() {
        return provider.nextBoolean();
    }

    public static int nextInt() {
        return provider.nextInt();
    }

    public static double nextDouble() {
        return provider.nextDouble();
    }

    public static long nextLong() {
        return provider.nextLong();
    }

    public static Date nextDate() {
        return provider.nextDate();
    }

    public static <T> T random(T... elements) {
        // Rejects an empty argument list before any index is drawn.
        sugar.Assert.assertGreaterThanOrEqualTo(1, elements.length, "elements.length > 0");
        // between(0, length) yields 0 to length - 1, so each index can be drawn, and a single
        // element is always the one returned.
        return elements[between(0, elements.length).nextInt()];
    }

    public static <T> T random(Collection<T> elements) {
        sugar.Assert.assertGreaterThanOrEqualTo(1, elements.size(), "elements.size() > 0");
        // Copies the collection into an array and reuses the varargs form after the same emptiness
        // check.
        return random(Coercions.asArray(elements));
    }
}

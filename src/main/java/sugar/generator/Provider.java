/*
 * The random source that the generators here reach through Random.provider; Random supplies a
 * default built on java.util.Random.
 */
package sugar.generator;

import java.util.Date;

public interface Provider {
    boolean nextBoolean();

    int nextInt();

    int nextInt(int max);

    double nextDouble();

    long nextLong();

    Date nextDate();
}

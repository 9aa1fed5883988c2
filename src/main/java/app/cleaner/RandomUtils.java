/*
 * Gives random ints through one shared Random; nextInRange and randomIndex call randomInt with the
 * same arguments.
 */
package app.cleaner;

import java.util.Random;

/**
 * Random ints; the upper bound comes first and is excluded, e.g. randomInt(40, 6) gives 6 to 39.
 * An empty range (max not above min) gives min.
 */
public class RandomUtils {
    public static final Random RANDOM = new Random();

    public static int randomInt(int max, int min) {
        return max > min ? min + RANDOM.nextInt(max - min) : min;
    }

    public static int nextInRange(int max, int min) {
        return randomInt(max, min);
    }

    /**
     * randomIndex(size, 0) gives 0 to size-1; with size 0 it gives 0.
     */
    public static int randomIndex(int size, int min) {
        return randomInt(size, min);
    }
}

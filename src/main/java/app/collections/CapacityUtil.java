package app.collections;

/**
 * Utility class for mathematical operations related to capacity.
 */
public abstract class CapacityUtil {

    /**
     * Returns the next power of two for the given capacity.
     *
     * @param capacity the requested capacity
     * @return the next power of two for the given capacity.
     */
    public static int tableSizeFor(int capacity) {
        // Rounds up to a power of two: 10 gives 16, 16 stays 16, and 1 gives 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
    }
}

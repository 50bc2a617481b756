package app.collections;

/**
 * A minimal HashSet implementation with linear probing order.
 *
 * @param <V> the element type of the set
 */
public final class OpenAddressSet<V> {
    /** The golden ratio 32-bit integer (2^32 / phi). */
    private static final int INT_PHI = 0x9E3779B9;

    /** The hash table holding the elements. */
    Object[] table;
    /** The number of elements in the set. */
    int size;
    /** The mask for table wraparound. */
    int mask;
    /** The load factor for the table. */
    final float loadFactor;
    /** The resize threshold. */
    int threshold;

    /**
     * Creates a new instance with the default initial capacity {@code 16} and default load factor 0.75f.
     */
    public OpenAddressSet() {
        this(16, 0.75F);
    }

    /**
     * Mix up the hash with multiplication and xorshift.
     *
     * @param hash the hash to mix up
     * @return the mixed up hash
     */
    static int spread(int hash) {
        // Multiplying by the golden-ratio constant and folding the high half into the low half
        // lets the masked low bits depend on the whole hash. For example, hash 1 gives 0x9E37E78E,
        // which is slot 14 with mask 15.
        int h = hash * INT_PHI;
        return h ^ (h >>> 16);
    }

    /**
     * Creates a new instance with the given initial capacity and load factor.
     * <p>
     * The capacity rounds up to a power of two and the table is allocated.
     *
     * @param capacity   the initial capacity for the table
     * @param loadFactor the load factor to trigger the resize
     */
    public OpenAddressSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Capacity 10 gives a table of 16, and load factor 0.75 then gives a threshold of 12.
        int c = CapacityUtil.tableSizeFor(capacity);
        this.mask = c - 1;
        this.threshold = (int)(loadFactor * c);
        this.table = new Object[c];
    }

    /**
     * Adds the value to the set.
     *
     * @param value the value to add
     * @return true if successfully added, false if already present
     */
    public boolean add(V value) {
        Object[] local = table;
        int m = mask;

        // The value must not be null. The probe ends only at an empty slot or an equal element, so
        // loadFactor must not exceed 1 or a full table loops forever.
        for (int i = spread(value.hashCode()) & m; ; i = (i + 1) & m) {
            Object curr = local[i];
            if (curr == null) {
                local[i] = value;
                // Growth happens after inserting, so the 12th element in a 16-slot table doubles
                // it to 32.
                if (++size >= threshold) {
                    resize();
                }
                return true;
            } else if (curr.equals(value)) {
                break;
            }
        }

        return false;
    }

    /**
     * Removes the value from the set.
     *
     * @param value the value to remove
     * @return true if removed, false if not found
     */
    public boolean remove(Object value) {
        Object[] local = table;
        int m = mask;

        // Stopping at the first null works only because deletion shifts entries back instead of
        // leaving gaps.
        for (int i = spread(value.hashCode()) & m; ; i = (i + 1) & m) {
            Object curr = local[i];
            if (curr == null) {
                break;
            } else if (curr.equals(value)) {
                return this.backwardShiftDelete(i, local, m);
            }
        }

        return false;
    }

    /**
     * Shifts the elements backward by one to avoid invalidating the probe chain without the use of deleted markers.
     *
     * @param i     the element index to start the backshift from that was removed
     * @param local the local table reference
     * @param m     the mask
     * @return true if the removal was successful
     */
    boolean backwardShiftDelete(int i, Object[] local, int m) {
        // An entry at curr may fill the hole at i only if its home slot is not cyclically inside
        // (i, curr]. Otherwise it would sit before its home and lookups would miss it. For
        // example, with mask 7 and a hole at 6, an entry at 1 with home 7 stays put, while one
        // with home 5 moves.
        --size;
        for (;;) {
            int curr = (i + 1) & m;
            for (;;) {
                Object v = local[curr];
                if (v == null) {
                    // An empty slot ends the cluster, so the last vacated slot is cleared.
                    local[i] = null;
                    return true;
                }
                int slot = spread(v.hashCode()) & m;
                if (i <= curr ? (i >= slot || slot > curr) : (i >= slot && slot > curr)) {
                    local[i] = v;
                    i = curr;
                    break;
                }
                curr = (curr + 1) & m;
            }
        }
    }

    /**
     * Resize the table to double the capacity.
     */
    void resize() {
        Object[] oldTable = table;
        int oldLen = oldTable.length;
        int newLen = oldLen << 1;
        int newMask = newLen - 1;
        Object[] newTable = new Object[newLen];

        // Scans the old table downward and stops after size entries are found, so the index never
        // drops below 0.
        int n = size;
        while (n-- != 0) {
            Object k;
            for (;;) {
                k = oldTable[--oldLen];
                if (k != null) {
                    break;
                }
            }
            // The new mask has one more bit, so every element is probed again from its new home
            // slot.
            int i = spread(k.hashCode()) & newMask;
            if (newTable[i] != null) {
                do {
                    i = (i + 1) & newMask;
                } while (newTable[i] != null);
            }
            newTable[i] = oldTable[oldLen];
        }
        mask = newMask;
        threshold = (int)(newLen * loadFactor);
        table = newTable;
    }

    /**
     * Gets the internal table.
     *
     * @return the internal table
     */
    public Object[] getTable() {
        // Returns the live array, not a copy. Null slots are empty, and writes through it bypass
        // size.
        return table;
    }

}

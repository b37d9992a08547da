package upload;

/**
 * Size of the drive's upload pool: two files go up at once.
 */
public final class PoolConfig {
    public static final int CORE_POOL_SIZE = 2;
    public static final int MAX_POOL_SIZE = 4;

    private PoolConfig() {
    }
}

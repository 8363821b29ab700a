package app.cache;

/**
 * Memory cache settings of the ad image loader.
 */
public class MemoryCacheConfig {
}

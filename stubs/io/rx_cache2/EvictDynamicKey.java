/* Stand-in for RxCache's io.rx_cache2.EvictDynamicKey (RxCache is served by no registry here): whether to drop the record of a DynamicKey. */
package io.rx_cache2;

public class EvictDynamicKey {
    public EvictDynamicKey(boolean evict) {
    }
}

/* Stand-in for RxCache's io.rx_cache2.DynamicKey (RxCache is served by no registry here): the key naming a cached record. */
package io.rx_cache2;

public class DynamicKey {
    public DynamicKey(Object dynamicKey) {
    }
}

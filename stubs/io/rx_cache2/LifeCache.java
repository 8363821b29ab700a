/* Stand-in for RxCache's io.rx_cache2.LifeCache (RxCache is served by no registry here): how long a provider's records stay fresh. */
package io.rx_cache2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LifeCache {
    long duration();

    TimeUnit timeUnit();
}

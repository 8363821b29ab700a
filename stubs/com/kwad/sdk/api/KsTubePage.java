// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.KsTubePage): its listener type.
package com.kwad.sdk.api;

public interface KsTubePage {
    interface InteractListener {}
}

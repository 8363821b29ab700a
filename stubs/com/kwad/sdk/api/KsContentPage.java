// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.KsContentPage): its listener types.
package com.kwad.sdk.api;

public interface KsContentPage {
    interface PageListener {}
    interface VideoListener {}
}

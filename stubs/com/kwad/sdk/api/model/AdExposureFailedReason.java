// Stands in for the Kuaishou ad SDK (com.kwad.sdk.api.model.AdExposureFailedReason): the loss report.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public void setWinEcpm(int ecpm) {}
    public void setAdnType(int type) {}
    public void setAdnName(String name) {}
}

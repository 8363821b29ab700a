/*
 * Gives the CSJ SDK coordinates from the controller's privacy info, and falls back to 0 for each
 * axis when no location is available.
 */
package app.ads.platform;

import com.bytedance.sdk.openadsdk.LocationProvider;

public class LocationSource implements LocationProvider {

    public final DeviceInfoController controller;

    public LocationSource(DeviceInfoController controller) {
        this.controller = controller;
    }

    @Override
    public double getLatitude() {
        // getLocation() is read twice, so a location that becomes null between the two reads would
        // throw.
        if (controller.privacyInfo.getLocation() != null) {
            return controller.privacyInfo.getLocation().getLatitude();
        }
        return 0;
    }

    @Override
    public double getLongitude() {
        if (controller.privacyInfo.getLocation() != null) {
            return controller.privacyInfo.getLocation().getLongitude();
        }
        return 0;
    }

}

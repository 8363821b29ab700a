// Stands in for that loader SDK's ad size (app.error.AdSizeParams).
package app.error;

public class AdSizeParams {
    public AdSizeParams(int width, int height) {}
}

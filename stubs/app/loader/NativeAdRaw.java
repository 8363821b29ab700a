// Stands in for the app.loader SDK's raw native ad: type only.
package app.loader;

public interface NativeAdRaw {
}

// Stands in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api.XAdNativeResponse): the SDK's native response type.
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
}

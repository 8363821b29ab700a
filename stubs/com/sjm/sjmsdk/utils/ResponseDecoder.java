// Stands in for the SJM ad SDK's config response decoder (com.sjm.sjmsdk.utils.ResponseDecoder): decodes nothing, returns the body as it came.
package com.sjm.sjmsdk.utils;

public class ResponseDecoder {
    public static String decode(String body) { return body; }
}

// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.Frame): type only.
package com.mbridge.msdk.out;

public class Frame {
}

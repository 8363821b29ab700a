// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.MBridgeIds): type only.
package com.mbridge.msdk.out;

public class MBridgeIds {
}

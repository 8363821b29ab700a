// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.Campaign): type only.
package com.mbridge.msdk.out;

public class Campaign {
}

// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.RewardInfo): type only.
package com.mbridge.msdk.out;

public class RewardInfo {
}

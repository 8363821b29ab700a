// Stands in for the Mintegral ad SDK (com.mbridge.msdk.out.MBMultiStateEnum).
package com.mbridge.msdk.out;

public enum MBMultiStateEnum { positive }

// Stands in for the SJM ad SDK's content page listener (com.sjm.sjmsdk.ad.SjmTubeAdListener): type only.
package com.sjm.sjmsdk.ad;

public interface SjmTubeAdListener {
}

// Stand-in for the ad SDK (not rebuilt): the pages that may show ads.
package com.viterbi.basecore;

public enum PageKey {
    FOUR_MAIN, MY_MAIN
}

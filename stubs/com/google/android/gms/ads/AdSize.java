// Stand-in for Google Mobile Ads' AdSize (an ad service, not rebuilt): the one size used.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}

/*
 * Groups AdMob settings as constants: banner and interstitial unit ids, a test device id and an
 * interstitial frequency.
 */
package com.bravenix.batakmp3;

public class WebViewAppConfig {

    ///////////////////////////////////////////////////////////////////////////////////////////
    // 1. ENABLE / DISABLE GOOGLE ADMOB
    ///////////////////////////////////////////////////////////////////////////////////////////
    public static final String ADMOB_UNIT_ID_BANNER = "";
    /**
     * These are static final compile-time constants, so callers inline their values; any change
     * here needs every class that uses them rebuilt.
     */
    public static final String ADMOB_UNIT_ID_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static final String ADMOB_TEST_DEVICE_ID = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";

    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 1;
    ///////////////////////////////////////////////////////////////////////////////////////////
    // END. GOOGLE ADMOB
    ///////////////////////////////////////////////////////////////////////////////////////////
}

/*
 * Opens Test_FB_ads and expects a banner whose first child reads "Ad", and exactly two log lines
 * under the screen's tag: the interstitial loaded, then displayed, in that order.
 */
package com.fenvalia.loveshayarikiss;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

public class AdsTest extends AppTest {

    @Test
    public void testScreenShowsABannerAndLoadsThenShowsAnInterstitial() {
        Test_FB_ads screen = open(Test_FB_ads.class);
        assertEquals("Ad", banner(screen));
        assertEquals(Arrays.asList("Interstitial ad is loaded and ready to be displayed!", "Interstitial ad displayed."),
                ShadowLog.getLogsForTag("Test_FB_ads").stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}

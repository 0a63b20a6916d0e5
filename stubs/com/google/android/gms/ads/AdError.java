// Stand-in for the Google Mobile Ads SDK (an ad service, not served): the ad error handed to a
// full-screen callback that failed to show.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdError, this stub carries no code, message or domain.
 */
public class AdError {
}

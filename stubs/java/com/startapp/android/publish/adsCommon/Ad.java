/*
 * Stand-in for the StartApp SDK (ads are not served here): an ad.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}

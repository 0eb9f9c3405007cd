// Stand-in for AppLovin MAX's MaxAd: the ad handed to listeners.
package com.applovin.mediation;

public class MaxAd {
}

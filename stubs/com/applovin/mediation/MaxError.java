// Stand-in for AppLovin MAX's MaxError: the error handed to listeners.
package com.applovin.mediation;

public class MaxError {
}

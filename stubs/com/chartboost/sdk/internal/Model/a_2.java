// Stand-in for a shrunk Chartboost SDK internal model (the SDK start data).
package com.chartboost.sdk.internal.Model;

public class a_2 {
}

// Stand-in for the InMobi SDK's initialization listener type.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}

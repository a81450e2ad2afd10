// Stand-in for the AppLovin SDK's configuration (ad network, not available).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}

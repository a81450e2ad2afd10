// Stand-in for Unity Ads' show options (ad network, not available).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}

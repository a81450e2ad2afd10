// Stand-in for AppLovin MAX's MaxReward (ad network, not available).
package com.applovin.mediation;

public interface MaxReward {
}

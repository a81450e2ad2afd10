// Stand-in for Zego's ZegoScenario constants (the value is the ordinal, as ZegoPublisherState's).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL, COMMUNICATION, LIVE, DEFAULT;

    public static ZegoScenario getZegoScenario(int value) { return values()[value]; }
}

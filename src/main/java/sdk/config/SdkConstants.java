/*
 * Holds one shared integer constant, VALUE, set to zero.
 */
package sdk.config;

public class SdkConstants {
    public static final int VALUE = 0;
}

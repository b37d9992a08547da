/*
 * Build-flavor names, the property key that selects a flavor, and sentinel values for missing
 * numbers and strings.
 */
package app.flavor;

public final class FlavorConfig {
    public static final String DEBUG_FLAVOR = "debug";
    /**
     * Parsed from the literal "true", so it is always true.
     */
    public static final boolean DEBUG_ENABLED = Boolean.parseBoolean("true");
    public static final String FLAVOR_PROPERTY = "com.ld.cloud.sdk.flavor";
    @Deprecated
    public static final String FLAVOR_PROPERTY_DEPRECATED = "com.ld.cloud.sdk.flavor";
    public static final int NO_VALUE = -1;
    public static final String EMPTY = "";
    public static final String RELEASE_FLAVOR = "guanwang";
}

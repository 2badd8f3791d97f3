package ee.jallebex.navicup.senddataandimage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "example.trailmark.trailmarkApp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "trailmarkAppGoogle";
  public static final int VERSION_CODE = 1425;
  public static final String VERSION_NAME = "3.1425";
  // Field from the version flavor
  public static final String FLAVOR_version = "trailmarkApp";
  // Field from flavor: google
  public static final String FLAVOR_vendor = "google";
}

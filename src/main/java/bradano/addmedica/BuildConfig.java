package bradano.addmedica;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "bradano.addmedica";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "archive";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.1.2";
}

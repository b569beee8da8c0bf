package jp.wasabeef.glide.transformations;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.wasabeef.glide.transformations";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 194;
  public static final String VERSION_NAME = "3.1.0";
}

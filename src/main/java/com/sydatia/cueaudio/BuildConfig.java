package com.sydatia.cueaudio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sydatia.cueaudio";
  public static final String BUILD_TYPE = "release";
  public static final String CUE_AUDIO_API_KEY = "YOUR_CUE_AUDIO_API_KEY";
}

package com.LANVIBEX.zuihaode;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

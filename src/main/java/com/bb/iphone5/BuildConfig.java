package com.bb.iphone5;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

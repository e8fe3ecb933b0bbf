package com.draririx.modernflipclock.free;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

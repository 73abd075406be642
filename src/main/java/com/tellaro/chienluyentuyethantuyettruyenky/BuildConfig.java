package com.tellaro.chienluyentuyethantuyettruyenky;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

package com.zhihu.matisse;

/** Stand-in for com.zhihu.matisse.R (Matisse 0.5.3, not served): its style Matisse_Zhihu, the default theme. */
public final class R {
    public static final class style {
        public static final int Matisse_Zhihu = android.R.style.Theme_DeviceDefault_Light;
    }
}

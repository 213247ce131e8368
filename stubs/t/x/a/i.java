package t.x.a;

/** Stands for com.zhihu.matisse.R.style (Matisse 0.5.3, not served): Matisse_Zhihu, its default theme. */
public final class i {
    public static final int Matisse_Zhihu = android.R.style.Theme_DeviceDefault_Light;
}

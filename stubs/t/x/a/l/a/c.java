package t.x.a.l.a;

import java.util.Set;

/**
 * Stands for com.zhihu.matisse.internal.entity.SelectionSpec (Matisse 0.5.3, not served), the shared
 * picker settings read by com.zhihu.matisse.ui.MatisseActivity: a=mimeTypeSet, b=mediaTypeExclusive,
 * c=showSingleMediaType, d=themeId, e=orientation, f=countable, g=maxSelectable, h=maxImageSelectable,
 * i=maxVideoSelectable, j=filters, k=capture, l=captureStrategy, m=spanCount, n=gridExpectedSize,
 * o=thumbnailScale, p=imageEngine, q=hasInited, r=onSelectedListener, s=originalable, t=autoHideToolbar,
 * u=originalMaxSize.
 */
public final class c {
    public Set<t.x.a.a> a;
    public boolean b;
    public boolean c;
    public int d;
    public int e;
    public boolean f;
    public int g = 1;
    public int h;
    public int i;
    public Object j;
    public boolean k;
    public Object l;
    public int m = 3;
    public int n;
    public float o = 0.5f;
    public t.x.a.j.a p;
    public boolean q;
    public Object r;
    public boolean s;
    public boolean t;
    public int u = Integer.MAX_VALUE;

    private static final c INSTANCE = new c();

    /** getInstance (the obfuscated InstanceHolder b.a cannot be named beside the field b) */
    public static c getInstance() {
        return INSTANCE;
    }
}

package t.n.a;

/**
 * Stands for com.getkeepsafe.taptargetview.TapTarget (TapTargetView 1.13.0, not served): the
 * options the app sets directly: c=outerCircleAlpha, d=targetRadius (dp), i=outerCircleColor,
 * j=targetCircleColor, k=dimColor, l=titleTextColor, m=descriptionTextColor (colour resources),
 * u=titleTextSize, v=descriptionTextSize (sp), w=drawShadow, x=cancelable, y=tintTarget,
 * z=transparentTarget.
 */
public class c {
    public final CharSequence a;
    public final CharSequence b;
    public float c = 0.96f;
    public int d = 44;
    public int i = -1;
    public int j = -1;
    public int k = -1;
    public int l = -1;
    public int m = -1;
    public int u = 20;
    public int v = 18;
    public boolean w;
    public boolean x = true;
    public boolean y;
    public boolean z = true;

    public c(CharSequence title, CharSequence description) {
        this.a = title;
        this.b = description;
    }
}

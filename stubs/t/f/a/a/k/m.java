package t.f.a.a.k;

/**
 * Stands for com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver (ChipsLayoutManager
 * 0.3.7, see the stand-in) under its obfuscated name: a(position)=getItemGravity.
 */
public interface m extends com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver {
    int a(int position);

    @Override
    default int getItemGravity(int position) {
        return a(position);
    }
}

package util.view.text.font;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The app's toolbar-font helper: sets the font at an asset path (e.g. "fonts/Muli-Bold.ttf") on a toolbar's text views. */
public final class ToolbarTypeface {
    private ToolbarTypeface() {
    }

    /** Sets the font at the asset path on the toolbar's text views. */
    public static void setOnTextViews(ViewGroup toolbar, String fontAssetPath) {
        Typeface typeface = Typeface.createFromAsset(toolbar.getContext().getAssets(), fontAssetPath);
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View child = toolbar.getChildAt(index);
            if (child instanceof TextView) ((TextView) child).setTypeface(typeface);
        }
    }
}

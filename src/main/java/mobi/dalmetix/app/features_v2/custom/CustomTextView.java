/*
 * Adds nothing to ReadMoreTextView; both constructors pass straight through, so it can be inflated
 * from XML with attributes or built in code.
 */
package mobi.dalmetix.app.features_v2.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.borjabravo.readmoretextview.ReadMoreTextView;

public class CustomTextView extends ReadMoreTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomTextView(Context context) {
        super(context);
    }
}

/*
 * Sets KeywordsFilterViewHolder's text field from the row view when ButterKnife binds the holder,
 * failing if the layout has no view with that id or it is not an EditText.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.keyword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class KeywordsFilterViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public KeywordsFilterViewHolder_ViewBinding(KeywordsFilterViewHolder target, View source) {
        target.keywordsEditText = Utils.findRequiredViewAsType(source, R.id.eTKeyword, "field 'keywordsEditText'",
                EditText.class);
    }

    @Override
    public void unbind() {

    }
}

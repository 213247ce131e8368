/*
 * Sends every click to the static StoriesScreen.callback, ignoring the clicked view and the
 * constructor argument.
 */
package app.res;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public ViewClickListener(StoriesScreen rfBtnFragment) {

    }

    @Override
    public void onClick(View view) {
        StoriesScreen.callback.onViewClicked();
    }
}

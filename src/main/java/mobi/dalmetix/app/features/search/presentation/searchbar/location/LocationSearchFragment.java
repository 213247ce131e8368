/*
 * Location search bar fragment whose editor-action handler returns false for every action, so the
 * text view's default handling always runs.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar.location;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LocationSearchFragment extends Fragment implements TextView.OnEditorActionListener {

    public LocationSearchFragment() {
    }

    /**
     * {@link TextView.OnEditorActionListener}
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return false;
    }
}

/*
 * Fragment base whose isBackHandled answers false unless a subclass overrides it.
 */
package app.ui.permission;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public boolean isBackHandled() {
        return false;
    }
}

package mobi.dalmetix.app.features_v3.joinform.presentation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the join form's list view, which JoinFormDialog_ViewBinding stores in formRecyclerView.
 */
public class JoinFormDialog {
    public RecyclerView formRecyclerView;
}

/*
 * Click listener for a SearchSuggestionAdapter.HeaderViewHolder that reports the tapped suggestion
 * to the adapter's listener. Kind 0 uses the holder's adapter position directly as an index into
 * communitySuggestions. Kind 1 subtracts the number of community suggestions from that position to
 * index avatarSuggestions.
 */
package unnamed;

import android.view.View;

import app.search.results.SearchSuggestionAdapter;

public final class CauseItemClickListener implements View.OnClickListener {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            // getAdapterPosition returns -1 once the holder is no longer bound, and get then
            // throws IndexOutOfBoundsException.
            case 0:
                ((SearchSuggestionAdapter.HeaderViewHolder) this.target).searchAdapter.listener.onItemClick(((SearchSuggestionAdapter.HeaderViewHolder) this.target).searchAdapter.communitySuggestions.get(((SearchSuggestionAdapter.HeaderViewHolder) this.target).getAdapterPosition()));
                return;

            // With 3 community suggestions, a tap at position 5 picks avatar suggestion 2; a
            // position below 3 gives a negative index and get throws.
            case 1:
                // avatar suggestions follow the community suggestions in the adapter
                ((SearchSuggestionAdapter.HeaderViewHolder) this.target).searchAdapter.listener.onItemClick(
                        ((SearchSuggestionAdapter.HeaderViewHolder) this.target).searchAdapter.avatarSuggestions.get(((SearchSuggestionAdapter.HeaderViewHolder) this.target).getAdapterPosition() - ((SearchSuggestionAdapter.HeaderViewHolder) this.target).searchAdapter.communitySuggestions.size()));
                return;
            default:
                throw null;
        }
    }

    public CauseItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

package mobi.dalmetix.app.features_v3.newhomepage.presentation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Layout manager of the home tab lists. Their rows change all at once when a page of stories or a
 * banner arrives, so no predictive item animations are run for them.
 */
class CustomLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}

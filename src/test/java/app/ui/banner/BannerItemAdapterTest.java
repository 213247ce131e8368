/*
 * Binds two banners through BannerItemAdapter under Robolectric, one with a title and action text
 * and one with neither. The first row must show both texts and take half the screen width from the
 * "percent" size type with value 50. The second row must hide both text views. Clicking the rows
 * in reverse order checks that each row reports its own banner to the CommunityListener.
 */
package app.ui.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ViewIds;
import app.ui.community.CommunityListener;
import mobi.dalmetix.app.domain.models.BannerItem;

/** A banner section's row: each banner shows its texts, is sized by the section and reports its tap. */
@RunWith(RobolectricTestRunner.class)
public class BannerItemAdapterTest {

    @Test
    public void aBannerShowsItsTextsAndReportsTheTap() {
        Context context = RuntimeEnvironment.getApplication();
        BannerItem bread = new BannerItem();
        bread.title = "Fresh bread";
        bread.actionText = "Order now";
        BannerItem plain = new BannerItem();
        List<BannerItem> tapped = new ArrayList<>();
        // Appends each banner handed to onBannerClicked, so the assertions can check both which
        // banner was reported and in what order.
        CommunityListener listener = new CommunityListener() {
            @Override public void showInfoDialog(String message) { }
            @Override public void onBannerClicked(BannerItem banner) { tapped.add(banner); }
        };
        // With "percent" and 50, the row width is widthPixels / 2; for example, a 720 px wide
        // display gives 360 px.
        BannerItemAdapter adapter = new BannerItemAdapter(context, Arrays.asList(bread, plain), "percent", 50, null, listener);
        FrameLayout parent = new FrameLayout(context);

        BannerItemAdapter.BannerItemViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals("Fresh bread", ((TextView) first.itemView.findViewById(ViewIds.text_view_title)).getText().toString());
        assertEquals(View.VISIBLE, first.itemView.findViewById(ViewIds.text_view_action_text).getVisibility());
        assertEquals(context.getResources().getDisplayMetrics().widthPixels / 2, first.itemView.getLayoutParams().width);

        // A second holder gives each position its own view, because rebinding the first holder
        // would overwrite its texts.
        BannerItemAdapter.BannerItemViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals(View.GONE, second.itemView.findViewById(ViewIds.text_view_title).getVisibility());
        assertEquals(View.GONE, second.itemView.findViewById(ViewIds.text_view_action_text).getVisibility());

        // Tapping the second row first makes the order in tapped differ from the list order, so a
        // row tied to the wrong banner would show up.
        second.itemView.performClick();
        first.itemView.performClick();
        assertEquals(2, tapped.size());
        assertSame(plain, tapped.get(0));
        assertSame(bread, tapped.get(1));
    }
}

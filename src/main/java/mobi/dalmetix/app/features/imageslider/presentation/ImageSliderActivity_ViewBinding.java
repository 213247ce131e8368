/*
 * Binds the slider's pager and delete icon into the activity and wires two debounced click
 * handlers that forward to its presenter. The delete icon passes the pager's current item index to
 * onDeleteClick, and the back arrow calls dismiss. Both handlers read target.presenter only when
 * clicked, after onCreate has assigned it.
 */
package mobi.dalmetix.app.features.imageslider.presentation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class ImageSliderActivity_ViewBinding implements Unbinder {
    @UiThread
    public ImageSliderActivity_ViewBinding(final ImageSliderActivity target, View source) {
        target.imageSliderViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_image_slider,
                "field 'imageSliderViewPager'", ViewPager.class);

        View deleteImageView = Utils.findRequiredView(source, R.id.image_view_delete,
                "field 'deleteImageView' and method 'onDeleteClick'");
        target.deleteImageView = Utils.castView(deleteImageView, R.id.image_view_delete, "field 'deleteImageView'",
                ImageView.class);
        deleteImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The current item is read at click time, so the index is the page being viewed
                // now, not the one the slider first opened on.
                target.presenter.onDeleteClick(target.imageSliderViewPager.getCurrentItem());
            }
        });

        View backImageView = Utils.findRequiredView(source, R.id.image_view_back_arrow, "method 'onBackArrowClick'");
        backImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.presenter.dismiss();
            }
        });
    }

    @Override
    public void unbind() {

    }
}

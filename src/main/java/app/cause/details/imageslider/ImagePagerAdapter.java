/*
 * Supplies the pages of an image slider: each position in mediaList becomes an inflated page
 * showing that item's thumbnail, or the placeholder resource for a null item, over a bottom
 * gradient. The page view itself is the key object, which isViewFromObject matches by identity and
 * destroyItem removes from the container. Tapping a page opens the full-screen slider at that
 * page's position with the selectedMedia list and the same placeholder.
 */
package app.cause.details.imageslider;

import android.util.Log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivity;

public class ImagePagerAdapter extends PagerAdapter {

   public Context context;
   public List<Media> mediaList;
   public MediaPlayerFactory imageLoader;
   public OnCloseListener listener;
   public LayoutInflater inflater;
   public int placeholderRes;
   /**
    * Holds the container from the latest instantiateItem call; the new page is added to it.
    */
   public ViewGroup container;
   public List<Media> selectedMedia = new ArrayList<>();


   public ImagePagerAdapter(Context context, List<Media> mediaList, MediaPlayerFactory imageLoader,
         int placeholderRes, OnCloseListener listener) {
      this.context = context;
      this.mediaList = mediaList;
      this.imageLoader = imageLoader;
      this.placeholderRes = placeholderRes;
      this.listener = listener;
   }

   @Override
   public int getCount() {
      // One page per list entry, null entries included, so an empty list gives no pages.
      return mediaList.size();
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return view == object;
   }

   @Override
   public Object instantiateItem(ViewGroup container, final int position) {
      inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.container = container;

      // Inflated without attaching, so the explicit addView below is what puts the page into the
      // pager.
      View view = inflater.inflate(R.layout.layout_avatar_details_pager_item, container, false);

      ImageView imageView = view.findViewById(R.id.im_slider);
      ImageView iv_gradient = view.findViewById(R.id.iv_gradient);

      Logger.log("Image Pager adapter mediaList " + mediaList.get(position), Log.ERROR);

      // A null entry gets the placeholder directly; otherwise the factory's player for the item
      // must be an ImageMediaPlayer, or the cast throws ClassCastException, and it loads the
      // thumbnail into the image view, passing the placeholder.
      if (mediaList.get(position) == null) {
         imageView.setImageResource(placeholderRes);
      } else {
         ((ImageMediaPlayer) imageLoader.create(mediaList.get(position))).loadThumbnail(context, imageView, placeholderRes);
      }

      // Only the first page gets a 150-pixel gradient at the bottom; every later page gets a
      // 50-pixel one, both full width.
      if (position > 0) {
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 50);
         params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
         iv_gradient.setLayoutParams(params);
      } else {
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 150);
         params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
         iv_gradient.setLayoutParams(params);
      }

      imageView.setOnClickListener(v -> ImageSliderActivity.startWithDefaultResource(context, (ArrayList) selectedMedia, position, false, placeholderRes));

      this.container.addView(view);

      return view;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
   }

   public interface OnCloseListener {
      void onCloseRequested();
   }
}

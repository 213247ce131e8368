/*
 * Pager adapter that shows one image page per entry of the list it is given. Each page is inflated
 * from item_image_slider. A non-null media item is loaded through the player that the
 * MediaPlayerFactory creates, which must also be a MediaImageLoader; a null item shows
 * defaultImageRes instead. The page root must be a LinearLayout, since isViewFromObject and
 * destroyItem cast the pager's key object to one. The page count follows the list's current size.
 */
package app.gallery.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.image.MediaImageLoader;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Media;

public class MediaSliderAdapter extends PagerAdapter {

  public final LayoutInflater inflater;
  public final List<Media> items;
  public final Integer defaultImageRes;
  /**
   * Factory whose player for each media item loads the image into its page.
   */
  public final MediaPlayerFactory listener;
  public final Context context;
  /** Constructor of the class */
  public MediaSliderAdapter(@NonNull Context context, @NonNull List<Media> items,
      @NonNull MediaPlayerFactory listener, @NonNull Integer defaultImageRes) {
    this.context = context;
    this.items = items;
    this.listener = listener;
    this.defaultImageRes = defaultImageRes;

    // The inflater is fetched once from the context and reused for every page.
    inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /** Returns the number of items of the list given to the constructor */
  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The key object returned by instantiateItem is the page view itself, so identity comparison
    // matches a view to its key.
    return view == ((LinearLayout) object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // Inflated without attaching to the container, because the view is added explicitly before it
    // is returned.
    View view = inflater.inflate(R.layout.item_image_slider, container, false);

    ImageView imageView = view.findViewById(R.id.image_view_item);

    // default_contact is the placeholder handed to the loader for real items. defaultImageRes is
    // used only for null entries, and when it is also null the image view keeps whatever the
    // layout gives it.
    if (items.get(position) != null) {
      ImageMediaPlayer iPlayer = (ImageMediaPlayer) listener.createPlayer(items.get(position));
      ((MediaImageLoader) iPlayer).loadAttachment(context, imageView, R.drawable.default_contact);
    } else if (defaultImageRes != null) {
      imageView.setImageResource(defaultImageRes);
    }

    // The pager expects the page to be in the container before instantiateItem returns it as the
    // key.
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
    // Removes the same view instantiateItem added, found through the key object.
    container.removeView((LinearLayout) object);
  }
}

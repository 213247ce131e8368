/*
 * Shows a list of media as swipeable image pages and opens the full image slider when a page is
 * tapped. Each page is inflated in instantiateItem, added to the container and returned as its own
 * key. isViewFromObject matches that key by identity, and destroyItem removes it. addMedia and
 * addMediaList append to the shown list and update the selected list. They then tell the
 * DataChangeListener before the pager itself is notified.
 */
package app.imageslider;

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

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivity;

public class ImagePagerAdapter extends PagerAdapter {


    /**
     * Called by addMedia and addMediaList after the lists change and before notifyDataSetChanged
     * runs.
     */
    public interface DataChangeListener {
        void onDataChanged();
    }

    public Context context;
    public LayoutInflater layoutInflater;
    public List<Media> mediaList = new ArrayList<>();
    /**
     * After addMedia it holds only the newest item, but it keeps growing across addMediaList
     * calls.
     */
    public List<Media> selectedMediaList = new ArrayList<>();
    public ViewGroup parent;
    public int placeholderResId;
    public DataChangeListener listener;
    public MediaPlayerFactory mediaPlayerFactory;

    public ImagePagerAdapter(Context context, List<Media> mediaList,
                             MediaPlayerFactory mediaPlayerFactory,
                             int placeHolderRes,DataChangeListener listener) {
        this.context = context;
        // The list is kept by reference, so later appends also change the caller's list.
        this.mediaList = mediaList;
        this.mediaPlayerFactory=mediaPlayerFactory;
        this.placeholderResId = placeHolderRes;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent = container;
        View view = layoutInflater.inflate(R.layout.layout_avatar_details_pager_item, container, false);

        ImageView slider = view.findViewById(R.id.im_slider);
        ImageView gradient = view.findViewById(R.id.iv_gradient);

        Logger.log("Image Pager adapter mediaList " + mediaList.get(position), Log.ERROR);


        // A null entry shows the placeholder resource instead of loading an image.
        if (mediaList.get(position) == null) {
            slider.setImageResource(placeholderResId);
        } else {
            // For non-null media the factory must return an ImageMediaPlayer, or this cast throws
            // ClassCastException.
            ImageMediaPlayer player= (ImageMediaPlayer) mediaPlayerFactory.createPlayer(mediaList.get(position));
            player.loadUrlImage(context, slider, player.resolveAttachmentUrl(mediaList.get(position)));
        }


        // The first page gets a 150-pixel bottom gradient and every later page a 50-pixel one.
        // These LayoutParams heights are raw pixels, not dp.
        if (position > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,50);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            gradient.setLayoutParams(params);

        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,150);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
           gradient.setLayoutParams(params);
        }
        slider.setOnClickListener((view1)->{
          // The captured position is the page's index at creation, so the slider gets a copy of
          // mediaList, the list that index refers to.
          ImageSliderActivity.startWithDefaultResource(context, new ArrayList<>(mediaList), position, false,placeholderResId);
          });

        // PagerAdapter leaves attaching the page to the adapter, so the view has to be added here
        // before it is returned as the key.
        parent.addView(view);


        return view;
    }

    /**
     * The placeholder passed here replaces the one used for null entries from now on. For example,
     * adding to three items gives getCount() 4 and leaves only that fourth item selected.
     */
    public void addMedia(Media media, int placeholder) {
        if (mediaList == null)
            mediaList = new ArrayList<>();
        mediaList.add(media);
        selectedMediaList.clear();
        selectedMediaList.add(media);
        Logger.log(placeholder + "", Log.ERROR);
        placeholderResId = placeholder;
        // The listener is called without a null check, so one must be given at construction.
        listener.onDataChanged();
        notifyDataSetChanged();
    }

    /**
     * Unlike addMedia, this does not clear the selected list. Two calls with two items each leave
     * four selected.
     */
    public void addMediaList(List<Media> mediaList) {
        if (mediaList == null)
            mediaList = new ArrayList<>();
        this.mediaList.addAll(mediaList);
        selectedMediaList.addAll(mediaList);
        listener.onDataChanged();
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

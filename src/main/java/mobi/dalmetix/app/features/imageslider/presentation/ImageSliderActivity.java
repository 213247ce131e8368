/*
 * Shows a list of media items in a swipeable pager, opened at a chosen index, with an optional
 * delete icon. The two start methods put the media list, the start index, the delete flag and
 * optionally a fallback image resource into the intent, and the view methods read them back.
 * onCreate builds the image loader and a delete presenter from the application component, sets the
 * icon's visibility, then attaches the presenter. Through the view methods the presenter can read
 * the intent data (getMediaList, getPosition), fill and move the pager (setMediaList,
 * setPosition), and report results or close the screen.
 */
package mobi.dalmetix.app.features.imageslider.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.injection.component.AppComponent;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.media.service.MediaService;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.gallery.base.GalleryBase;
import app.gallery.delete.MediaDeleteContract;
import app.gallery.delete.MediaDeletePresenter;
import app.gallery.delete.MediaDeleteView;
import app.gallery.slider.MediaSliderAdapter;
import app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;
import mobi.dalmetix.app.domain.models.Media;

public class ImageSliderActivity extends BaseActivity implements MediaDeleteView {

    @BindView(R.id.view_pager_image_slider) public ViewPager imageSliderViewPager;
    @BindView(R.id.image_view_delete) public ImageView deleteImageView;

    public MediaDeleteContract presenter;
    public MediaPlayerFactory imageLoader;

    /**
     * The list travels as a Serializable extra, which getMediaList casts back to an ArrayList. No
     * DEFAULT_RES is stored here, so setMediaList falls back to its built-in default picture.
     */
    public static void start(@NonNull Context context, @NonNull ArrayList<Media> mediaList, int selectedIndex,
                             boolean enableDelete) {

        Intent intent = new Intent();
        intent.setClass(context, ImageSliderActivity.class);
        intent.putExtra("MEDIA_LIST", mediaList);
        intent.putExtra("SELECTED_IMAGE_INDEX", selectedIndex);
        intent.putExtra("ENABLE_DELETE", enableDelete);
        context.startActivity(intent);
    }

    /**
     * Works like start but also stores defaultImage, which setMediaList passes to the slider
     * adapter in place of the built-in default picture.
     */
    public static void startWithDefaultResource(@NonNull Context context, @NonNull ArrayList<Media> mediaList,
                                                int selectedIndex, boolean enableDelete, int defaultImage) {

        Intent intent = new Intent();
        intent.setClass(context, ImageSliderActivity.class);
        intent.putExtra("MEDIA_LIST", mediaList);
        intent.putExtra("SELECTED_IMAGE_INDEX", selectedIndex);
        intent.putExtra("DEFAULT_RES", defaultImage);
        intent.putExtra("ENABLE_DELETE", enableDelete);
        context.startActivity(intent);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageslider);
        ButterKnife.bind(this);

        AppComponent graph = (AppComponent) ((IamHereApplication) this.getApplication()).appComponent;
        graph.getAvatarConfig();
        graph.preferenceHelperProvider.get();
        // imageLoader has to be set before the presenter is attached, because setMediaList hands
        // it to the adapter.
        imageLoader = ProvideImageLoaderFactoryFactory.provideImageLoaderFactory(graph.imageLoaderModule);
        GalleryBase galleryBase = graph.galleryBase;
        MediaService mediaService = graph.getMediaService();
        // the presenter can only be provided while the gallery module is present
        if (galleryBase == null) {
            throw new NullPointerException();
        }
        MediaDeletePresenter mediaDeletePresenter = new MediaDeletePresenter(mediaService);
        Preconditions.checkNotNull(mediaDeletePresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = mediaDeletePresenter;

        // A missing extra counts as disabled. INVISIBLE, unlike GONE, keeps the icon's space in
        // the layout.
        if (getIntent().getBooleanExtra("ENABLE_DELETE", false)) {
            deleteImageView.setVisibility(View.VISIBLE);
        } else {
            deleteImageView.setVisibility(View.INVISIBLE);
        }

        // The presenter is attached last, so any call it makes back into this view finds the
        // loader, the pager and the icon already set up.
        presenter.attachView(this);
    }

    @Override public void close() {
        finish();
    }

    @Override public void setMediaList(List<Media> imgUrlList) {
        MediaSliderAdapter imgAdapter = new MediaSliderAdapter(this, imgUrlList, imageLoader,
                getIntent().getIntExtra("DEFAULT_RES", R.drawable.people_default_pic_1));

        imageSliderViewPager.setAdapter(imgAdapter);
    }

    @Override public List<Media> getMediaList() {
        // The result is null when the extra is absent, and the cast relies on one of the start
        // methods having stored an ArrayList.
        return ((ArrayList<Media>) getIntent().getSerializableExtra("MEDIA_LIST"));
    }

    @Override public int getPosition() {
        // Defaults to 0, the first item, when no index was passed.
        return getIntent().getIntExtra("SELECTED_IMAGE_INDEX", 0);
    }

    @Override public void setPosition(int selectedPos) {
        imageSliderViewPager.setCurrentItem(selectedPos);
    }

    @Override public void showMessage(SuccessCode code) {
        Toast.makeText(this, code.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override public void showError(ErrorCode code) {
        Toast.makeText(this, code.messageResId, Toast.LENGTH_LONG).show();
    }
}

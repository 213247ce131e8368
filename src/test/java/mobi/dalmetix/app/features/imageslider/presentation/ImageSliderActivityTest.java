package mobi.dalmetix.app.features.imageslider.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Media;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The pictures of an avatar in the full-screen pager: the shown one is deleted on the server and leaves the pager. */
@RunWith(RobolectricTestRunner.class)
public class ImageSliderActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        butterknife.internal.Debounce.reset();
    }

    private Media picture() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + "v1/users/user-1/media")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"avatar_id\":\"avatar-1\"}")).build())
                .execute().body().string();
        Media media = new Media();
        media.uploadedUrl = backend.api().json.readTree(body).path("media_id").asText();
        media.contentType = "image/jpg";
        media.mimeType = "user-1"; // the owner's user and avatar, as the avatar screens pass them
        media.fileName = "avatar-1";
        return media;
    }

    /**
     * The slider shows one page, laid out with its picture (or the error picture, were its load to fail): the page has
     * no picture until its load is over. Its pager throws if the page asks for a layout once the last picture is deleted
     * (the adapter's list is emptied without notice as it closes), so the load must be over first.
     */
    public static boolean showsOnePicture(ImageSliderActivity slider) {
        androidx.viewpager.widget.ViewPager pager = slider.imageSliderViewPager;
        return pager.getAdapter().getCount() == 1 && pager.getChildCount() == 1 && !slider.getWindow().getDecorView().isLayoutRequested()
                && ((android.widget.ImageView) pager.getChildAt(0).findViewById(R.id.image_view_item)).getDrawable() != null;
    }

    @Test
    public void theShownPictureIsDeletedAndLeavesThePager() throws Exception {
        ArrayList<Media> pictures = new ArrayList<>();
        pictures.add(picture());
        pictures.add(picture());
        String kept = pictures.get(1).uploadedUrl;
        ImageSliderActivity activity = Robolectric.buildActivity(ImageSliderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageSliderActivity.class).putExtra("MEDIA_LIST", pictures).putExtra("ENABLE_DELETE", true)).setup().get();
        assertEquals(2, activity.imageSliderViewPager.getAdapter().getCount());
        assertTrue(activity.imageSliderViewPager.getChildCount() > 0 && activity.imageSliderViewPager.getHeight() > 0); // a page laid out
        activity.findViewById(R.id.image_view_delete).performClick();
        for (int i = 0; i < 1000 && activity.imageSliderViewPager.getAdapter().getCount() > 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.imageSliderViewPager.getAdapter().getCount());
        assertEquals(1, backend.api().stored("media").size());
        assertEquals(kept, backend.api().stored("media").get(0).path("_id").asText());
    }
}

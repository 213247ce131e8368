/*
 * Drives MediaDeletePresenter with a proxy MediaService and a hand-written view, both appending to
 * one list. The proxy records the method and its first argument. It then calls the callback in the
 * last argument with the media from the argument before it and the current status field, so the
 * service answers synchronously. The view serves a list of two uploaded pictures at position 1. It
 * records the pages set, the position set, messages, errors and closing. The tests check the order
 * of those entries across successive deletes, a failed delete, and a picture without an uploaded
 * URL.
 */
package app.gallery.delete;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.media.service.MediaService;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Media;

/** The image slider's delete: an uploaded picture is deleted through the media service and leaves the pager. */
public class MediaDeletePresenterTest {
    private final List<String> shown = new ArrayList<>();
    /**
     * Passed as the result code to every callback: left at 0 where deletes succeed, set to 1 where
     * the fail message is expected.
     */
    private int status;

    private final MediaService service = (MediaService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{MediaService.class}, (proxy, method, args) -> {
                // The callback runs inside the proxy call, so the presenter has handled the answer
                // before onDeleteClick returns and the asserts can follow at once.
                shown.add(method.getName() + ":" + args[0]);
                ((MediaService.MediaCallback) args[args.length - 1]).onMedia((Media) args[args.length - 2], status);
                return null;
            });

    private static Media uploaded(String title) {
        Media media = new Media();
        media.title = title;
        media.uploadedUrl = "https://cdn.example/" + title + ".jpg";
        return media;
    }

    private final List<Media> pictures = new ArrayList<>(Arrays.asList(uploaded("shop"), uploaded("street")));

    private final MediaDeleteView view = new MediaDeleteView() {
        @Override public List<Media> getMediaList() { return pictures; }
        @Override public void setMediaList(List<Media> list) { shown.add("pages:" + list.size()); }
        // The view always reports position 1.
        @Override public int getPosition() { return 1; }
        @Override public void setPosition(int index) { shown.add("at:" + index); }
        @Override public void showMessage(SuccessCode code) { shown.add(code.name()); }
        @Override public void showError(ErrorCode code) { shown.add(code.name()); }
        @Override public void close() { shown.add("closed"); }
    };

    @Test
    public void deletedPicturesLeaveThePagerUntilItCloses() {
        MediaDeletePresenter presenter = new MediaDeletePresenter(service);
        presenter.attachView(view);
        presenter.onDeleteClick(0);
        presenter.onDeleteClick(0);
        // Trace: attaching shows 2 pages at position 1; the first delete at 0 sends shop, succeeds
        // and leaves 1 page; the second delete at 0 sends street, succeeds, and closes instead of
        // setting an empty page list.
        assertEquals(Arrays.asList("pages:2", "at:1",
                "saveMediaCallbackByName:shop", "MEDIA_DELETE_SUCCESS", "pages:1",
                "saveMediaCallbackByName:street", "MEDIA_DELETE_SUCCESS", "closed"), shown);
    }

    @Test
    public void aFailedDeleteKeepsThePicture() {
        status = 1;
        MediaDeletePresenter presenter = new MediaDeletePresenter(service);
        presenter.attachView(view);
        // Deletes index 1, street, with status 1; after the fail message the view's list still
        // holds both pictures.
        presenter.onDeleteClick(1);
        assertEquals("MEDIA_DELETE_FAIL", shown.get(shown.size() - 1));
        assertEquals(2, pictures.size());
    }

    @Test
    public void aPictureNotYetUploadedIsNotSentForDeletion() {
        // With shop's URL cleared, the delete at index 0 reaches neither the service nor the view,
        // so only the two entries from attaching remain.
        pictures.get(0).uploadedUrl = null;
        MediaDeletePresenter presenter = new MediaDeletePresenter(service);
        presenter.attachView(view);
        presenter.onDeleteClick(0);
        assertEquals(Arrays.asList("pages:2", "at:1"), shown);
    }
}

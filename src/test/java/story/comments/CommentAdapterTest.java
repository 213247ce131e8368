/*
 * Drives CommentAdapter the way a RecyclerView would: it creates and binds a holder for one
 * position at a time, then reads the text and the menu visibility of the bound row. The adapter
 * starts with one row before any comments are set, and setComments and setCurrentUserId change
 * what a later bind shows.
 */
package story.comments;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ViewIds;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer;
import mobi.dalmetix.app.domain.models.Comment;
import mobi.dalmetix.app.domain.models.Media;

/** The comment list of a post: a loading row, then one row per comment with its author; only the author's rows have a menu. */
@RunWith(RobolectricTestRunner.class)
public class CommentAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The listeners do nothing and the media factory returns null, because no row bound here needs
     * either.
     */
    private final CommentAdapter adapter = new CommentAdapter(context, new CommentAdapter.CommentListActionsListener() {
        @Override public void onCommentClick(Comment comment) { }
        @Override public void onCommentDelete(int position, Comment comment) { }
    }, new MediaPlayerFactory() {
        @Override public OpenableMediaPlayer createLoaderForUrl(String url) { return null; }
        @Override public OpenableMediaPlayer createLoaderForMedia(Media media) { return null; }
    }, R.drawable.people_default_pic_1);

    private RecyclerView.ViewHolder bind(int position) {
        // A new FrameLayout serves as the parent view, and the view type comes from
        // getItemViewType, so each position is created with the kind of row it asks for.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static Comment comment(String userId, String name, String text) {
        // commentedAt is the current time formatted in UTC with a literal Z, the timestamp form
        // these comments carry.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Comment comment = new Comment(text);
        comment.userId = userId;
        comment.name = name;
        comment.commentedAt = format.format(new Date());
        return comment;
    }

    @Test
    public void rowsShowLoadingThenTheComments() {
        assertEquals(1, adapter.getItemCount());
        assertEquals(context.getString(R.string.message_loading),
                ((TextView) bind(0).itemView.findViewById(ViewIds.tv_reviews)).getText().toString());

        // An empty list keeps the single row, but its text changes from the loading message to the
        // no-comments one.
        adapter.setComments(Collections.emptyList());
        assertEquals(context.getString(R.string.no_comments),
                ((TextView) bind(0).itemView.findViewById(ViewIds.tv_reviews)).getText().toString());

        // The current user is set before the comments arrive, so binding can compare each
        // comment's userId with it.
        adapter.setCurrentUserId("user-1");
        adapter.setComments(Arrays.asList(comment("user-1", "Ann", "Lovely bread"), comment("user-2", "Bob", "Agreed")));
        assertEquals(2, adapter.getItemCount());
        View mine = bind(0).itemView;
        // The row shows the name, two spaces, then the text. Only user-1's own row shows its menu;
        // the other row's menu is INVISIBLE, not GONE.
        assertEquals("Ann  Lovely bread", ((TextView) mine.findViewById(ViewIds.text_view_comment)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(ViewIds.image_view_menu).getVisibility());
        assertEquals(View.INVISIBLE, bind(1).itemView.findViewById(ViewIds.image_view_menu).getVisibility());
    }
}

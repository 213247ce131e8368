/*
 * Round-trips a Post through Parceler under Robolectric. The post is wrapped, written to an
 * Android Parcel, and read back through the generated Post$$Parcelable creator. It is then
 * unwrapped, and its message, community, author kind and location are compared with what was set.
 */
package mobi.dalmetix.app.domain.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** A story being posted survives the screen's saved state: Parcels wraps a Post and reads it back whole. */
@RunWith(RobolectricTestRunner.class)
public class PostParcelableTest {

    @Test
    public void aPostComesBackFromItsParcel() {
        Post post = new Post("text", Post.Section.STORY, Post.Entity.CAUSE);
        post.setMessage("Clean-up on Sunday");
        post.setCommunityId("c1");
        post.setBackgroundColor("#FF7043");
        post.setLocation(new Address("12 Park Road"));

        Parcelable wrapped = Parcels.wrap(post);
        Parcel parcel = Parcel.obtain();
        wrapped.writeToParcel(parcel, 0);
        // The read position must be rewound to the start before reading; otherwise the creator
        // would read from the end of the written data.
        parcel.setDataPosition(0);
        Post back = Parcels.unwrap(Post$$Parcelable.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        assertEquals("Clean-up on Sunday", back.getMessage());
        assertEquals("c1", back.getCommunityId());
        assertEquals(Post.Entity.CAUSE, back.getEntity());
        assertEquals("12 Park Road", ((Address) back.getLocation()).formattedAddress);
    }
}

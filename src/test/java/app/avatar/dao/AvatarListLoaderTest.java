package app.avatar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.RoomSQLiteQuery;

import java.util.List;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarWithRelations;
import app.media.entity.MediaEntity;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The avatar list with each avatar's media, read in one transaction from the avatar and media tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvatarListLoaderTest {

    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachAvatarComesWithItsOwnMedia() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.getAvatarDao().insert(avatar("a1", "Bakery"));
        db.getAvatarDao().insert(avatar("a2", "Tailor"));
        MediaEntity photo = new MediaEntity();
        photo.attachedTo = "a1";
        photo.httpUri = "https://media.example/cake.jpg";
        db.getMediaDao().insert(photo);

        List<AvatarWithRelations> avatars = (List<AvatarWithRelations>) new AvatarListLoader((AvatarDaoImpl) db.getAvatarDao(),
                RoomSQLiteQuery.acquire("SELECT * FROM avatar ORDER BY avatar_id", 0)).call();

        assertEquals(2, avatars.size());
        assertEquals("Bakery", avatars.get(0).avatar.name);
        assertEquals("https://media.example/cake.jpg", avatars.get(0).attachments.get(0).httpUri);
        assertTrue(avatars.get(1).attachments.isEmpty());
        // no contact column is set, so the avatar has no contact
        assertNull(avatars.get(1).avatar.contact);
    }

    static AvatarEntity avatar(String id, String name) {
        AvatarEntity avatar = new AvatarEntity();
        avatar.avatarId = id;
        avatar.name = name;
        return avatar;
    }
}

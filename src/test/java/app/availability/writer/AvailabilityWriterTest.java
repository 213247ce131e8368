package app.availability.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.avatar.store.AvatarStoreImpl;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cards' opening hours are written with the card and read back with it; deleting all cards takes them along. */
@RunWith(RobolectricTestRunner.class)
public class AvailabilityWriterTest {

    @Before
    public void emptyDatabase() {
        AppDatabase.instance = null;
    }

    /** The device's avatar store, as the application's component joins it. */
    static AvatarStoreImpl avatars() {
        AppComponent component = (AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent;
        return (AvatarStoreImpl) ((app.data.sync.AvatarRepositoryImpl) component.getAvatarRepository().avatarRepository).diskDao;
    }

    static Avatar card(String id, String... days) {
        Avatar avatar = new Avatar();
        avatar.setAvatarId(id);
        avatar.setName("Crumbs");
        avatar.setLocation(new Location(77.64, 12.97));
        List<Availability> hours = new ArrayList<>();
        for (String day : days) {
            Availability availability = new Availability();
            availability.day = day;
            availability.openTime = "09:00 am";
            availability.closeTime = "06:00 pm";
            availability.enabled = true;
            hours.add(availability);
        }
        avatar.setAvailabilities(hours);
        return avatar;
    }

    static List<String> days(Avatar avatar) {
        List<String> days = new ArrayList<>();
        for (Availability availability : avatar.getAvailabilities()) days.add(availability.day);
        Collections.sort(days);
        return days;
    }

    @Test
    public void openingHoursRoundTripAndGoWithDeleteAll() {
        AvatarStoreImpl avatars = avatars();
        avatars.insertAll(Collections.singletonList(card("a1", "Monday", "Sunday")));

        List<Avatar> read = avatars.getAll().toBlocking().first();
        assertEquals(1, read.size());
        assertEquals(Arrays.asList("Monday", "Sunday"), days(read.get(0)));

        avatars.deleteAll();
        assertTrue(avatars.getAll().toBlocking().first().isEmpty());
        assertTrue(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getAvailabilityDao().findByAvatarId("a1").isEmpty());
    }

    /** Inserting a card again replaces its stored hours instead of adding to them. */
    @Test
    public void insertingACardAgainReplacesItsHours() {
        AvatarStoreImpl avatars = avatars();
        avatars.insert(card("a1", "Monday", "Tuesday"));
        avatars.insert(card("a1", "Friday"));
        assertEquals(Collections.singletonList("Friday"), days(avatars.loadAll().get(0)));
    }

    /** Saving an edited card replaces its stored hours too: a day it no longer has is not read back. */
    @Test
    public void updatingACardReplacesItsHours() {
        AvatarStoreImpl avatars = avatars();
        avatars.insert(card("a1", "Monday", "Tuesday"));
        avatars.update(card("a1", "All"));
        assertEquals(Collections.singletonList("All"), days(avatars.loadAll().get(0)));
    }
}

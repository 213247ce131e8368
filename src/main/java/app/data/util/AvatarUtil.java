package app.data.util;

import java.util.Calendar;
import java.util.Locale;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Distances between points in whole metres, and the availability of an avatar today.
 * A missing point or coordinate gives Integer.MAX_VALUE (unknown counts as far away).
 */
public class AvatarUtil {

    public int distance(Location origin, Location target) {
        if (origin == null || target == null) {
            return Integer.MAX_VALUE;
        }
        return metres(origin.latitude, origin.longitude, target.latitude, target.longitude);
    }

    public int distance(Location origin, Address target) {
        if (origin == null || target == null) {
            return Integer.MAX_VALUE;
        }
        return metres(origin.latitude, origin.longitude, target.latitude, target.longitude);
    }

    public int getDistance(Location origin, Location target) {
        return distance(origin, target);
    }

    public int calculateDistance(Location origin, Location target) {
        return distance(origin, target);
    }

    /** The entry for all days if enabled, else the entry named after today (e.g. "Monday"), else null. */
    public Availability getCurrentAvailability(Avatar avatar) {
        return avatar == null ? null : getCurrentAvailability(avatar.availabilities);
    }

    /** The same choice among the availabilities of a cause or an avatar. */
    public Availability getCurrentAvailability(java.util.List<Availability> availabilities) {
        if (availabilities == null) {
            return null;
        }
        String today = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
        Availability current = null;
        for (Availability availability : availabilities) {
            if (availability == null) {
                continue;
            }
            if (availability.isAllAvailable()) {
                return availability;
            }
            if (current == null && today.equalsIgnoreCase(availability.day)) {
                current = availability;
            }
        }
        return current;
    }

    private static int metres(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) {
            return Integer.MAX_VALUE;
        }
        float[] result = new float[1];
        android.location.Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return Math.round(result[0]);
    }
}

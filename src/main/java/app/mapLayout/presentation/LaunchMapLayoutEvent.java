/*
 * Holds an immutable event, current location and radius, with value-based equals, hashCode and a
 * readable toString. The constructor rejects a null event or location, so both fields are non-null
 * once built; radius is unchecked and may be zero, negative or NaN.
 */
package app.mapLayout.presentation;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;

public final class LaunchMapLayoutEvent {
    public final Event event;
    public final Location myCurrentLocation;
    public final double radius;

    public LaunchMapLayoutEvent(Event event, Location location, double radius) {
        // The event is checked first, so when both arguments are null the NullPointerException
        // from checkNotNullParameter names event.
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        } else if (location != null) {
            this.event = event;
            this.myCurrentLocation = location;
            this.radius = radius;
        } else {
            Intrinsics.checkNotNullParameter(location, "myCurrentLocation");
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LaunchMapLayoutEvent) {
                LaunchMapLayoutEvent launchMapLayoutEvent = (LaunchMapLayoutEvent) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==, which keeps equals consistent with hashCode.
                return Intrinsics.areEqual(this.event, launchMapLayoutEvent.event) && Intrinsics.areEqual(this.myCurrentLocation, launchMapLayoutEvent.myCurrentLocation) && Double.compare(this.radius, launchMapLayoutEvent.radius) == 0;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Event event = this.event;
        int locationHash = 0;
        int hashCode = (event != null ? event.hashCode() : 0) * 31;
        Location location = this.myCurrentLocation;
        if (location != null) {
            locationHash = location.hashCode();
        }
        // Combines as (eventHash * 31 + locationHash) * 31 + radiusHash; for example, hashes 1 and
        // 2 with radius 0.0 give (31 + 2) * 31 + 0 = 1023.
        return Double.valueOf(this.radius).hashCode() + ((hashCode + locationHash) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("LaunchMapLayoutEvent(event=");
        builder.append(this.event);
        builder.append(", myCurrentLocation=");
        builder.append(this.myCurrentLocation);
        builder.append(", radius=");
        builder.append(this.radius);
        builder.append(")");
        return builder.toString();
    }
}

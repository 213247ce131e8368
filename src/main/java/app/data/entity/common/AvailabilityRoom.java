/*
 * Holds one availability slot (a day, a start time, an end time and an enabled flag) as Room
 * columns, with value equality so that slots with the same four fields compare and hash alike.
 */
package app.data.entity.common;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.ColumnInfo;

import app.util.AppUtils;

import java.util.Objects;

public final class AvailabilityRoom {

    @ColumnInfo(name="day")
    public String day;
    @ColumnInfo(name="start_time")
    public String startTime;
    @ColumnInfo(name="end_time")
    public String endTime;
    @ColumnInfo(name="enable")
    public boolean enable;

    /**
     * Each of the three strings must be non-null or construction throws NullPointerException, but
     * the fields stay public and assignable, so later code can still set them to null.
     */
    public AvailabilityRoom(String day,String startTime,
                            String endTime,boolean enable) {
        this.day= Objects.requireNonNull(day);
        this.startTime=Objects.requireNonNull(startTime);
        this.endTime=Objects.requireNonNull(endTime);
        this.enable=enable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this==obj)
            return true;
        if (obj instanceof AvailabilityRoom) {
            AvailabilityRoom other = (AvailabilityRoom) obj;
            // Kotlin's areEqual compares null-safely, so this holds even when a field was nulled
            // after construction.
            if (Intrinsics.areEqual(day,other.day) &&
                Intrinsics.areEqual(startTime,other.startTime) &&
                Intrinsics.areEqual(endTime,other.endTime) && enable==other.enable) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, and the fields fold in with the usual 31 multiplier, so an enabled
        // slot hashes exactly one more than the same slot disabled.
        int result= day != null ? day.hashCode() : 0;
        result= 31*result+(startTime != null ? startTime.hashCode() : 0);
        result= 31*result+(endTime != null ? endTime.hashCode() : 0);
        result= 31*result+(enable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return AppUtils.newBuilder("AvailabilityRoom(day=")
                .append(day).append(", startTime=").append(startTime).append(", endTime=")
                .append(endTime).append(", isEnable=").append(enable).append(")").toString();
    }
}

/*
 * Holds the criteria of the card filter as a Parcelable, so it can pass between screens. The
 * parcel constructor reads the fields in exactly the order in which writeToParcel writes them, so
 * a new field must go into the same place in both methods. reset brings back the defaults that the
 * field initializers set. isSet then checks the fields against those defaults to decide whether
 * anything narrows the cards.
 */
package com.android.iah.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Search filter edited by FilterActivity and applied to the cards on the home and map screens.
 * Zero or empty means "not filtered". available is 1 for available, 2 otherwise (0 unset); photos is 0 for cards
 * with photos, 1 for photos taken at the place (-1 unset), as the filter screen's photo row writes it.
 */
public class Filter implements Parcelable {
    private Integer distance = 0;
    private double ratings;
    private Integer available = 0;
    private String day;
    private String time;
    /**
     * Here -1 means unset rather than 0, because 0 stands for cards with photos.
     */
    private Integer photos = -1;
    private List<String> keywords = new ArrayList<>();
    private boolean donationOnly;

    public Filter() {
    }

    protected Filter(Parcel in) {
        distance = in.readInt();
        ratings = in.readDouble();
        available = in.readInt();
        day = in.readString();
        time = in.readString();
        photos = in.readInt();
        // createStringArrayList returns a new list, or null when a null list was written.
        keywords = in.createStringArrayList();
        // The boolean travels as an int, with 1 for true and 0 for false.
        donationOnly = in.readInt() == 1;
    }

    public Integer getDistance() { return distance; }
    public void setDistance(Integer distance) { this.distance = distance; }
    public double getRatings() { return ratings; }
    public void setRatings(double ratings) { this.ratings = ratings; }
    public Integer getAvailable() { return available; }
    public void setAvailable(Integer available) { this.available = available; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public Integer getPhotos() { return photos; }
    public void setPhotos(Integer photos) { this.photos = photos; }
    public List<String> getKeywords() { return keywords; }
    public void setKeywords(List<String> keywords) { this.keywords = keywords; }
    public boolean getDonationOnly() { return donationOnly; }
    public void setDonationOnly(boolean donationOnly) { this.donationOnly = donationOnly; }

    /** Clears every criterion. */
    public void reset() {
        distance = 0;
        ratings = 0;
        available = 0;
        day = null;
        time = null;
        photos = -1;
        // A fresh list, so a list that getKeywords handed out earlier keeps its entries.
        keywords = new ArrayList<>();
        donationOnly = false;
    }

    /** True when any criterion narrows the cards. */
    public boolean isSet() {
        // For example, available 2 and photos -1, with every other field at its default, gives
        // false, because only available == 1 counts; photos set to 0 or 1 gives true. day and time
        // are never checked here.
        return distance > 0 || ratings > 0 || available == 1 || photos >= 0 || donationOnly
                || (keywords != null && !keywords.isEmpty());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeDouble(ratings);
        dest.writeInt(available);
        dest.writeString(day);
        dest.writeString(time);
        dest.writeInt(photos);
        dest.writeStringList(keywords);
        dest.writeInt(donationOnly ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Nothing written to the parcel is a file descriptor, so no content flags are set.
        return 0;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}

/*
 * One day's opening hours: a day name, open and close times as text, and an enabled flag.
 * getStartTime and getEndTime return the same values as the open and close getters.
 */
package mobi.dalmetix.app.domain.models;

public class Availability {

    public String day;
    public String openTime;
    public String closeTime;
    public boolean enabled;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isAllAvailable() {
        // True only for an enabled entry whose day is "All" in any case, such as "all". A null day
        // gives false instead of throwing.
        return day != null && day.equalsIgnoreCase("All") && enabled;
    }

    public String getDay() { return day; }

    public void setDay(String day) { this.day = day; }

    public String getOpenTime() { return openTime; }

    public void setOpenTime(String openTime) { this.openTime = openTime; }

    public String getCloseTime() { return closeTime; }

    public void setCloseTime(String closeTime) { this.closeTime = closeTime; }

    // The server's names for the opening and closing times.
    public String getStartTime() { return openTime; }

    public String getEndTime() { return closeTime; }
}

package mobi.dalmetix.app.domain.models;

public class Availability {

    public String day;
    public String openTime;
    public String closeTime;
    public boolean enabled;

    public boolean isAllAvailable() {
        // True only for an enabled entry whose day is "All", ignoring case. A null day gives
        // false.
        return day != null && day.equalsIgnoreCase("All") && enabled;
    }

}

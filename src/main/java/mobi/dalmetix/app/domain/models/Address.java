package mobi.dalmetix.app.domain.models;

public class Address extends Location {
    public String formattedAddress;
    public String placeName;

    public String area;
    /** The kind of address, such as "primary". */
    public String type;

    public Address(){
        // Starts at 0.0, 0.0, which hasCoordinates reports as true.
        super(0.0, 0.0);
    }

    public Address(String addressText){
        super(0.0, 0.0);
        this.formattedAddress = addressText;
    }

    // The names the address screens use for the formatted text and the location mode.
    public String getAddress() { return formattedAddress; }

    public void setAddress(String address) { this.formattedAddress = address; }

    public LocationMode getLocationMode() { return mode; }

    public void setLocationMode(LocationMode locationMode) { this.mode = locationMode; }
}

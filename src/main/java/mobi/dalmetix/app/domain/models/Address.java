package mobi.dalmetix.app.domain.models;

public class Address extends Location {
    public String formattedAddress;
    public String placeName;

    public String area;

    public Address(){
        // Starts at 0.0, 0.0, which hasCoordinates reports as true.
        super(0.0, 0.0);
    }

    public Address(String addressText){
        super(0.0, 0.0);
        this.formattedAddress = addressText;
    }
}

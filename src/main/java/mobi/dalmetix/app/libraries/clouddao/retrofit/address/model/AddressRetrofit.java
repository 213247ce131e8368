/*
 * Jackson model of a saved address with its type, its point and a location mode. @JsonProperty
 * ties each field to its JSON key, null fields are left out when writing, and unknown keys are
 * ignored when reading, so extra server fields do not break parsing.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.address.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A saved address of a user with its point and location mode.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressRetrofit {
    /**
     * The server's key is _id, not id.
     */
    @JsonProperty("_id")
    public String id;
    @JsonProperty("address1")
    public String address1;
    @JsonProperty("type")
    public String type;
    @JsonProperty("location")
    public LocationRetrofit location;
    /**
     * Boxed Integer, so a missing key reads as null rather than 0 and is then omitted when the
     * object is written back.
     */
    @JsonProperty("location_mode")
    public Integer locationMode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LocationRetrofit getLocation() {
        return location;
    }

    public void setLocation(LocationRetrofit location) {
        this.location = location;
    }

    public Integer getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(Integer locationMode) {
        this.locationMode = locationMode;
    }
}

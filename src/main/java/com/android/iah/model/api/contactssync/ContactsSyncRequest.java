/*
 * Wraps a list of Phone objects in a JSON body of the form {"phone":[...]} for a contacts sync
 * call. The class is not a Model, so it is never stored.
 */
package com.android.iah.model.api.contactssync;

import com.android.iah.model.Phone;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is Jackson object which is used for sending a request
 * to the server to sync all the numbers sent to it
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "phone"
})
public class ContactsSyncRequest {

    // Starts as null, and NON_NULL then leaves the "phone" key out entirely. An empty list is not
    // null, so it is written as "phone":[].
    @JsonProperty("phone")
    public List<Phone> phone = null;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("phone")
    public List<Phone> getPhone() {
        return phone;
    }

    // Keys other than "phone" found while reading are kept here and written back as top-level
    // keys.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("phone")
    public void setPhone(List<Phone> phone) {
        this.phone = phone;
    }
}

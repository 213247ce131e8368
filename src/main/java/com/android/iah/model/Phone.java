/*
 * Stores each phone as an ActiveAndroid table row and also maps it to and from JSON with Jackson;
 * null fields are left out of the JSON and unknown keys are ignored.
 */
package com.android.iah.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The phone row of a legacy user: country code and number. */
@Table(name = "Phone")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Phone extends Model {
    @Column
    @JsonProperty("country_code")
    public String countryCode;
    /**
     * Held as a Long, so any leading zeros of the number are lost.
     */
    @Column
    @JsonProperty("number")
    public Long number;
}

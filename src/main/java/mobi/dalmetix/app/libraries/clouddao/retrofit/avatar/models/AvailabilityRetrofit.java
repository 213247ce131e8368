/*
 * Jackson model of one availability entry, as held in the availability_time list of
 * AvatarRetrofit. Its getters and setters mirror the public fields, and keys with no matching
 * field land in additionalProperties, so they survive a read followed by a write.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops null strings on write, and the listed keys are written first; enable is not in
 * the list, so it follows them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "day",
    "start_time",
    "end_time"
    })
@Keep 
public class AvailabilityRetrofit {

    @JsonProperty("day")
    public String day;
    @JsonProperty("end_time")
    public String endTime;
    @JsonProperty("start_time")
    public String startTime;
    // This is a primitive, so it is never null: NON_NULL always writes it, and a payload without
    // enable leaves it false.
    @JsonProperty("enable")
    public boolean enable;
    // setAdditionalProperty fills this map with each unrecognised JSON key, and
    // getAdditionalProperties writes the entries back inline rather than as a nested object;
    // @JsonIgnore keeps the map itself out of the JSON.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The day
     */
    @JsonProperty("day")
    public String getDay() {
        return day;
    }

    /**
     * 
     * @param day
     *     The day
     */
    @JsonProperty("day")
    public void setDay(String day) {
        this.day = day;
    }

    /**
     * 
     * @return
     *     The endTime
     */
    @JsonProperty("end_time")
    public String getEndTime() {
        return endTime;
    }

    /**
     * 
     * @param endTime
     *     The end_time
     */
    @JsonProperty("end_time")
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 
     * @return
     *     The startTime
     */
    @JsonProperty("start_time")
    public String getStartTime() {
        return startTime;
    }

    /**
     * 
     * @param startTime
     *     The start_time
     */
    @JsonProperty("start_time")
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 
     * @return
     *     The enable
     */
    @JsonProperty("enable")
    public boolean isEnable() {
        return enable;
    }

    /**
     * 
     * @param enable
     *     The enable
     */
    @JsonProperty("enable")
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

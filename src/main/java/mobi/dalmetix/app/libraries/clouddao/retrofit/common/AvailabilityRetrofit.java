/*
 * Holds one day's availability as read from or written to JSON: the day, a start time and an end
 * time kept as raw strings, and an enable flag. Nothing here parses the times or checks that the
 * start comes before the end.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Opening time of one week day.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailabilityRetrofit {
    @JsonProperty("day")
    public String day;
    @JsonProperty("start_time")
    public String startTime;
    @JsonProperty("end_time")
    public String endTime;
    /**
     * A boxed Boolean, so an absent key leaves null here, which differs from false. getEnable and
     * isEnable both return this same field.
     */
    @JsonProperty("enable")
    public Boolean enable;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Boolean getEnable() {
        return enable;
    }

    public Boolean isEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}

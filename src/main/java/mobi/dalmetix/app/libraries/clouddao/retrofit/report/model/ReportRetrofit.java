/*
 * Maps a report to a JSON object with reporter_avatar_id and text keys. Null fields are left out
 * when it is written, and unknown keys are ignored when it is read.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.report.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A report of an avatar, event or other entity: who reports and why.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportRetrofit {
    /**
     * The Java field is camel case while the JSON key keeps snake case; the annotation is what
     * links the two.
     */
    @JsonProperty("reporter_avatar_id")
    public String reporterAvatarId;
    @JsonProperty("text")
    public String text;

    public String getReporterAvatarId() {
        return reporterAvatarId;
    }

    public void setReporterAvatarId(String reporterAvatarId) {
        this.reporterAvatarId = reporterAvatarId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

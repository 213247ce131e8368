/*
 * Maps an app version record: its _id, version name, numeric version code, latest flag and
 * features text. Unknown keys are collected in additionalProperties and written back on
 * serialization, and null fields are left out of output.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "_id",
        "version",
        "version_code",
        "latest",
        "features"
})
public class VersionRetrofit {

    // The JSON key _id is exposed in Java as id through both the field and its accessors.
    @JsonProperty("_id")
    public String id;
    @JsonProperty("version")
    public String version;
    // Boxed, so a missing or null version_code stays null; using it as an int unboxes and throws a
    // NullPointerException when null.
    @JsonProperty("version_code")
    public Integer versionCode;
    // Also boxed: absent means null, which is distinct from false, so callers must check for null
    // before testing it.
    @JsonProperty("latest")
    public Boolean latest;
    @JsonProperty("features")
    public String features;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    @JsonProperty("version")
    public void setVersion(String version) {
        this.version = version;
    }

    @JsonProperty("version_code")
    public Integer getVersionCode() {
        return versionCode;
    }

    @JsonProperty("version_code")
    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    @JsonProperty("latest")
    public Boolean getLatest() {
        return latest;
    }

    @JsonProperty("latest")
    public void setLatest(Boolean latest) {
        this.latest = latest;
    }

    @JsonProperty("features")
    public String getFeatures() {
        return features;
    }

    @JsonProperty("features")
    public void setFeatures(String features) {
        this.features = features;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites the earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

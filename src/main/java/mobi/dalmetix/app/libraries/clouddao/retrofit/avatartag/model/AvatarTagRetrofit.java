/*
 * Jackson model of one tag suggestion, holding only the text under the key tag; other keys in each
 * entry are ignored, and a missing tag reads as null.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One suggested avatar tag.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvatarTagRetrofit {
    @JsonProperty("tag")
    public String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

/*
 * Holds one member of a community as JSON: an identifier, a name, two picture fields, a user type
 * code and a join_form list.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldRetrofit;

/**
 * A member of a community.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityMemberRetrofit {
    /**
     * The member identifier comes from the _id key. The field is named iD, and its accessors getID
     * and setID read and write this same field.
     */
    @JsonProperty("_id")
    public String iD;
    @JsonProperty("name")
    public String name;
    @JsonProperty("default_pic")
    public String defaultPic;
    @JsonProperty("profile_avatar")
    public String profileAvatar;
    /**
     * A boxed Integer code that stays null when the key is absent. This class gives its values no
     * meaning.
     */
    @JsonProperty("user_type")
    public Integer userType;
    /**
     * Jackson fills the elements as FormFieldRetrofit objects. A missing join_form key leaves the
     * list null.
     */
    @JsonProperty("join_form")
    public List<FormFieldRetrofit> joinForm;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public String getProfileAvatar() {
        return profileAvatar;
    }

    public void setProfileAvatar(String profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public List<FormFieldRetrofit> getJoinForm() {
        return joinForm;
    }

    public void setJoinForm(List<FormFieldRetrofit> joinForm) {
        this.joinForm = joinForm;
    }
}

/*
 * One member of a community: id, name, role, status, form fields and avatar media. Most of it is
 * set through plain setters.
 */
package mobi.dalmetix.app.domain.models;

import java.util.List;

public class CommunityMember {

    public String memberId;
    public String memberName;
    public String role;
    public String status;
    public List<FormField> formFields;
    public Media avatar;

    public void setMemberId(String memberId) { this.memberId = memberId; }

    public void setMemberName(String memberName) { this.memberName = memberName; }

    public String getRole() { return role; }

    public void setRole(String role) { this.role = role; }

    /** The wire user type, kept as text. */
    public void setStatus(Integer userType) { this.status = userType == null ? null : String.valueOf(userType); }

    public void setFormFields(List<FormField> formFields) { this.formFields = formFields; }
}

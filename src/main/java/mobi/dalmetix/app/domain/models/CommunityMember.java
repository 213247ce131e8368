package mobi.dalmetix.app.domain.models;

import java.util.List;

/**
 * One member's role, status and associated form fields.
 */
public class CommunityMember {

    public String memberId;
    public String memberName;
    public String role;
    public String status;
    public List<FormField> formFields;

}

package t.c.a.f.d;

import android.text.TextUtils;

/** Stands for com.applozic.mobicommons.people.contact.Contact (Applozic chat SDK, not served): a chat user. */
public class b {
    public String userId;
    public String firstName;
    public String fullName;

    public b() {
    }

    public b(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        if (!TextUtils.isEmpty(fullName)) {
            return fullName;
        }
        return !TextUtils.isEmpty(firstName) ? firstName : userId;
    }
}

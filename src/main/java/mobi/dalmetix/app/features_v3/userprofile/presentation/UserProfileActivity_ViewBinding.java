/*
 * Binds two controls in UserProfileActivity, the edit-profile row and the profile picture, to the
 * same action. Both open edit profile only when the shown profile is the user's own. That is true
 * when the profile id is null or equals the id stored under "applozic_user_id" in
 * preferenceHelper. Otherwise the tap does nothing.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public final class UserProfileActivity_ViewBinding implements Unbinder {
    @UiThread
    public UserProfileActivity_ViewBinding(final UserProfileActivity target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.layout_edit_profile, "method 'onEditProfileClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Intrinsics.areEqual compares with equals and tolerates null. Profile id "42"
                // with stored "42" opens the editor; with stored "7", or with no stored id,
                // nothing happens.
                if (target.getProfileUserId() == null || Intrinsics.areEqual(target.getProfileUserId(), target.preferenceHelper.getString("applozic_user_id", null))) {
                    ((UserProfilePresenterImpl) target.presenter).view.openEditProfile();
                }
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.card_view_profile_pic, "method 'onProfilePicClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This condition duplicates the edit-row check, so both must be kept in step if
                // the ownership rule changes.
                if (target.getProfileUserId() == null || Intrinsics.areEqual(target.getProfileUserId(), target.preferenceHelper.getString("applozic_user_id", null))) {
                    ((UserProfilePresenterImpl) target.presenter).view.openEditProfile();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}

/*
 * On click, calls onSubmitClicked on the view held by the activity's presenter, so the submit
 * action passes from the button through the presenter back to the view.
 */
package app.avatar.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarContract;
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarPresenterImpl;

public final class SubmitClickListener implements View.OnClickListener {
    public final CreateAvatarActivity activity;

    @Override
    public final void onClick(View v) {
        CreateAvatarContract.Presenter presenter = activity.presenter;
        // A click before the presenter is assigned throws UninitializedPropertyAccessException
        // here.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        ((CreateAvatarPresenterImpl) presenter).view.onSubmitClicked();
    }

    public SubmitClickListener(CreateAvatarActivity activity) {
        this.activity = activity;
    }
}

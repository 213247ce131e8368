/*
 * Receives a single community load and records the result on the presenter reached through the
 * avatar load subscriber, without touching the view. Both success and failure call endLoading, and
 * a failure only prints the stack trace.
 */
package app.avatar.details;

import app.log.AppLog;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarPresenterImpl;

/**
 * Stores the loaded community on the presenter without updating the view.
 */
public final class CommunityLoadSubscriber extends SingleSubscriber {

    public final AvatarPresenterImpl.AvatarLoadSubscriber presenterRef;

    public CommunityLoadSubscriber(AvatarPresenterImpl.AvatarLoadSubscriber presenterRef) {
        this.presenterRef = presenterRef;
    }

    @Override
    public void onSuccess(Object value) {
        // The value is cast without a check, so a non-Community result throws ClassCastException
        // before any state changes.
        Community community = (Community) value;
        if (community == null) {
            Intrinsics.checkNotNullParameter(community, "community");
            throw null;
        }

        // The community is stored before endLoading, so the presenter already holds it when
        // loading ends.
        presenterRef.getPresenter().community = community;
        presenterRef.getPresenter().endLoading();
        AppLog.log("Community Name " + community.name, Log.ERROR);
    }

    @Override
    public void onError(Throwable error) {
        if (error == null) {
            Intrinsics.checkNotNullParameter(error, "error");
            throw null;
        }

        presenterRef.getPresenter().endLoading();
        error.printStackTrace();
    }
}

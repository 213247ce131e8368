package app.lib.common.ui.indexing;

import android.content.Context;

import com.google.firebase.appindexing.Action;

import app.links.ShareLinks;
import mobi.dalmetix.app.domain.models.Avatar;

/**
 * The app-indexing actions of the avatar screens: viewing an avatar, named by its name and share
 * link.
 */
public final class AppIndexActions {
    private AppIndexActions() {
    }

    public static Action buildAvatarAction(Context context, Avatar avatar) {
        return new Action.Builder(Action.Builder.VIEW_ACTION)
                .setObject(avatar.nickname, ShareLinks.Companion.avatarShareUrl(context, avatar, null, false))
                .setMetadata(new Action.Metadata.Builder().setUpload(true))
                .build();
    }
}

package app.lib.common.ui.indexing;

import android.content.Context;

import app.links.ShareLinks;
import mobi.dalmetix.app.domain.models.Avatar;

/**
 * The app-indexing actions of the avatar screens: viewing an avatar, named by its name and share
 * link.
 */
public final class AppIndexActions {
    private AppIndexActions() {
    }

    public static t.p.c.g.a buildAvatarAction(Context context, Avatar avatar) {
        return new t.p.c.g.a("ViewAction", avatar.nickname,
                ShareLinks.Companion.avatarShareUrl(context, avatar, null, false), true);
    }
}

package app.ui.share;

import android.content.Context;

import com.google.firebase.appindexing.Action;

import app.links.ShareLinks;
import mobi.dalmetix.app.domain.models.Cause;

/**
 * The app-index "view" action of a cause: its name and its share link.
 */
public final class ShareIntents {

    private ShareIntents() {
    }

    public static Action createAction(Context context, Cause cause) {
        return new Action.Builder(Action.Builder.VIEW_ACTION)
                .setObject(cause.name, ShareLinks.Companion.causeShareUrl(context, cause, false))
                .build();
    }
}

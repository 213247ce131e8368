package app.share;

import android.app.Activity;
import android.content.Intent;

/** The app's share helper for the card, cause and event pages. */
public final class ShareText {
    private ShareText() {
    }

    /** Offers the name, description and link as text to the apps that can send it. */
    public static void share(String link, String name, String description, String imageUrl, Activity activity) {
        StringBuilder text = new StringBuilder();
        if (name != null) text.append(name).append('\n');
        if (description != null) text.append(description).append('\n');
        if (link != null) text.append(link);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, name);
        share.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        activity.startActivity(Intent.createChooser(share, null));
    }
}

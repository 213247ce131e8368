package com.facebook.internal;

import android.net.Uri;

/** Stand-in for com.facebook.internal.ImageRequest: the address of a user's profile picture. */
public final class ImageRequest {
    private ImageRequest() {
    }

    public static Uri getProfilePictureUri(String userId, int width, int height, String accessToken) {
        Uri.Builder builder = Uri.parse("https://graph.facebook.com/").buildUpon().appendPath(userId).appendPath("picture")
                .appendQueryParameter("height", String.valueOf(height)).appendQueryParameter("width", String.valueOf(width));
        if (accessToken != null && !accessToken.isEmpty()) {
            builder.appendQueryParameter("access_token", accessToken);
        }
        return builder.build();
    }
}

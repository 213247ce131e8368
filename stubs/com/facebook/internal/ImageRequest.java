package com.facebook.internal;

import android.net.Uri;

/** Stand-in for com.facebook.internal.ImageRequest: the stand-in account has no profile picture, so its address is empty. */
public final class ImageRequest {
    private ImageRequest() {
    }

    public static Uri getProfilePictureUri(String userId, int width, int height, String accessToken) {
        return Uri.EMPTY;
    }
}

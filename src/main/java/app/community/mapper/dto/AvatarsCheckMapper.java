/*
 * Converts an avatars-check response into an AvatarsCheck whose available flag reflects whether
 * the server reports that avatars exist.
 */
package app.community.mapper.dto;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.AvatarsCheck;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarsCheckRetrofit;

public final class AvatarsCheckMapper extends Mapper {

    @Override
    public Object map(Object source) {
        final AvatarsCheckRetrofit avatarsCheckRetrofit = (AvatarsCheckRetrofit) source;

        if (avatarsCheckRetrofit == null) {
            Intrinsics.checkNotNullParameter(avatarsCheckRetrofit, "avatarsCheckRetrofit");
            throw null;
        }
        final AvatarsCheck item = new AvatarsCheck();
        // isHasAvatars is copied straight into available, so false on the source yields an
        // unavailable result.
        item.setAvailable(avatarsCheckRetrofit.isHasAvatars());

        return item;
    }
}

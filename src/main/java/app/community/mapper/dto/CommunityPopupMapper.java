/*
 * Produces a CommunityPopup from a popup response, keyed by the source id. It carries over the
 * community id and image URL and turns a missing repeat flag into false.
 */
package app.community.mapper.dto;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.CommunityPopup;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityPopupRetrofit;

public final class CommunityPopupMapper extends Mapper {

    @Override
    public Object map(final Object source) {
        final CommunityPopupRetrofit communityPopupRetrofit = (CommunityPopupRetrofit) source;

        if (communityPopupRetrofit == null) {
            Intrinsics.checkNotNullParameter(communityPopupRetrofit, "communityPopupRetrofit");
            throw null;
        }

        // The CommunityPopup constructor needs the id, and a null id throws before the popup is
        // built.
        final String id = communityPopupRetrofit.getId();
        Intrinsics.checkExpressionValueIsNotNull((Object) id, "communityPopupRetrofit.id");
        final CommunityPopup communityPopup = new CommunityPopup(id);

        communityPopup.setCommunityId(communityPopupRetrofit.getCommunityId());

        //noinspection ResultOfMethodCallIgnored
        communityPopupRetrofit.getCommunityName();

        //noinspection ResultOfMethodCallIgnored
        communityPopupRetrofit.getExpired();

        communityPopup.setImageUrl(communityPopupRetrofit.getImageUrl());

        //noinspection ResultOfMethodCallIgnored
        communityPopupRetrofit.getRedirectUrl();

        //noinspection ResultOfMethodCallIgnored
        communityPopupRetrofit.getText();

        // The source gives a boxed Boolean. Null becomes false, so a popup without the flag is
        // treated as non-repeating, while TRUE stays true.
        final Boolean repeat = communityPopupRetrofit.getRepeat();
        communityPopup.setRepeat(repeat == null ? false : repeat);
        return communityPopup;
    }
}

/*
 * Creates a CommunitySuggestion from a suggestion response, keyed by the source id and carrying
 * its name. The id and the additional-properties map must both be present, or the mapping throws.
 */
package app.community.mapper.dto;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.CommunitySuggestion;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitySuggestionRetrofit;

public final class CommunitySuggestionMapper extends Mapper {

    @Override
    public Object map(final Object source)
    {
        final CommunitySuggestionRetrofit communitySuggestionRetrofit = (CommunitySuggestionRetrofit) source;

        if (communitySuggestionRetrofit == null)
        {
            Intrinsics.checkNotNullParameter(communitySuggestionRetrofit, "communitySuggestionRetrofit");
            throw null;
        }

        // A null id throws before the suggestion is constructed.
        final String id = communitySuggestionRetrofit.getId();
        Intrinsics.checkExpressionValueIsNotNull((Object) id, "communitySuggestionRetrofit.id");
        final CommunitySuggestion communitySuggestion = new CommunitySuggestion(id);

        communitySuggestion.setName(communitySuggestionRetrofit.getName());

        //noinspection ResultOfMethodCallIgnored
        communitySuggestionRetrofit.getDistance();

        // The additional-properties map is checked for null but not stored, so a null map still
        // makes the mapping throw.
        Intrinsics.checkExpressionValueIsNotNull(communitySuggestionRetrofit.getAdditionalProperties(),
                "communitySuggestionRetrofit.additionalProperties");
        return communitySuggestion;
    }
}

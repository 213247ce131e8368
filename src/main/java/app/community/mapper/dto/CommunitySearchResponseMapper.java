/*
 * Wraps a community search response. The total size seeds the CommunitySearchResponse, the
 * more-results flag is copied, and the result entries go through a CommunityMapper.
 */
package app.community.mapper.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityResponseRetrofit;

public final class CommunitySearchResponseMapper extends Mapper {

    /**
     * There is one CommunityMapper per instance, so its nested helper mappers are reused across
     * calls.
     */
    public CommunityMapper communityMapper = new CommunityMapper();

    @Override
    public Object map(final Object source)
    {
        final CommunityResponseRetrofit communityResponseRetrofit = (CommunityResponseRetrofit) source;

        if (communityResponseRetrofit == null)
        {
            Intrinsics.checkNotNullParameter(communityResponseRetrofit, "communityResponseRetrofit");
            throw null;
        }
        // totalSize is required, and a null value throws before the response object is created.
        final Integer totalSize = communityResponseRetrofit.getTotalSize();
        Intrinsics.checkExpressionValueIsNotNull(totalSize, "communityResponseRetrofit.totalSize");
        final CommunitySearchResponse communityResponse = new CommunitySearchResponse(
                totalSize);

        communityResponse.setMoreResults(communityResponseRetrofit.getMoreResults());
        // The list form of map returns the converted Community list, which becomes the response's
        // results.
        final List<Community> results = communityMapper.map(
                communityResponseRetrofit.getResults());

        communityResponse.setResults(results);
        return communityResponse;
    }
}

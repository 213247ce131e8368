/*
 * Builds a HomeTabSection from a home-tab section response. It copies several strings into
 * differently named targets and converts the nested feature list with a FeatureMapper held by the
 * instance.
 */
package app.community.mapper.dto;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.HomeTabSection;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.HomeTabSectionRetrofit;

public final class HomeTabSectionMapper extends Mapper {

    public FeatureMapper featureMapper = new FeatureMapper();

    @Override
    public Object map(Object source) {
        final HomeTabSectionRetrofit homeTabSectionRetrofit = (HomeTabSectionRetrofit) source;

        if (homeTabSectionRetrofit == null) {
            Intrinsics.checkNotNullParameter(homeTabSectionRetrofit, "homeTabSectionRetrofit");
            throw null;
        }

        final HomeTabSection item = new HomeTabSection();

        //noinspection ResultOfMethodCallIgnored
        homeTabSectionRetrofit.getID();

        //noinspection ResultOfMethodCallIgnored
        homeTabSectionRetrofit.getDescription();

        //noinspection ResultOfMethodCallIgnored
        homeTabSectionRetrofit.getPriority();

        // Pairings here go by position: tag goes into title, title into id, type into subtitle,
        // search title into icon URL, and community feature title into empty message.
        item.setTitle(homeTabSectionRetrofit.getTag());

        item.setId(homeTabSectionRetrofit.getTitle());

        item.setSubtitle(homeTabSectionRetrofit.getType());

        item.setIconUrl(homeTabSectionRetrofit.getSearchTitle());

        item.setEmptyMessage(homeTabSectionRetrofit.getCommunityFeatureTitle());

        // Features pass through the list form of FeatureMapper.map, so each entry gets that
        // mapper's field pairing.
        item.setFeatures(featureMapper.map(homeTabSectionRetrofit.getFeatures()));

        // The source image URL is stored as the view type.
        item.setViewType(homeTabSectionRetrofit.getImageUrl());

        return item;
    }
}

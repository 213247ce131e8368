/*
 * Converts a FeatureRetrofit into a Feature, pairing fields by position rather than by name:
 * description becomes name, indicator color becomes icon, and title becomes url.
 */
package app.community.mapper.dto;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Feature;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FeatureRetrofit;

public final class FeatureMapper extends Mapper {

    @Override
    public Object map(Object source) {
        // A source that is null or not a FeatureRetrofit throws before any Feature is created.
        final FeatureRetrofit featureRetrofit = (FeatureRetrofit) source;
        if (featureRetrofit == null) {
            Intrinsics.checkNotNullParameter(featureRetrofit, "featureRetrofit");
            throw null;
        }

        final Feature item = new Feature();
        item.setName(featureRetrofit.getDescription());
        item.setIcon(featureRetrofit.getIndicatorColor());
        item.setUrl(featureRetrofit.getTitle());

        return item;
    }
}

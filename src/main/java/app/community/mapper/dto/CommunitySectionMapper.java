/*
 * Converts a section response, and recursively every nested subsection, into a CommunitySection
 * tree with the same shape. Unlike its siblings it uses the typed Mapper form, so map takes and
 * returns the concrete types and can call itself for the children.
 */
package app.community.mapper.dto;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitiesSectionRetrofit;

public final class CommunitySectionMapper extends Mapper<CommunitiesSectionRetrofit,
        CommunitySection> {

    @Override
    public CommunitySection map(final CommunitiesSectionRetrofit communitiesSectionRetrofit) {

        if (communitiesSectionRetrofit == null) {
            Intrinsics.checkNotNullParameter(communitiesSectionRetrofit, "communitiesSectionRetrofit");
            throw null;
        }

        // The CommunitySection constructor needs the type, and a null type throws before anything
        // else is copied.
        final Integer type = communitiesSectionRetrofit.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "communitiesSectionRetrofit.type");
        final CommunitySection item = new CommunitySection(type);
        item.setPriority(communitiesSectionRetrofit.getPriority());
        item.setTitle(communitiesSectionRetrofit.getTitle());
        item.setDescription(communitiesSectionRetrofit.getDescription());
        item.setLayoutType(communitiesSectionRetrofit.getLayoutType());
        // The subsections list must be non-null even for a leaf. A leaf needs an empty list, which
        // ends the recursion.
        final List<CommunitiesSectionRetrofit> subsections = communitiesSectionRetrofit
                .getSubsections();
        Intrinsics.checkExpressionValueIsNotNull(subsections, "communitiesSectionRetrofit.subsections");
        // initial capacity: the collection's size, or 10 when it is not known
        final ArrayList<CommunitySection> its = new ArrayList<>(
                kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) subsections, 10));
        // Each child goes through this same map, so a section with two leaf subsections yields
        // three CommunitySection objects. Every nesting level adds a call to the stack, and a null
        // child throws.
        for (final CommunitiesSectionRetrofit it : subsections) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            its.add(map(it));
        }

        item.setSubsections(its);
        item.setImageUrl(communitiesSectionRetrofit.getImageUrl());
        return item;
    }
}

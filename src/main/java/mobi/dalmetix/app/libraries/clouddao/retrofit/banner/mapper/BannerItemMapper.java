/*
 * Builds a new BannerItem from a BannerItemRetrofit response by copying each field straight
 * across, with no null checks or defaults, so null values reach the item as they are.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.banner.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.BannerItem;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model.BannerItemRetrofit;

/**
 * BannerSectionMapper reaches this class through its public itemMapper field, which callers can
 * replace.
 */
public class BannerItemMapper extends Mapper<BannerItemRetrofit, BannerItem> {
    public BannerItemMapper() {
    }

    @Override
    public BannerItem map(BannerItemRetrofit response) {
        // A null response throws NullPointerException at the first getter below.
        BannerItem cause = new BannerItem();
        cause.id = response.getId();
        cause.type = response.getType();
        cause.action = response.getAction();
        cause.actionText = response.getActionText();
        cause.activity = response.getActivity();
        cause.contentType = response.getContentType();
        cause.title = response.getTitle();
        cause.description = response.getDescription();
        // the media id is read but not kept on the item
        response.getMediaId();
        cause.mediaUrl = response.getMediaUrl();
        cause.contentText = response.getContentText();
        cause.caption = response.getCaption();
        cause.contentBackgroundColor = response.getContentBackgroundColor();
        cause.contentTextStyle = response.getContentTextStyle();
        cause.data = response.getData();
        return cause;
    }
}

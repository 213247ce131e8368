/*
 * Converts the additional-info network model into a domain AdditionalInfo by copying six getter
 * results into six public fields of a new object. Each call returns a fresh entity, and a null
 * source throws NullPointerException at the first getter.
 */
package app.additionalinfo.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.AdditionalInfo;
import mobi.dalmetix.app.libraries.clouddao.retrofit.additionalinfo.model.AdditionalInfoRetrofit;

public class AdditionalInfoRetrofitToEntity extends Mapper<AdditionalInfoRetrofit, AdditionalInfo> {
    @Override
    public AdditionalInfo map(AdditionalInfoRetrofit source) {

        AdditionalInfo entity = new AdditionalInfo();
        entity.landmark = source.getHelpUserId();
        entity.donationLink = source.getHelpAvatarId();
        entity.donationLinkSource = source.getFeedbackUserId();
        entity.donationLogo = source.getFeedbackAvatarId();
        entity.queryRecipientId = source.getQueryUserId();
        entity.queryRecipientName = source.getQueryAvatarId();
        return entity;
    }
}

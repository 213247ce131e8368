/*
 * Does the reverse of ClaimFromRetrofitMapper: copies claimId into the claimer avatar id and
 * claimStatus into the text of a new ClaimRetrofit, so both values survive a round trip.
 */
package app.cloud.claim.mapper;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.libraries.clouddao.retrofit.claim.model.ClaimRetrofit;

public class ClaimToRetrofitMapper extends Mapper {
    @Override
    public Object map(Object f) {
        Claim v = (Claim) f;
        ClaimRetrofit entity = new ClaimRetrofit();

        entity.setClaimerAvatarId(v.claimId);
        entity.setText(v.claimStatus);

        return entity;
    }
}

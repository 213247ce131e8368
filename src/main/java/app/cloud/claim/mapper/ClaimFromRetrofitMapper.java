/*
 * Builds a domain Claim from a ClaimRetrofit, setting claimId from the claimer avatar id and
 * claimStatus from the text; ClaimToRetrofitMapper writes the same two fields back.
 */
package app.cloud.claim.mapper;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.libraries.clouddao.retrofit.claim.model.ClaimRetrofit;

public class ClaimFromRetrofitMapper extends Mapper {
    @Override
    public Object map(Object f) {
        ClaimRetrofit entity = (ClaimRetrofit)f;

        Claim v = new Claim();

        v.claimId = entity.getClaimerAvatarId();
        v.claimStatus = entity.getText();

        return v;
    }
}

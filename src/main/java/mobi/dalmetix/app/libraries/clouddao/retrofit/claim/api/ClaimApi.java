package mobi.dalmetix.app.libraries.clouddao.retrofit.claim.api;

import f0.t.a;
import f0.t.f;
import f0.t.m;
import f0.t.q_2;
import f0.t.r;

import g0.w_2;

import mobi.dalmetix.app.libraries.clouddao.retrofit.claim.model.ClaimRetrofit;

public interface ClaimApi {

    /**
     * Each {name} in the path has a parameter carrying the same name; keep the template and the
     * parameter names in step.
     */
    @m("v1/{entity}/{entity_id}/claim")
    w_2<ClaimRetrofit> claimEntity(
            @q_2(value = "entity") String entity,
            @q_2(value = "entity_id") String entity_id,
            @a ClaimRetrofit claim);

    /**
     * claimer_id is not part of the path and is passed apart from the two path ids.
     */
    @f("v1/users/{id}/avatar/{avatar_id}/claim")
    w_2<ClaimRetrofit> getclaimAvatar(
            @q_2(value = "id")String id,
            @q_2(value = "avatar_id") String avatar_id,
            @r("claimer_id") String claimer_id);

    @m("/v1/users/{id}/avatar/{avatar_id}/claim")
    w_2<ClaimRetrofit> claimAvatar(
            @q_2(value = "id") String id,
            @q_2(value = "avatar_id") String avatar_id,
            @a ClaimRetrofit claim);

}

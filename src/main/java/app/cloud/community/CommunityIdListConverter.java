package app.cloud.community;

import java.util.List;

/**
 * Input must already be a List, not a Response. Each entry goes through communitiesSectionMapper.
 */
public final class CommunityIdListConverter<T, R> implements g0.e0.n<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object a(Object o) {
        List response = (List) o;

        List r = services.communitiesSectionMapper.map(response);

        return r;
    }

    public CommunityIdListConverter(CommunityDataSource services) {
        this.services = services;
    }
}

package app.recommendations.mapping;

import g0.e0.n;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.PagedResponse;

public final class PagedResponseMapper<T, R> implements n<T, R> {
    public PagedResponseMapper(RecommendationsRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Object a(Object paged) {
        return this.dataSource.mapper.map(((PagedResponse) paged).getResults());
    }

    public final RecommendationsRepository dataSource;
}

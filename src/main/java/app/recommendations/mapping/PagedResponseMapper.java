/*
 * Rx function that takes a PagedResponse and converts its results with the mapper held by the
 * given RecommendationsRepository.
 */
package app.recommendations.mapping;

import rx.functions.Func1;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.PagedResponse;

public final class PagedResponseMapper<T, R> implements Func1<T, R> {
    public PagedResponseMapper(RecommendationsRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Object call(Object paged) {
        // Input that is not a PagedResponse fails here with a ClassCastException.
        return this.dataSource.mapper.map(((PagedResponse) paged).getResults());
    }

    public final RecommendationsRepository dataSource;
}

package app.data.filters;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.PostFilter;
import mobi.dalmetix.app.libraries.clouddao.retrofit.filters.model.PostFilterRetrofit;

/** The tags of a wall filter as the API sends them. */
public class PostFilterMapper extends Mapper<PostFilterRetrofit, PostFilter> {

    @Override
    public PostFilter map(PostFilterRetrofit item) {
        return new PostFilter(item.getFilters());
    }
}

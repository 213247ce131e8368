package mobi.dalmetix.app.domain.models

import java.io.Serializable

/**
 * Paging state of a list loaded page by page: offset and limit of the next request, whether more
 * results exist, and the loading state the screens keep on it.
 */
class PageInfo(pageOffset: Int, pageSize: Int, @JvmField var hasMore: Boolean, @JvmField var resultType: Int) : Serializable {
    @JvmField var offset: Int = pageOffset
    @JvmField var limit: Int = pageSize
    @JvmField var page: Int = 0
    @JvmField var pageIndex: Int = 0
    @JvmField var isLastPage: Boolean = false
    @JvmField var isEnd: Boolean = false
    @JvmField var state: Int = 0
    @JvmField var status: Int = 0

    var pageOffset: Int
        get() = offset
        set(value) { offset = value }

    var pageSize: Int
        get() = limit
        set(value) { limit = value }
}

package paging;

import functions.SuspendFunction2;

import pager.LoadParams;
import pager.LoadResult;
import pager.PagingSource;

import java.util.List;

import loading.PageLoader;

public final class DataPagingSource extends PagingSource {

    public final SuspendFunction2 loader;

    public DataPagingSource(PageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final LoadResult b(LoadParams params) {
        Integer valueInt = (Integer) params.getKey();
        int page;
        if (valueInt != null) {
            page = valueInt;
        } else {
            page = 0;
        }
        int pageSize = params.loadSize;
        Integer limit = Integer.valueOf(pageSize);
        Integer offset = Integer.valueOf(pageSize * page);
        List dataList = (List) loader.invoke(limit, offset);
        Integer nextKey = null;
        // Page 0 has no previous key, so paging stops going backwards there.
        Integer prevKey = page > 0 ? Integer.valueOf(page - 1) : null;
        // An empty result leaves nextKey null, which ends forward paging.
        if (!dataList.isEmpty()) {
            page += 1;
            nextKey = Integer.valueOf(page);
        }
        // Integer.MIN_VALUE leaves the item counts before and after this page undefined.
        return new LoadResult(dataList, prevKey, nextKey, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}

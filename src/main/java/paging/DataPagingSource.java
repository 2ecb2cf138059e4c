/*
 * Pages through items by turning the paging key into a page number and asking the loader for one
 * page by limit and offset.
 */
package paging;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.List;

import loading.PageLoader;

public final class DataPagingSource extends PagingSource<Integer, Object> {

    public final Function2 loader;

    public DataPagingSource(PageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Object>> continuation) {
        Integer valueInt = params.getKey();
        int page;
        if (valueInt != null) {
            page = valueInt;
        } else {
            // A null key marks the first load, which starts at page 0.
            page = 0;
        }
        int pageSize = params.getLoadSize();
        Integer limit = Integer.valueOf(pageSize);
        // The offset is load size times page: a load size of 20 on page 3 asks for 20 items from
        // offset 60.
        Integer offset = Integer.valueOf(pageSize * page);
        List dataList = (List) loader.invoke(limit, offset);
        Integer nextKey = null;
        // Page 0 has no previous key.
        Integer prevKey = page > 0 ? Integer.valueOf(page - 1) : null;
        // An empty page ends paging by leaving nextKey null; otherwise the next key is page + 1.
        if (!dataList.isEmpty()) {
            page += 1;
            nextKey = Integer.valueOf(page);
        }
        // Integer.MIN_VALUE leaves the item counts before and after this page undefined.
        return new LoadResult.Page<Integer, Object>(dataList, prevKey, nextKey, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /** A refresh starts again from the first page. */
    @Override
    public final Integer getRefreshKey(PagingState<Integer, Object> state) {
        return null;
    }
}

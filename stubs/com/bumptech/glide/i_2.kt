// Stand-in for the ad SDK adapter's signals storage (ads/query/QueryInfoGenerator keeps it, and a
// generated signal is stored there by placement id), under its minified name.
package com.bumptech.glide

import com.google.android.gms.ads.query.QueryInfo

class i_2 {
    val queryInfos = HashMap<String, QueryInfo>()

    fun put(placementId: String, queryInfo: QueryInfo) {
        queryInfos[placementId] = queryInfo
    }
}

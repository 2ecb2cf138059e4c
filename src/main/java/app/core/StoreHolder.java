/*
 * Pairs a Context with an ApiService so that both can be passed around as one value.
 */
package app.core;

import android.content.Context;

import app.network.ApiService;

public final class StoreHolder {
    public final Context context;
    public final ApiService store;

    public StoreHolder(Context context, ApiService apiService) {
        this.context = context;
        this.store = apiService;
    }
}

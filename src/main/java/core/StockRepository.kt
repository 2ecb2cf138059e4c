package core

import android.content.Context
import app.network.ApiService

/** The stock-photo source: the API and the context its client id (R.string.unsplash_client_id) is read from. */
class StockRepository(val context: Context, val api: ApiService)

package ixvelio.app.valvotec.util

import datastore.getDataStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ixvelio.app.valvotec.ValvoTecApplication

internal suspend fun loadDataStore() = coroutineScope {
  // The map discards the values; first() only waits for the store's initial read to finish.
  ValvoTecApplication.instance.getDataStore().data.map { }.first()
}

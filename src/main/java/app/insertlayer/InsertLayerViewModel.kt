/*
 * Shares one stream of picked items and some sheet UI state among the insert sheet's fragments.
 * Pages post picks through PostFlow without suspending, and the sheet collects them. The state
 * flows keep their values across page changes for as long as the view model lives.
 */
package app.insertlayer

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItem

/**
 * The insert and background sheets' state, shared (activity-scoped) by the sheet and its pages:
 * a page posts the picked item to [result] (also named insertLayerEvent and shapeSelected by the
 * pages), the sheet hands it to the editor as its fragment result.
 */
class InsertLayerViewModel : ViewModel() {
    /**
     * One flow sits behind three names, so a pick posted under any of them reaches every
     * collector.
     */
    val result = PostFlow<Parcelable>()
    val insertLayerEvent get() = result
    val shapeSelected get() = result

    /**
     * The one-slot buffer lets tryEmit succeed without suspending. With no collector, the click is
     * lost.
     */
    val backClick = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val backVisible = MutableStateFlow(false)
    val stockTitle = MutableStateFlow("")
    val viewPagerIndex = MutableStateFlow(InsertLayerFragment.defaultTabIndex)

    /** The page showing; pages load what they show when it turns to them. */
    val selectedTab = MutableStateFlow<TabItem?>(null)

    /** The stock page's search text; cleared when it goes back to the collections. */
    val searchQuery = MutableStateFlow("")
}

/** A flow of one-time events that a page posts without suspending. */
class PostFlow<T>(private val events: MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1)) : Flow<T> by events {
    fun post(value: T) {
        // tryEmit never suspends. The event is dropped when no collector is active, or when one
        // event already waits in the buffer.
        events.tryEmit(value)
    }
}

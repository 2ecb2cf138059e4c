/*
 * Focuses the search input and shows the soft keyboard for it after the given delay. The delay
 * suspends the coroutine rather than blocking its thread.
 */
package app.search

import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.valvotec.screen.search.SearchFragment

class ShowKeyboardCoroutine(
    private val delayMillis: Long,
    private val fragment: SearchFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(delayMillis)
        fragment.binding.searchInput.requestFocus()
        (fragment.requireActivity().getSystemService("input_method") as InputMethodManager).showSoftInput(
            fragment.binding.searchInput,
            1,
        )
    }
}

/*
 * Runs one of three actions chosen by kind. Kind 0 starts the image picker activity through the
 * fragment's launcher, kind 1 builds a permission helper for the fragment's activity, and any
 * other kind loads the next page of search categories. The item click handler passes kind 0 to its
 * permission request.
 */
package app.search

import android.content.Intent
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.screen.search.SearchFragment
import androidx.lifecycle.viewModelScope
import ui.state.Loading
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.picker.PermissionHelper

class PickerLaunchAction(
    private val fragment: SearchFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                launch()
            }
            1 -> {
                // Only this branch returns a value the caller can use; the others return Unit.
                PermissionHelper(fragment.requireActivity())
            }
            else -> {
                launch()
            }
        }

    fun launch() {
        when (kind) {
            0 -> {
                val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                fragment.pickImageLauncher.launch(intent)
            }
            else -> {
                // Loads the next page of results unless a load is already running
                val viewModel = fragment.viewModel
                // A state other than success, or a missing next page, yields null, so nothing is
                // loaded.
                val nextPage = (viewModel.uiState.value.searchState as? SuccessState)?.nextPageUrl
                if (!nextPage.isNullOrEmpty() && viewModel.loadState.value !is Loading) {
                    viewModel.viewModelScope.launch(block = SearchCategoriesLoader(nextPage, viewModel))
                }
            }
        }
    }
}

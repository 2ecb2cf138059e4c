/*
 * Handles a click in a template's popup menu, chosen by kind: 0 duplicates the template, 1 deletes
 * it, and any other kind opens it. The short constructor sets the kind to 2, which opens the
 * template.
 */
package ixvelio.app.valvotec.screen.home.project

import android.view.View
import android.widget.PopupWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ixvelio.app.valvotec.data.template.Template

class TemplateMenuClickHandler(
    private val fragment: RecentProjectFragment,
    private val template: Template,
    private val popupWindow: PopupWindow,
    private val kind: Int
) : (Any?) -> Unit {
    constructor(
        popupWindow: PopupWindow,
        fragment: RecentProjectFragment,
        template: Template
    ) : this(fragment, template, popupWindow, 2)

    override fun invoke(p1: Any?) {
        onClick(p1 as View)
    }

    fun onClick(it: View) {
        val popupWindow = popupWindow
        val hostFragment = fragment
        val template = template
        when (kind) {
            0 -> {
                val viewModel = hostFragment.viewModel
                // This runs in the view model scope, so the duplicate keeps going if the
                // fragment's view goes away.
                viewModel.viewModelScope.launch(Dispatchers.IO) { duplicateTemplateCoroutine(viewModel, template) }
                popupWindow.dismiss()
            }
            1 -> {
                hostFragment.lifecycleScope.launch(block = DeleteProjectsAction(hostFragment, listOf(template)))
                popupWindow.dismiss()
            }
            else -> {
                // Here the popup closes before the launch. The open waits 100 ms and then checks
                // that the fragment is still resumed.
                popupWindow.dismiss()
                hostFragment.lifecycleScope.launch { openTemplateCoroutine(100, hostFragment, template) }
            }
        }
    }
}

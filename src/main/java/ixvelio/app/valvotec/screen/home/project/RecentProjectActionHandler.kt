/*
 * One callable class serves several fragment callbacks, chosen by kind: 0 takes a selection count,
 * 1 takes the template list to render, and every other kind takes a clicked view. Of the click
 * kinds, 2 toggles select mode, 3 leaves select mode and deletes the selected projects, and any
 * other opens the premium plan screen.
 */
package ixvelio.app.valvotec.screen.home.project

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.data.template.Template
import android.content.Intent
import ixvelio.app.valvotec.util.DataStoreLoader

class RecentProjectActionHandler(private val fragment: RecentProjectFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fun RecentProjectFragment.onSelectionChanged(count: Int) {
            // A count of 0 disables delete; any positive count enables it.
            binding.delete.isEnabled = count > 0
        }

        fun List<Template>.updateListUi() {
            fragment.binding.layoutEmpty.isVisible = isEmpty()
            fragment.binding.rcvList.isVisible = isNotEmpty()
            fragment.binding.select.isVisible = isNotEmpty()
            // The upgrade banner shows only without entitlement and with at least ten templates,
            // so 10 templates shows it and 9 does not.
            fragment.binding.layoutUpgradePro.isVisible = !runBlocking { DataStoreLoader().checkEntitled() } && size >= 10
            // This must be read before the items are replaced, or it would always equal the new
            // first item.
            val old = fragment.controller.items.firstOrNull()
            // This stays false when the shown list was empty, so the first load does not scroll.
            val isNewFirst = old?.let { it.id != firstOrNull()?.id } == true
            fragment.controller.items = this
            // auto-scroll lên top khi template đầu tiên thay đổi
            if (isNewFirst) {
                fragment.lifecycleScope.launch { scrollToTopCoroutine(fragment) }
            }
        }
        when (kind) {
            0 -> fragment.onSelectionChanged((p1 as Number).toInt())
            // A null list is ignored and leaves the UI as it was.
            1 -> (p1 as List<Template>?)?.updateListUi()
            2 -> onClick(p1 as View)
            3 -> onClick(p1 as View)
            else -> onClick(p1 as View)
        }
    }

    fun onClick(view: View) {
        when (kind) {
            2 -> fragment.setSelectMode(!fragment.binding.layoutMenu.isVisible)
            3 -> {
                fragment.setSelectMode(false)
                val selected = fragment.controller.currentSelectedList
                fragment.lifecycleScope.launch(block = DeleteProjectsAction(fragment, selected))
            }
            else -> {
                fragment.startActivity(PremiumPlanActivity.newIntent(fragment.requireContext(), "recent_project"))
            }

        }
    }
}

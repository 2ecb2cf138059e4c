/*
 * Builds one project card per template in items and tracks which templates are selected. Every
 * assignment to the selection, select mode or either listener calls requestModelBuild, so the
 * cards are rebuilt with current check state. A click is routed by the tapped view's id: it
 * toggles selection, goes to onMoreClick, or goes to callback with the item's index. After each
 * selection change, onCheckChange gets the new count.
 */
package ixvelio.app.valvotec.screen.home.project

import android.view.View
import kotlin.properties.Delegates
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.valvotec.screen.home.view.projectItemView

class ProjectController : BaseListEpoxyController<Template>() {

    /**
     * Each assignment, even to an equal list, triggers a rebuild; the list is replaced, never
     * mutated in place.
     */
    private var selectedList: List<Template> by Delegates.observable<List<Template>>(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    val currentSelectedList: List<Template>
        get() = selectedList

    var onCheckChange: ((count: Int) -> Unit)? by Delegates.observable<((count: Int) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var onMoreClick: ((view: View, template: Template) -> Unit)? by Delegates.observable<((view: View, template: Template) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    private var enableSelect: Boolean by Delegates.observable(false) { _, _, _ ->
        requestModelBuild()
    }

    fun setAllSelected(selectAll: Boolean) {
        // Select all takes the items list itself, so the selection then matches every shown card.
        selectedList = if (selectAll) {
            items
        } else {
            emptyList()
        }
        onCheckChange?.invoke(selectedList.size)
    }

    fun setSelectMode(isSelectMode: Boolean) {
        this.enableSelect = isSelectMode
    }

    override fun buildModels() {
        items.forEachIndexed { index: Int, item: Template ->
            projectItemView {
                id(item.toString())
                template(item)
                // Membership uses equals, so a template counts as selected if an equal one is in
                // the list.
                val isSelected = selectedList.contains(item)
                isSelected(isSelected)
                isSelectMode(enableSelect)
                transLabel("")
                click { view ->
                    handleClickListener(item, index, view)
                }
                spanSizeOverride { _, _, _ -> 1 }
            }
        }
    }

    private fun handleClickListener(item: Template, index: Int, view: View) {
        when (view.id) {
            R.id.checkbox -> {
                onCheckboxClick(item)
            }

            R.id.iv_more -> {
                onMoreClick?.invoke(view, item)
            }

            else -> {
                // Outside select mode a plain tap opens the item; inside it, the tap toggles
                // selection like the checkbox.
                if (enableSelect) {
                    onCheckboxClick(item)
                } else {
                    callback?.invoke(item, index)
                }
            }
        }
    }

    private fun onCheckboxClick(item: Template) {
        // For example, with [A] selected, tapping B gives [A, B] and reports 2; tapping A again
        // gives [B] and reports 1.
        selectedList = if (!selectedList.contains(item)) {
            selectedList.plus(item)
        } else {
            selectedList.filterNot { it == item }
        }
        onCheckChange?.invoke(selectedList.size)
    }
}

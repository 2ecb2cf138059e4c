/*
 * Puts three fixed rows ahead of the base controller's models. Each row's click goes to a
 * HomeTopActionClickListener told apart by index (0 search, 1 top action, 2 AI background). The
 * three methods below forward to the callback properties and do nothing while those are null.
 */
package ixvelio.app.valvotec.screen.home.view

import android.view.View

/**
 * The home feed: the search entry, the photo actions and the AI background entry above the
 * template categories of [BaseHomeEpoxyController].
 */
class HomeTopActionController : BaseHomeEpoxyController() {

    /**
     * The search callback takes no view, and its result is dropped.
     */
    var onSearchItemClick by property<(() -> Any?)?>(null)

    var topActionCallback by property<((View) -> Unit)?>(null)

    var generateBackgroundCallback by property<((View) -> Unit)?>(null)

    override fun buildModels() {
        homeSearchItemView {
            id("HomeSearchItem")
            clickListener(HomeTopActionClickListener(this@HomeTopActionController, 0))
        }
        homeTopActionView {
            id("HomeTopAction")
            clickListener(HomeTopActionClickListener(this@HomeTopActionController, 1))
        }
        homeAIGenerateBackgroundView {
            id("HomeAIGenerateBackground")
            clickListener(HomeTopActionClickListener(this@HomeTopActionController, 2))
        }
        // Called last, so the categories follow the three top rows.
        super.buildModels()
    }

    fun onSearchItemClicked(v: View) {
        onSearchItemClick?.invoke()
    }

    fun onTopActionClicked(v: View) {
        topActionCallback?.invoke(v)
    }

    fun onGenerateBackgroundClicked(v: View) {
        generateBackgroundCallback?.invoke(v)
    }
}

package app.home

/** Mode 0 finds the fragment's navigation controller, any other mode loads more items. */
class HomeLoadAction(
    val fragment: HomeBaseFragment,
    val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            // The result is stored by eventBusLazy and later cast to NavController, so this mode must
            // return that type.
            0 -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
            else -> {
                // Returns Unit so the callback can be cast to () -> Unit in setupViews.
                fragment.loadMore()
                Unit
            }
        }
    }
}

package app.home

/** Mode 0 finds the fragment's navigation controller, any other mode loads more items. */
class HomeLoadAction(
    val fragment: HomeBaseFragment,
    val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            // The result is stored by eventBusLazy and later cast to z3.v_2, so this mode must
            // return that type.
            0 -> com.bumptech.glide.c_2.z(fragment)
            else -> {
                // Returns Unit so the callback can be cast to () -> Unit in setupViews.
                fragment.loadMore()
                Unit
            }
        }
    }
}

/*
 * Runs the search screen on top of the shared home-feed fragment: it binds the layout's views by
 * hand, shows suggestion chips that fill the search box when tapped, and writes every edit of the
 * box into the view model's keyword. Results reuse the home Epoxy controller, whose callbacks go
 * to handler objects told apart by small integer tags. The view binding exists only between
 * onCreateView and onDestroyView, so it must not be read outside that window. The keyboard opens
 * from a coroutine tied to the view and closes when the list is touched or search is pressed.
 */
package ixvelio.app.valvotec.screen.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import android.view.animation.LinearInterpolator
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.flexbox.FlexboxLayout
import app.core.StringListType
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as LaunchContract
import binding.SearchPanelBinding
import am.ViewFinder
import android.widget.ImageButton
import app.home.HomeBaseFragment as BaseHomeFragment
import app.viewmodel.BaseActivity
import app.viewmodel.StateCollector
import datasource.DataSource
import ixvelio.app.valvotec.util.launchAndCollect
import kotlinx.coroutines.launch
import app.search.ItemClickHandler
import app.search.PickerLaunchAction
import app.search.ResultHandler
import app.search.SearchClickListener
import app.search.SearchViewModel
import app.search.ShowKeyboardCoroutine
import app.search.UiStateCollector
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.view.BaseHomeEpoxyController

class SearchFragment : BaseHomeFragment() {
    private var viewBinding: SearchPanelBinding? = null
    /**
     * Unsynchronized lazy, so the view model must first be read on the main thread.
     */
    override val viewModel: SearchViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        { analytics.Analytics.resolveViewModel(SearchViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, utils.BooleanUtils.getScope(this), null) }
    )
    var pendingTemplate: Template? = null
    val homeController: BaseHomeEpoxyController by lazy { BaseHomeEpoxyController() }
    val permissionHelper = lazy(PickerLaunchAction(this, 1))

    /**
     * Registered as field initializers, so both launchers exist before the fragment is created, as
     * the activity result API requires; the integer tag separates the two ResultHandler instances.
     */
    val pickImageLauncher = registerForActivityResult(LaunchContract(), ResultHandler(this, 0))

    val removeBackgroundLauncher = registerForActivityResult(LaunchContract(), ResultHandler(this, 1))

    /**
     * No-op here; this screen builds its views in onViewCreated.
     */
    override fun setCategories(categories: List<Any>) {
    }

    override fun setupViews() {
    }

    /**
     * Always the same lazily built instance, so the base fragment and this class drive one
     * controller.
     */
    override val controller: BaseHomeEpoxyController get() = homeController

    override val recyclerView: EpoxyRecyclerView get() = binding.recycler

    /**
     * Throws IllegalArgumentException if read before onCreateView or after onDestroyView.
     */
    val binding: SearchPanelBinding get() = requireNotNull(viewBinding)
    /**
     * Mode 1 is RELATIVE_TO_SELF, so the view turns around its own center; repeatCount -1 is
     * INFINITE, giving one constant-speed turn every 1.5 s until cleared.
     */
    private val spinAnimation: RotateAnimation by lazy { RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f).apply { interpolator = LinearInterpolator(); repeatCount = -1; duration = 1500L } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)

        // Looks up a child view that the layout must contain, failing with the view's resource name
        fun <T : View> requireChild(id: Int): T {
            // The cast is unchecked here; a view of the wrong class fails with ClassCastException
            // where the result is used as its declared type.
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
        }

        // Argument order must match the SearchPanelBinding constructor, and the layout root must
        // be a ConstraintLayout; any absent ID throws before the binding is stored.
        viewBinding = SearchPanelBinding(
            view as ConstraintLayout,
            requireChild<TextView>(R.id.cancel_button),
            requireChild<ImageView>(R.id.clear_text),
            requireChild<FrameLayout>(R.id.content),
            requireChild<EditText>(R.id.edt_search),
            requireChild<LinearLayout>(R.id.empty_layout),
            requireChild<TextView>(R.id.empty_message),
            requireChild<LockedScrollView>(R.id.loading_scroll_view),
            requireChild<ImageView>(R.id.progress_indicator),
            requireChild<EpoxyRecyclerView>(R.id.rcv_home_service),
            requireChild<LinearLayout>(R.id.search_view),
            requireChild<LinearLayout>(R.id.searching_indicator_layout),
            requireChild<LinearLayout>(R.id.suggestion_layout),
            requireChild<FlexboxLayout>(R.id.suggestion_list),
            requireChild<TextView>(R.id.suggestion_title)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself lives on.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = StringListType().type
        // Any failure to read or parse, including a null result stopped by !!, falls back to no
        // chips; the JSON ["cat","dog"] gives two chips.
        val suggestions: List<String> = try {
            com.google.gson.Gson().fromJson<List<String>>(
                yc.g_2.E().d("SEARCH_SUGGESTIONS"),
                type
            )!!
        } catch (e: Exception) {
            emptyList()
        }

        suggestions.forEach { s ->
            val itemView = TextView(requireContext()).apply {
                // Padding in dp converted to pixels: at density 2.0 this is 8 px vertical and 20
                // px horizontal.
                val paddingV = (4f * resources.displayMetrics.density).toInt()
                val paddingH = (10f * resources.displayMetrics.density).toInt()
                setPadding(paddingH, paddingV, paddingH, paddingV)
                text = s
                setBackgroundResource(R.drawable.bg_search_suggestion_item)
                // Setting the text fires the doAfterTextChanged listener below, so tapping a chip
                // also updates the view model keyword.
                setOnClickListener { (binding.searchInput as EditText).setText(s) }
            }
            binding.flexBox.addView(itemView)
        }

        // Shown only when at least one chip was added.
        binding.hint.visibility = if (suggestions.isEmpty()) View.GONE else View.VISIBLE

        binding.titleText.setOnClickListener(SearchClickListener(this, 0))

        binding.icon.setOnClickListener(SearchClickListener(this, 1))

        // Each callback is a fresh handler object, and the integer tag is what tells apart
        // handlers of the same class.
        homeController.callback = ItemClickHandler(this, 0)::invoke
        homeController.loadMoreCallback = PickerLaunchAction(this, 2)::invoke
        homeController.moreCallback = ItemClickHandler(this, 1)::invoke

        homeController.seeAllCallback = ItemClickHandler(this, 2)::invoke

        binding.recycler.setItemSpacingDp(12)

        binding.recycler.setController(homeController)
        // A finger going down on the list hides the keyboard; returning false leaves the event to
        // the RecyclerView, so it still scrolls.
        binding.recycler.setOnTouchListener(View.OnTouchListener { v, e ->
            if (e.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            v.performClick()
            false
        })

        (binding.searchInput as EditText).doAfterTextChanged {
            // Runs on every change, including clearing the box; a null Editable becomes an empty
            // keyword.
            viewModel.keyword = it?.toString().orEmpty()
        }

        (binding.searchInput as EditText).setOnEditorActionListener { _, actionId, _ -> (actionId == 3).also { if (it) submitSearch() } }

        // Launched in the view's lifecycle scope, so it is cancelled with the view before it can
        // touch a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch(block = ShowKeyboardCoroutine(400L, this))

        // Collection pauses while the view is below STARTED and resumes when it starts again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(UiStateCollector(this))
    }


    fun hideKeyboard() {
        // Focus is cleared first so the field stops holding the cursor; hiding needs the token of
        // a view attached to the window.
        binding.searchInput.clearFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
    }

    fun setLoading(searching: Boolean) {
        binding.frame.visibility = if (searching) View.VISIBLE else View.GONE
        if (searching) {
            // Starting the shared animation each time loading turns on restarts it from zero;
            // clearAnimation stops it when loading ends.
            binding.overlayView.startAnimation(spinAnimation)
        } else {
            binding.overlayView.clearAnimation()
        }
    }
    /** The results list shows once a search has found categories. */
    fun showResults() {
        binding.recycler.visibility = View.VISIBLE
    }

    /** The keyboard's search key: the typed query is already being searched, so it closes the keyboard. */
    fun submitSearch() {
        hideKeyboard()
    }

    /** The search screen has no premium chip, add button or home feed: only the error events and the loading state are observed. */
    override fun observeState() {
        // Observes nothing if the fragment is detached or its host is not a BaseActivity.
        val activity = activity as? BaseActivity ?: return
        // Both flows are collected against the view lifecycle; tag 0 handles events and tag 1
        // handles the load state.
        viewModel.eventFlow.launchAndCollect(viewLifecycleOwner) { StateCollector(activity, 0).invoke(it) }
        viewModel.loadState.launchAndCollect(viewLifecycleOwner) { StateCollector(activity, 1).invoke(it) }
    }

    /**
     * Reading either property throws, so nothing may access them on this screen.
     */
    override val addButton: ImageButton get() = throw UnsupportedOperationException("The search screen has no add button")
    override val proBadge: ImageView get() = throw UnsupportedOperationException("The search screen has no premium chip")
    override val dataSource = DataSource("SEARCH")

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

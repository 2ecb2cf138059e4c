/*
 * Hosts the stock photo picker, which holds a collection list, a photo list and a search bar and
 * switches between them by visibility. StockSearchState, shared at activity scope through Koin,
 * supplies itemsState and loadingState. The activity-scoped InsertLayerViewModel carries the back
 * button's visibility, the query, back clicks and the selected tab. setupViews wires the lists and
 * the search bar, observeState routes each flow into a StockEventHandler of a given kind, and
 * showCollections and refreshPhotoVisibility set the two screen states.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.insertlayer.InsertLayerViewModel as StockViewModel
import app.viewmodel.BaseFragment
import binding.SearchBarBinding
import ixvelio.app.valvotec.util.launchAndCollect
import kotlinx.coroutines.flow.filterNotNull
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class StockFragment : BaseFragment() {
    private lateinit var binding: SearchBarBinding

    private val sharedViewModel: StockSearchState by activityViewModel()
    val stockViewModel: StockViewModel by activityViewModels()

    val collectionController by lazy {
        // Tapping a collection loads its photos and swaps the visible list from collections to
        // photos (StockEventHandler kind 0).
        StockControllerFactory(this, 0).invoke() as StockCollectionController
    }

    /**
     * This is lazy like collectionController, so the factory runs only when setupViews first reads
     * it. Unlike the collection controller, the result is not cast.
     */
    val photoController by lazy {
        StockControllerFactory(this, 1).invoke()
    }

    override val viewModel: StockSearchState get() = sharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateStockPage(inflater)
        return binding.root
    }

    override fun setupViews() {
        registerBackHandler()
        binding.rcvCollection.run {
            setItemSpacingDp(8)
            setController(collectionController)
        }
        binding.rcvPhoto.setController(photoController)
        binding.searchView.run {
            setTextChangeListener(StockEventHandler(this@StockFragment, 1))
            setPerformSearch(StockEventHandler(this@StockFragment, 2))
        }
        // Each view setup starts on the collection list with a cleared query.
        showCollections()
    }

    fun showCollections() {
        binding.rcvCollection.isVisible = true
        binding.rcvPhoto.isVisible = false
        binding.searchView.isVisible = true
        stockViewModel.backVisible.value = false
        stockViewModel.searchQuery.value = ""
    }

    override fun observeState() {
        super.observeState()
        viewModel.itemsState.launchAndCollect(viewLifecycleOwner) { items ->
            StockEventHandler(this, 3)(items)
        }
        viewModel.loadingState.launchAndCollect(viewLifecycleOwner) { items ->
            StockEventHandler(this, 4)(items)
        }
        stockViewModel.backClick.launchAndCollect(viewLifecycleOwner) {
            showCollections()
        }
        stockViewModel.selectedTab.filterNotNull().launchAndCollect(viewLifecycleOwner) {
            StockEventHandler(this, 6)(it)
        }
    }

    // Shows the photo list; the search bar stays visible only while a query is entered
    fun refreshPhotoVisibility() {
        binding.rcvCollection.isVisible = false
        binding.rcvPhoto.isVisible = true
        // With the text "cats", the bar stays shown and back stays hidden. With blank text, the
        // bar hides and back appears, and a back click returns to showCollections.
        binding.searchView.isVisible = !binding.searchView.text.isBlank()
        stockViewModel.backVisible.value = binding.searchView.text.isBlank()
    }
}

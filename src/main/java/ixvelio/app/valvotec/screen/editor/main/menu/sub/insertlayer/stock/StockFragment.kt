package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.insertlayer.StockViewModel
import app.viewmodel.BaseFragment
import binding.SearchBarBinding
import com.android.billingclient.api.b_2
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Fragment for picking a stock photo: a collection list that switches to that collection's photos,
 * plus free-text search results shown in the same photo list.
 */
class StockFragment : BaseFragment() {
    private lateinit var binding: SearchBarBinding

    /**
     * Both view models are activity-scoped, so search state and the chosen photo outlive this
     * fragment and are shared with the rest of the editor.
     */
    private val sharedViewModel: StockSearchState by activityViewModel()
    private val stockViewModel: StockViewModel by activityViewModels()

    private val collectionController by lazy {
        // Tapping a collection loads its photos and swaps the visible list from collections to
        // photos.
        StockCollectionController(
            clickListener = { item ->
                sharedViewModel.searchState.byCollection(item.id)
                binding.rcvCollection.isVisible = false
                binding.rcvPhoto.isVisible = true
            },
        )
    }

    private val photoController by lazy {
        StockPhotoController(
            clickListener = { item ->
                sharedViewModel.selectPhoto(item)
            },
        )
    }

    override fun getViewModel(): StockSearchState = sharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchBarBinding.inflate(inflater)
        return binding.root
    }

    override fun setupBackNavigation() {
        registerBackHandler()
        binding.rcvCollection.run {
            setItemSpacingDp(8)
            setController(collectionController)
        }
        binding.rcvPhoto.setController(photoController)
        binding.searchView.run {
            // Each text change is passed to byCollection, separate from the submit path below.
            setTextChangeListener { query ->
                sharedViewModel.searchState.byCollection(query)
            }
            // Submitting a blank query goes back to the collection list rather than searching for
            // nothing.
            setPerformSearch { query ->
                if (query.isBlank()) showCollections() else sharedViewModel.searchState.byQuery(query)
            }
        }
        // The collection list is the starting view until a collection or search is chosen.
        showCollections()
    }

    private fun showCollections() {
        binding.rcvCollection.isVisible = true
        binding.rcvPhoto.isVisible = false
        binding.searchView.isVisible = true
        stockViewModel.emptyState.value = false
        // Clears the shared query so other observers of stockViewModel see no active search.
        stockViewModel.searchQuery.value = ""
    }

    override fun observeState() {
        super.observeState()
        b_2.G(viewModel.itemsState, viewLifecycleOwner) { items ->
            collectionController.setData(items)
        }
        // loadingState carries the photo list for both collection photos and search results, so
        // one controller serves both.
        b_2.G(viewModel.loadingState, viewLifecycleOwner) { items ->
            photoController.setData(items)
        }
        b_2.G(stockViewModel.collectionsState, viewLifecycleOwner) {
            showCollections()
        }
        b_2.G(stockViewModel.photosState, viewLifecycleOwner) {
            refreshPhotoVisibility()
        }
    }

    // Shows the photo list; the search bar stays visible only while a query is entered
    private fun refreshPhotoVisibility() {
        binding.rcvCollection.isVisible = false
        binding.rcvPhoto.isVisible = true
        // Empty state is shown exactly when the search box is blank.
        binding.searchView.isVisible = !binding.searchView.text.isBlank()
        stockViewModel.emptyState.value = binding.searchView.text.isBlank()
    }
}

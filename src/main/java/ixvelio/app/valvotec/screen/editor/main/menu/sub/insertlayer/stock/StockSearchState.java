package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock;

import java.util.List;

import core.StockRepository;

import app.viewmodel.EditorViewModel;

import ixvelio.app.valvotec.data.editor.stock.StockCollectionItem;
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Search state for stock photos: the result list, a loading flag state, and the current keyword.
 */
public final class StockSearchState extends EditorViewModel {
    public final StockRepository repository;

    public final MutableStateFlow<List<StockCollectionItem>> itemsState;

    public final MutableStateFlow<List<StockPhotoItem>> loadingState;

    public String keyword;

    public boolean searching;

    public StockSearchState(
            StockRepository repository
    ) {
        this.repository = repository;
        this.itemsState = StateFlowKt.MutableStateFlow(CollectionsKt.<StockCollectionItem>emptyList());
        this.loadingState = StateFlowKt.MutableStateFlow(CollectionsKt.<StockPhotoItem>emptyList());
        // Starts empty rather than null so the keyword can be read before any search.
        this.keyword = "";
    }

    /** Loads the collections of the stock account into itemsState. */
    public void getCollections() {
        CollectionsResultCollector.Companion.launch(this);
    }

    /** Loads a collection's photos into loadingState; the collection's id becomes the keyword. */
    public void getCollectionPhotos(String collectionId) {
        this.keyword = collectionId;
        CollectionPhotosResultCollector.Companion.launch(this, collectionId);
    }

    /** Loads the photos matching the query into loadingState; the query becomes the keyword. */
    public void searchPhotos(String query) {
        this.keyword = query;
        SearchPhotosResultCollector.Companion.launch(this, query);
    }
}

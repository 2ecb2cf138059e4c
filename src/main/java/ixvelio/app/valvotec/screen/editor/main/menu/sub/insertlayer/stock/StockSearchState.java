package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock;

import common.DefaultValues;

import core.StockRepository;

import state.MutableStates;

import viewmodel.BaseViewModel;

import vk.y1_2;

/**
 * Search state for stock photos: the result list, a loading flag state, and the current keyword.
 */
public final class StockSearchState extends BaseViewModel {
    public final StockRepository repository;

    public final y1_2 itemsState;

    public final y1_2 loadingState;

    public String keyword;

    public boolean searching;

    public StockSearchState(
            StockRepository repository
    ) {
        this.repository = repository;
        this.itemsState = MutableStates.create(DefaultValues.INITIAL_VALUE);
        this.loadingState = MutableStates.create(DefaultValues.INITIAL_VALUE);
        // Starts empty rather than null so the keyword can be read before any search.
        this.keyword = "";
    }
}

package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import common.DefaultValues;

import app.network.ApiService;

import state.MutableStates;

import viewmodel.BaseViewModel;

import vk.y1_2;

/**
 * Holds the graphic insert screen's data source and load state; the state starts at the shared
 * initial value until something replaces it.
 */
public final class GraphicInsertState extends BaseViewModel {
    public final ApiService source;

    public final y1_2 state = MutableStates.create(DefaultValues.INITIAL_VALUE);

    /**
     * Starts false.
     */
    public boolean loaded;

    public GraphicInsertState(
            ApiService source
    ) {
        this.source = source;
    }
}

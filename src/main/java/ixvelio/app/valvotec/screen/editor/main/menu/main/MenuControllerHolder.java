package ixvelio.app.valvotec.screen.editor.main.menu.main;

import bi.a_2;

import com.airbnb.epoxy.h_2;

import app.content.MenuCallback;

/**
 * Pairs the menu controller with the callbacks its items invoke; both references are fixed at
 * construction.
 */
public final class MenuControllerHolder implements h_2 {
    public final a_2 callbacks;
    public final EditorMainMenuEpoxyController controller;

    public MenuControllerHolder(EditorMainMenuEpoxyController controller, MenuCallback callbacks) {
        this.controller = controller;
        this.callbacks = callbacks;
    }
}

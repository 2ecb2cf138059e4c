package ixvelio.app.valvotec.screen.editor.main.menu.main;

import bi.k_2;

import com.airbnb.epoxy.h_2;

import t.MenuStateSource;

/**
 * Holds the state source the menu reads from; set once and never replaced.
 */
public final class MenuStateHolder implements h_2 {
    public final k_2 state;

    public MenuStateHolder(MenuStateSource callbacks) {
        state = callbacks;
    }
}

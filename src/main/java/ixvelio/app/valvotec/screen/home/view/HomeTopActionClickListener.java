/*
 * Click listener that forwards each click to one of three HomeTopActionController handlers, chosen
 * by the index given at construction.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;

public final class HomeTopActionClickListener implements View.OnClickListener {
    public final HomeTopActionController controller;
    public final int index;

    public HomeTopActionClickListener(HomeTopActionController controller, int index) {
        this.index = index;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 goes to search and 1 to the top action; any other value, including negative
        // ones, goes to generate-background.
        switch (index) {
            case 0:
                this.controller.onSearchItemClicked(v);
                break;
            case 1:
                this.controller.onTopActionClicked(v);
                break;
            default:
                this.controller.onGenerateBackgroundClicked(v);
                break;
        }
    }

}

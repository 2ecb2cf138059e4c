/*
 * Click handler shared by the home controller's cutout views: id 0 passes the clicked view to
 * onGenerateBackgroundClicked, and any other id calls onEditorCutoutClicked without the view.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;

public final class CutoutClickListener implements View.OnClickListener {

  public final int id;
  public final HomeCutoutEpoxyController owner;

  public CutoutClickListener(final HomeCutoutEpoxyController controller, final int id) {
    this.id = id;
    this.owner = controller;
  }

  public final void onClick(final View view) {
    int id = this.id;
    final HomeCutoutEpoxyController owner = this.owner;

    switch (id) {
      case 0:
        owner.onGenerateBackgroundClicked(view);
        break;
      default:
        owner.onEditorCutoutClicked();
    }
  }
}

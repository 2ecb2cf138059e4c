/*
 * Error-content action labelled by the common_close string, with a shared static instance.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

import ixvelio.app.valvotec.R;
import ui.state.CustomErrorContent;

public final class CloseAction extends CustomErrorContent {

  public static final CloseAction instance = new CloseAction();

  public CloseAction() {
    super(R.string.common_close, 7);
  }
}

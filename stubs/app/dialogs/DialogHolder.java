// Stand-in for the AdColony SDK's alert holder (app/bridge/DispatchTask shows the dialog and records it).
package app.dialogs;

import android.app.AlertDialog;

public class DialogHolder {
    public boolean shown;
    public AlertDialog dialog;
}

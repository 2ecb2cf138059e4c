/*
 * Mutable settings for SnackBar: message and type must be assigned before building, the icon
 * defaults to ic_info, and the duration is always MEDIUM.
 */
package ixvelio.app.valvotec.customview;

import ixvelio.app.valvotec.R;

public final class SnackBarBuilder {
    public String message;
    public app.tracking.TrackingEvent primaryAction;
    public app.tracking.TrackingEvent secondaryAction;
    public app.tracking.TrackingEvent tertiaryAction;
    public SnackBarType type;
    public int iconRes = R.drawable.ic_info;
    public final SnackDuration duration = SnackDuration.MEDIUM;
}

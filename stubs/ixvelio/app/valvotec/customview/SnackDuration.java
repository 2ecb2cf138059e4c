// Stand-in for the app's snack bar duration (SnackBarBuilder fixes it at MEDIUM; no file holds it):
// length is how long a snack stays up, in milliseconds, before its dismiss runnable runs.
package ixvelio.app.valvotec.customview;

public enum SnackDuration {
    MEDIUM(3500L);

    public final long length;

    SnackDuration(long length) {
        this.length = length;
    }
}

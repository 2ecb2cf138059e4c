// Stand-in for AndroidX's ViewBinding interface (androidx.databinding:viewbinding is not served
// from the registries here): a generated binding gives its root view.
package v4;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

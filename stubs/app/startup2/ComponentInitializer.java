// Stand-in for AndroidX Startup's Initializer interface, which app.startup2.AppInitializer (the
// copied androidx.startup AppInitializer) creates and runs; AndroidX Startup is not among the
// libraries here.
package app.startup2;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer {
    /** Creates the component from the application context. */
    Object create(Context context);

    /** The initializer classes that must run first. */
    List dependencies();
}

// Stand-in for the AdColony SDK's file config (app/bridge/DispatchTask): the SDK's root folder, made
// on prepare.
package app.bridge;

import java.io.File;

public class FileConfig {
    public Object rootPath = "";

    public void prepare() {
        android.content.Context context = app.settings.AppRuntime.appContext;
        if (context != null) {
            File root = new File(context.getFilesDir(), "adc3");
            root.mkdirs();
            rootPath = root.getAbsolutePath() + File.separator;
        }
    }
}

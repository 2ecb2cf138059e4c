// Stand-in for the Facebook SDK's on-device model tasks (com.facebook.appevents.ml.ModelManager.Task;
// the SDK is not on the class path): only the task app/valvotec/editor/EditorSupport names.
package modeling;

public enum ModelTask {
    MTML_INTEGRITY_DETECT
}

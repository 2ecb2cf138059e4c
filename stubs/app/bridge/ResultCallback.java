// Stand-in for the AdColony SDK's result callback (app/bridge/DbReadTask hands it the features).
package app.bridge;

public interface ResultCallback<T> {
    void onResult(T result);
}

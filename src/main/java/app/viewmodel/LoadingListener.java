/*
 * Lets a host show a loading dialog from a title and a dismissible flag.
 */
package app.viewmodel;

public interface LoadingListener {
    void showLoading(String s, boolean z);
}

package ui.state;

/**
 * A view model's loading state: Idle, Loading(cancelable), Completed (or ProgressLoading).
 */
public interface LoadingState {
}

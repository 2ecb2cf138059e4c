package ui.state;

/**
 * What a screen shows for an error: NoneState, or an ErrorContent (title, body, icon, buttons).
 */
public interface ErrorState {
}

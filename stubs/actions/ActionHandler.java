// Stand-in for Firebase In-App Messaging's action listener that popup/MenuPresenter binds
// (only named there; no in-app messages here).
package actions;

public interface ActionHandler {
}

// Stand-in for Firebase In-App Messaging's layout config that popup/MenuPresenter holds
// (only named there).
package config;

public class LayoutConfig {
}

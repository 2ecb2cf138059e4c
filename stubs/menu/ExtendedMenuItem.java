// Stand-in for AndroidX's SupportMenuItem under the name popup/MenuPresenter gives it.
package menu;

public interface ExtendedMenuItem extends androidx.core.internal.view.SupportMenuItem {
}

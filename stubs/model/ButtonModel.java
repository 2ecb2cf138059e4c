// Stand-in for Firebase In-App Messaging's Button (popup/MenuPresenter styles a view with it):
// the label and the background colour as a hex string.
package model;

public class ButtonModel {
    public final MessageModel label;
    public final String backgroundHexColor;

    public ButtonModel(MessageModel label, String backgroundHexColor) {
        this.label = label;
        this.backgroundHexColor = backgroundHexColor;
    }
}

// Stand-in for Firebase In-App Messaging's Text (a button's label in popup/MenuPresenter): the
// text and its colour as a hex string.
package model;

public class MessageModel {
    public final String text;
    public final String hexColor;

    public MessageModel(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }
}

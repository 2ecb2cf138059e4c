// Stand-ins for Firebase In-App Messaging's display models (not served), as the copied
// app/util/AppUtils builds them: a text with its colour, a button, and an action (URL and button).
package yc

class TextModel(val text: String?, val hexColor: String?)

class ButtonModel(val text: TextModel, val buttonHexColor: String?)

class MessageModel(val actionUrl: String?, val button: ButtonModel?)

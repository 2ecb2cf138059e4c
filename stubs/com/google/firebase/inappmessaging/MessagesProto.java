/*
 * Plain classes made with public constructors, unlike Firebase In-App Messaging's generated
 * protobuf-lite messages, which are built through builders; null strings read as empty, as unset
 * protobuf fields do.
 */
package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging's campaign messages (not served), with only the fields the
 * copied app/util/AppUtils reads: an action's URL, a button's colour and text, a text's colour.
 */
public final class MessagesProto {
    private MessagesProto() {}

    public static final class Action {
        private final String actionUrl;

        public Action(String actionUrl) { this.actionUrl = actionUrl == null ? "" : actionUrl; }

        public String getActionUrl() { return actionUrl; }
    }

    public static final class Button {
        private static final Button DEFAULT = new Button(null, "");
        private final Text text;
        private final String buttonHexColor;

        public Button(Text text, String buttonHexColor) {
            this.text = text;
            this.buttonHexColor = buttonHexColor == null ? "" : buttonHexColor;
        }

        public static Button getDefaultInstance() { return DEFAULT; }

        public boolean hasText() { return text != null; }

        public Text getText() { return text == null ? Text.getDefaultInstance() : text; }

        public String getButtonHexColor() { return buttonHexColor; }
    }

    public static final class Text {
        private static final Text DEFAULT = new Text("", "");
        private final String text;
        private final String hexColor;

        public Text(String text, String hexColor) {
            this.text = text == null ? "" : text;
            this.hexColor = hexColor == null ? "" : hexColor;
        }

        public static Text getDefaultInstance() { return DEFAULT; }

        public String getText() { return text; }

        public String getHexColor() { return hexColor; }
    }
}

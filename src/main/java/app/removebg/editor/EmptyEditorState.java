/*
 * Single shared error content that passes null and 31 to CustomErrorContent.
 */
package app.removebg.editor;

import ui.state.CustomErrorContent;

public final class EmptyEditorState extends CustomErrorContent {
    public static final EmptyEditorState INSTANCE = new EmptyEditorState();

    public EmptyEditorState() {
        super(null, 31);
    }
}

/*
 * Holds one shared CustomErrorContent, built with a null first argument and 31.
 */
package app.editor;

import ui.state.CustomErrorContent;

public final class DefaultConfig extends CustomErrorContent {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    public DefaultConfig() {
        super(null, 31);
    }
}

/*
 * Offers one shared EMPTY instance, whose constructor hands null and 31 to CustomErrorContent.
 */
package ixvelio.app.valvotec.screen.home.project;

import ui.state.CustomErrorContent;

public final class ProjectSpacerModel extends CustomErrorContent {

    public static final ProjectSpacerModel EMPTY = new ProjectSpacerModel();

    public ProjectSpacerModel() {
        super(null, 31);
    }
}

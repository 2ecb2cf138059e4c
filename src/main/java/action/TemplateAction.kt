package action

/**
 * A template tap that waits for an image (should_pick_image): once the picker and the background
 * removal give the cutout, the action gets it (reflect.lazy.MultiLambda kind 15 places the cutout
 * into the template's layers and opens it in the editor).
 */
typealias TemplateAction = (Any?) -> Any?

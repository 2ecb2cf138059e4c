/*
 * Abstract root of the layer states: uninitialized, loading, success and error.
 */
package app.editor.layer;

public abstract class LayerState {
}

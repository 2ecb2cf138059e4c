package layereditor

/**
 * The editor's purchase-side view model (ViewModelInitializer index 6): the background generator,
 * whose errors the editor shows as they come (premiumState).
 */
typealias PurchaseViewModel = app.editor.layer.BitmapBackgroundGenerator

package history

/**
 * The kinds of layer change the editor's undo/redo history records (also named ChangeType and
 * ImageEnhancementType by its callers); the undo and redo handlers branch on the ordinal.
 */
enum class LayerAction { ADD, REMOVE, UPDATE, TRANSFORM, VISIBILITY, LOCK_UNLOCK, SHADOW, OUTLINE, ADJUST, AUTO_LIGHT }

// Stand-in for Compose UI's semantics AccessibilityAction as app/semantics/SemanticsConfigurer builds
// it: an optional label and the action function (semantics/AccessibilityAction takes an ActionRef,
// which the configurer's lambda is not); equal when both are.
package app.accessibility

data class AccessibilityAction(val label: String?, val action: Function<*>?)

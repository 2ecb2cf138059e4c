// Compose runtime's updateChangedFlags under the name app/semantics/ContentRenderer imports; points at
// the stand-in compose.DensityUtils, which hands on to it.
package app.util

typealias DensityUtils = compose.DensityUtils

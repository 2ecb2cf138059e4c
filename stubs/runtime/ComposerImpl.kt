// Compose runtime's composer implementation (internal to the runtime) under the name
// app/di2/MiscFactory casts to; the interface holds the skipping flag it reads.
package runtime

typealias ComposerImpl = androidx.compose.runtime.Composer

// Koin's SingleInstanceFactory under the name app/di2/ModuleDefinition imports.
package provider

typealias ProvidedDefinition = org.koin.core.instance.SingleInstanceFactory<Any?>

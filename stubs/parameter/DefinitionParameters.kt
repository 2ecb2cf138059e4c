// Koin's ParametersHolder under the name app/di2 imports.
package parameter

typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder

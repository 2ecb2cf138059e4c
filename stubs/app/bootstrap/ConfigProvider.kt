// Gson's ObjectConstructor under the name the copied app/util/AppUtils implements (its construct()).
package app.bootstrap

typealias ConfigProvider = com.google.gson.internal.ObjectConstructor<Any>

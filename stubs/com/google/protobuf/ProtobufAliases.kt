// Minified names of protobuf-javalite's own types (the copied app/util/AppUtils implements them):
// u6_2 is Internal.EnumLite, v6_2 Internal.EnumLiteMap (z6_2.java beside them is ListAdapter.Converter).
package com.google.protobuf

typealias u6_2 = Internal.EnumLite
typealias v6_2 = Internal.EnumLiteMap<Internal.EnumLite>

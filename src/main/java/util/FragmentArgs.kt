/*
 * A property delegate that stores its value in the fragment's arguments Bundle.
 */
package util

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under [key], so it survives recreation; [default]
 * while unset. Set it before the fragment is added.
 */
fun <T> arg(default: T, key: String): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.takeIf { it.containsKey(key) }?.get(key) as T ?: default

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates the arguments on first write; later writes add to the same bundle and replace
        // the key.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
        args.putAll(bundleOf(key to value))
    }
}

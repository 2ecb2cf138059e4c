/*
 * Each read and write goes straight to the arguments bundle; nothing is cached in the delegate.
 */
package extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under [key], so it survives the fragment's
 * re-creation; [defaultValue] until it is first set.
 */
fun <T> argument(defaultValue: T, key: String): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val args = thisRef.arguments
            // Checking the key lets a stored null be returned instead of the default.
            return if (args != null && args.containsKey(key)) args.get(key) as T else defaultValue
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val args = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
            // bundleOf picks the typed put for the value and throws for a type a Bundle cannot
            // hold.
            args.putAll(bundleOf(key to value))
        }
    }

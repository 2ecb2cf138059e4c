// Stand-in for a billing callback type under its minified name that app/network2/DataHolder
// implements; nothing calls it through this type.
package com.android.billingclient.api;

public interface r_2 {
}

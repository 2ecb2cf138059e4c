// Stand-in for a Material button-package listener under its minified name (app/bridge2/TaggedHolder
// implements it for its MaterialButtonToggleGroup kind); that file calls none of its members.
package com.google.android.material.button;

public interface a_2 {
}

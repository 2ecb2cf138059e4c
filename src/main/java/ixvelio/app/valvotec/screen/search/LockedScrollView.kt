/*
 * ScrollView that refuses every touch: it never intercepts or consumes events, so the user cannot
 * scroll it.
 */
package ixvelio.app.valvotec.screen.search

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockedScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}

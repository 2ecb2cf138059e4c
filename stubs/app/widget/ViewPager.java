// Stand-in for viewpager's ViewPager in the form androidx/activity/f_2 calls (its end-of-scroll
// runnable): the real pager, with its scroll state and populate() reachable (the served 1.0.0 keeps
// them package-private; they are called by reflection).
package app.widget;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        call("setScrollState", new Class<?>[]{int.class}, state);
    }

    public void populate() {
        call("populate", new Class<?>[0]);
    }

    private void call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = androidx.viewpager.widget.ViewPager.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

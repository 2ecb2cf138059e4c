/*
 * Process-wide singleton that runs startup initializers listed in a metadata Bundle.
 * discoverInitializers keeps each key whose value equals the androidx_startup string resource and
 * whose class implements ComponentInitializer, then initializes each. initializeComponent creates
 * dependencies first, depth-first, caches every created value in components so each class runs at
 * most once, and uses an in-progress set to detect cycles. Class-loading and creation failures are
 * rethrown wrapped in z_2.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.z_2;

import ixvelio.app.valvotec.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile makes the fully built instance visible to threads that skip the lock in
     * getInstance's double-checked locking.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    public final HashSet discovered;
    /**
     * Maps each initializer class to the value its create returned; a present key means the class
     * is already done.
     */
    public final HashMap components;

    public AppInitializer(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold the
        // caller's context.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.components = new HashMap<>();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects every metadata key whose value is the startup marker and names an initializer class, then runs them.
    public final void discoverInitializers(Bundle bundle) {
        try {
            String string = this.context.getString(R.string.androidx_startup);
            if (bundle != null) {
                HashSet set = this.discovered;
                // A fresh in-progress set for this discovery pass, shared across the recursive
                // initializeComponent calls.
                HashSet discovered = new HashSet();
                for (String key : bundle.keySet()) {
                    if (string.equals(bundle.getString(key, null))) {
                        // A matching key that names no loadable class throws
                        // ClassNotFoundException, which is rethrown wrapped in z_2.
                        Class clazz = Class.forName(key);
                        if (ComponentInitializer.class.isAssignableFrom(clazz)) {
                            set.add(clazz);
                        }
                    }
                }
                // Iterates every discovered class, including those from earlier calls; classes
                // already present in components just return their cached value.
                for (Class clazz : (HashSet<Class>) set) {
                    initializeComponent(clazz, discovered);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new z_2(e, 1);
        }
    }

    /**
     * synchronized is reentrant, so the recursive dependency calls on the same thread do not
     * block.
     */
    public final synchronized Object initializeComponent(Class componentClass, HashSet inProgress) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            HashMap components = this.components;
            HashSet hashSet = inProgress;
            // A class met again while still in progress means a cycle. For example, if A depends
            // on B and B on A, the set holds {A, B} when A comes back, and this throws.
            if (hashSet.contains(componentClass)) {
                String detail = String.format("Cannot initialize %s. Cycle detected.", componentClass.getName());
                throw new IllegalStateException(detail);
            } else {
                if (!components.containsKey(componentClass)) {
                    hashSet.add(componentClass);
                    try {
                        // Needs a no-argument constructor. Any failure here, in a dependency
                        // (including a nested cycle exception) or in create is caught below and
                        // wrapped in z_2.
                        ComponentInitializer initializer = (ComponentInitializer) componentClass.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator iterator = dependencies.iterator();
                            while (iterator.hasNext()) {
                                Class dependency = (Class) iterator.next();
                                if (!components.containsKey(dependency)) {
                                    initializeComponent(dependency, hashSet);
                                }
                            }
                        }
                        Object value = initializer.create(this.context);
                        // Leaves the in-progress set only after create succeeds, then caches the
                        // value.
                        hashSet.remove(componentClass);
                        components.put(componentClass, value);
                        return value;
                    } catch (Throwable error) {
                        throw new z_2(error, 1);
                    }
                }
                return components.get(componentClass);
            }
        } finally {
            Trace.endSection();
        }
    }
}

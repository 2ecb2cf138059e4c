/*
 * Base for queued tasks: each holds a name, a cancelable flag, the c_2 queue it belongs to, and a
 * next execution time in nanoseconds. That time starts at -1 until something sets it. Subclasses
 * implement runOnce, and toString returns the name.
 */
package app.tasks2;

import app.tasks2.c_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class Task2 {
   public final String name;
   public final boolean cancelable;
   public c_2 queue;
   public long nextExecuteNanos;

   public Task2(String name, boolean cancelable) {
      // A null name fails immediately at construction.
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.cancelable = cancelable;
      this.nextExecuteNanos = -1L;
   }

   @Override
   public final String toString() {
      return this.name;
   }

   public abstract long runOnce();
}

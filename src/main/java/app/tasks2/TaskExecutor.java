/*
 * Wraps a ThreadPoolExecutor with no core threads and no practical thread cap. The
 * SynchronousQueue stores nothing, so each submission goes to an idle thread or starts a new one,
 * and idle threads exit after 60 seconds.
 */
package app.tasks2;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.NamedThreadFactory;

public final class TaskExecutor {
   public final ThreadPoolExecutor executor;

   public TaskExecutor(NamedThreadFactory threadFactory) {
      this.executor = new ThreadPoolExecutor(
         0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory
      );
   }
}

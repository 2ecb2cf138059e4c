/*
 * Worker loop run on the executor. It repeatedly gets a Task2 from the runner's c() under the
 * runner's lock, returns when that gives null, and runs each task through f_2.a. When the f_2
 * logger allows FINE, it logs the start, the finish or the failure, with elapsed time.
 */
package app.tasks2;

import app.bootstrap.c0_2;

import java.util.logging.Level;

import app.tasks2.c_2;
import app.tasks2.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class TaskWorker implements Runnable {
   public final f_2 runner;

   public TaskWorker(f_2 runner) {
      this.runner = runner;
   }

   @Override
   public final void run() {
      while (true) {
         f_2 r = this.runner;
         Task2 task;
         // Fetching happens under the runner's monitor, so it is serialized with other code that
         // locks the runner.
         synchronized (r) {
            r = this.runner;
            task = r.c();
         }

         if (task == null) {
            return;
         }

         c_2 continuation = task.queue;
         // Every task taken here must already have its queue set; a null queue fails at this
         // check.
         Intrinsics.checkNotNull(continuation);
         r = this.runner;
         boolean isLoggable = f_2.i.isLoggable(Level.FINE);
         // startNanos stays -1 when FINE logging is off; it is read only in the logging branches,
         // so the -1 never enters a reported time.
         long startNanos = -1L;
         if (isLoggable) {
            continuation.a.a.getClass();
            long now = System.nanoTime();
            c0_2.p(task, continuation, "starting");
            startNanos = now;
         }

         try {
            f_2.a(r, task);
         } catch (Throwable e) {
            try {
               TaskExecutor executor = r.a;
               executor.getClass();
               // On failure this worker resubmits itself to the executor before rethrowing, so
               // another thread keeps draining tasks while this thread ends with the exception.
               executor.executor.execute(this);
               throw e;
            } finally {
               if (isLoggable) {
                  continuation.a.a.getClass();
                  String startNanosDeltaMsg = "failed a run in " + c0_2.H(System.nanoTime() - startNanos);
                  c0_2.p(task, continuation, startNanosDeltaMsg);
               }
            }
         }

         if (isLoggable) {
            continuation.a.a.getClass();
            String finishedMsg = "finished run in " + c0_2.H(System.nanoTime() - startNanos);
            c0_2.p(task, continuation, finishedMsg);
         }
      }
   }
}

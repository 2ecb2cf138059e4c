/*
 * A Runnable with two modes, chosen by receiver. In mode 0, a cached result is used if present.
 * Otherwise a FeatureRunnable goes to DbManager's executor, and this thread blocks on a latch
 * until it counts down or the timeout ends. The TableSerializer then goes to the callback, whether
 * it is null or not. In other modes, timeMillis is a wall-clock deadline, and field is a Runnable
 * that runs once that deadline passes.
 */
package app.bridge

import app.libinfo.DeferredAction
import errors.ErrorThrower
import popup.FeatureRunnable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class DbReadTask(val field: Any, val task: Any, val timeMillis: Long, val receiver: Int) :
  Runnable {

  /**
   * The parameter order differs from the primary constructor, but each value lands in the
   * like-named property, with receiver set to 0.
   */
  constructor(task: DbSource, field: ResultCallback<TableSerializer?>, timeMillis: Long) :
    this(field, task, timeMillis, 0)

  override fun run() {
    when (receiver) {
      0 -> {
        // Computes the feature vectors on the database executor, waiting up to the timeout.
        var tableSerializer: TableSerializer? = null
        if ((task as DbSource).hasCached) {
          tableSerializer = task.cached
        } else {
          val dbManagerInstance: DbManager = DbManager.instance()
          val featureRequest = task.request
          // If the manager isn't ready, tableSerializer stays null and the callback receives null.
          if (dbManagerInstance.ready) {
            val sqliteDatabase = dbManagerInstance.database
            val scheduledThreadPoolExecutor = dbManagerInstance.executor
            tableSerializer = TableSerializer(featureRequest.version)
            try {
              val countDownLatch = CountDownLatch(1)
              scheduledThreadPoolExecutor.execute(
                  FeatureRunnable(featureRequest, sqliteDatabase, tableSerializer, countDownLatch))
              val value = timeMillis
              // A timeout of 0 or less waits with no limit. A timeout of 500 waits at most 500 ms.
              // After that, the callback gets the same serializer object even if the
              // FeatureRunnable has not counted down.
              if (value > 0L) {
                countDownLatch.await(value, TimeUnit.MILLISECONDS)
              } else {
                countDownLatch.await()
              }
            } catch (rejectedExecutionException: RejectedExecutionException) {
              val deferredAction = DeferredAction(19)
              deferredAction.appendText(
                  "ADCDbReader.calculateFeatureVectors failed with: $rejectedExecutionException")
              ErrorThrower.throwError((deferredAction.payload as StringBuilder).toString(), 0, 0, true)
            } catch (interruptedException: InterruptedException) {
              val deferredAction = DeferredAction(19)
              deferredAction.appendText(
                  "ADCDbReader.calculateFeatureVectors failed with: $interruptedException")
              ErrorThrower.throwError((deferredAction.payload as StringBuilder).toString(), 0, 0, true)
            }
          }
        }
        (field as ResultCallback<TableSerializer?>).onResult(tableSerializer)
      }
      else -> {
        // Sleeps until the scheduled time, then runs the task.
        val unsignedLongToLong: Long =
          TimeUnit.MILLISECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
        val long1 = timeMillis
        // Converting milliseconds to milliseconds leaves the current time unchanged. A deadline
        // 300 ms ahead sleeps 300 ms, and a deadline already past runs field at once.
        if (long1 > unsignedLongToLong) {
          try {
            Thread.sleep(long1 - unsignedLongToLong)
          } catch (interruptedException: InterruptedException) {
            // The interrupt flag is restored, and the method returns without running field.
            Thread.currentThread().interrupt()
            errors.k_2.d0(interruptedException)
            return
          }
        }
        (field as Runnable).run()
      }
    }
  }
}

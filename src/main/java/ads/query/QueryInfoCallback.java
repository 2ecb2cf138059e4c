/*
 * Receives the result of an asynchronous query-info request for one placement and passes it on to
 * a shared binding. On success, the holder's complete method gets the placement id, the query
 * string and the QueryInfo object. On failure, the error text is stored on the holder's key and a
 * shared counter is counted down; its callback runs once the count reaches zero. Every mode value
 * takes the same path in both methods.
 */
package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import binding.PremiumPurchaseBinding;

import dispatch.ArgumentsKt;

import modules.ModuleKey;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
  public final int mode;
  public final String placementId;

  public final PremiumPurchaseBinding holder;

  public QueryInfoCallback(String placementId, PremiumPurchaseBinding holder, int mode) {
    this.mode = mode;

    this.placementId = placementId;
    this.holder = holder;
  }

  @Override
  public void onSuccess(QueryInfo queryInfo) {
    switch (mode) {
      case 0:
        holder.complete(placementId, queryInfo.getQuery(), queryInfo);
        break;
      default:
        holder.complete(placementId, queryInfo.getQuery(), queryInfo);
        break;
    }
  }

  @Override
  public void onFailure(final String error) {
    switch (mode) {
      case 0: {
        ((ModuleKey) holder.key).message = error;
        ArgumentsKt arguments = (ArgumentsKt) holder.arguments;
        synchronized (arguments) {
          // The decrement and the check happen under the arguments lock, so two finishers never
          // act on the same count. With count 2, the first failure leaves 1 and runs nothing, and
          // the second leaves 0 and runs the callback.
          if (--arguments.count <= 0) {
            Object callback = arguments.callback;
            if (callback != null) {
              ((Runnable) callback).run();
            }
          }
        }
        break;
      }
      default: {
        ((ModuleKey) holder.key).message = error;
        ArgumentsKt arguments = (ArgumentsKt) holder.arguments;
        synchronized (arguments) {
          if (--arguments.count <= 0) {
            Object callback = arguments.callback;
            if (callback != null) {
              ((Runnable) callback).run();
            }
          }
        }
        break;
      }
    }
  }
}

/*
 * A Task2 whose kind decides what one run does. Kind 0 invokes the payload as a Function0. Any
 * other kind treats the payload as r_2, calls ping on its y field, and passes an IOException to
 * r.b. Both branches return -1L.
 */
package app.tasks2;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import ql.r_2;

public final class ActionTask extends Task2 {
   public final int kind;
   public final Object payload;

   public ActionTask(int kind, Object payload, String name) {
      // Every ActionTask is created cancelable.
      super(name, true);
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final long runOnce() {
      int kind = this.kind;
      Object payload = this.payload;
      switch (kind) {
         case 0:
            ((Function0)payload).invoke();
            return -1L;
         default:
            // The cast throws ClassCastException if the payload's type does not match the kind.
            r_2 r = (r_2)payload;
            r.getClass();
            try {
               r.y.ping(false, 2, 0);
            } catch (IOException e) {
               r.b(e);
            }

            return -1L;
      }
   }
}

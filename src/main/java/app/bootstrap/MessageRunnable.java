/*
 * Shows a message through AppInitializer's shared context. Kind 0 shows it as an error message.
 * Any other kind shows a toast and then finishes that context, which must then be an Activity.
 */
package app.bootstrap;

import android.app.Activity;

import com.belrito.base.util.AppUtils;

public final class MessageRunnable implements Runnable {

   public final int kind;
   public final String message;

   public MessageRunnable(String msg, int k) { message = msg; kind = k; }

   @Override
   public void run() {
      if (kind == 0) {
         AppUtils.showErrorMessage(AppInitializer.appContext, message);
      } else {
         AppUtils.showToast(AppInitializer.appContext, message);
         ((Activity) AppInitializer.appContext).finish();
      }
   }
}

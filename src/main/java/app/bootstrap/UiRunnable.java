/*
 * Packs one of six UI follow-ups as a Runnable. The constructor used sets kind, and run casts
 * target back and acts on it. The two web view client kinds clear the saved access token, reset
 * the application session, show an error dialog whose action is a task tied to the client, and
 * mark the client as redirecting. The activity kind installs a new menu adapter and opens the
 * first entry.
 */
package app.bootstrap;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.menu.MenuAdapter;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.CheckoutTask;
import app.callbacks.CheckoutWebViewClient;
import app.callbacks.CustomerWebViewClient;
import app.callbacks.FlagResetRunnable;
import app.callbacks.ProductsLoadListener;
import app.data.MenuItem;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainActivity;

import java.util.Objects;

public final class UiRunnable implements Runnable {

   public final int kind;
   public final Object target;

   public UiRunnable(AlertDialog dlg) { target = dlg; kind = 2; }
   public UiRunnable(CheckoutWebViewClient c) { target = c; kind = 4; }
   public UiRunnable(ProductsLoadListener l) { target = l; kind = 0; }
   public UiRunnable(AlertDialogBuilder b) { target = b; kind = 1; }
   public UiRunnable(CustomerWebViewClient t) { target = t; kind = 3; }
   public UiRunnable(com.belrito.theme5.activity.Theme5MainActivity act) { target = act; kind = 5; }

   @Override
   public void run() {
      // The constructors set kinds 0 through 5, so the default branch is reached only through the
      // Theme5MainActivity constructor.
      switch (kind) {
         case 0:
            ((ProductsLoadListener)target).onProductsLoaded(null, null, null, null, null, 0);
            break;
         case 1:
            ((Activity)((AlertDialogBuilder)target).context).finishAffinity();
            break;
         case 2:
            ((AlertDialog)target).dismiss();
            break;
         case 3: {
            CustomerWebViewClient self = (CustomerWebViewClient) target;
            int DEFAULT_STATE = CustomerWebViewClient.DEFAULT_STATE;
            Objects.requireNonNull(self);
            // The token is cleared and the session reset before the dialog is shown, so the
            // dialog's action runs in a signed-out state.
            AppUtils.saveAccessToken(null);
            BelritoApplication.instance.resetSession();
            new AlertDialogBuilder(self.activity).showErrorDialog(new FlagResetRunnable(self, 1), false, null);
            self.isRedirecting = true;
            break;
         }
         case 4: {
            CheckoutWebViewClient self = (CheckoutWebViewClient) target;
            Objects.requireNonNull(self);
            AppUtils.saveAccessToken(null);
            BelritoApplication.instance.resetSession();
            new AlertDialogBuilder(self.activity).showErrorDialog(new CheckoutTask(self, 1), false, null);
            self.isRedirecting = true;
            break;
         }
         default: {
            com.belrito.theme5.activity.Theme5MainActivity act = (com.belrito.theme5.activity.Theme5MainActivity) target;
            int INITIAL_POSITION = com.belrito.theme5.activity.Theme5MainActivity.INITIAL_POSITION;
            Objects.requireNonNull(act);
            // Each run replaces any earlier adapter with a new one built over act.menuItems.
            act.menuAdapter = new MenuAdapter(act, act.menuItems);
            act.menuList.setAdapter(act.menuAdapter);
            // menuItems must not be empty: both the get(0) here and getView(0) below need a first
            // entry. Only a first MenuItem that passes the c1_2.me check is marked as selected.
            if ((act.menuItems.get(0)) instanceof MenuItem) {
               MenuItem first = (MenuItem) act.menuItems.get(0);
               Objects.requireNonNull(first);
               if (io.realm.c1_2.me(first)) {
                  act.menuAdapter.selectedMenuId = ((MenuItem) act.menuItems.get(0)).getMenuId();
                  act.menuAdapter.notifyDataSetChanged();
               }
            }
            // Open the first menu entry.
            act.menuList.performItemClick(act.menuList.getAdapter().getView(0, null, null), 0, act.menuList.getAdapter().getItemId(0));
            break;
         }
      }
   }
}

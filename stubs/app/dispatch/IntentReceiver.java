// Stand-in for Firebase messaging's intent handler of its enhanced intent service.
package app.dispatch;

import android.content.Intent;

public interface IntentReceiver {
  void onIntent(Intent intent);
}

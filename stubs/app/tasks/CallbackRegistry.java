// Stand-in for the Facebook SDK's CallbackManager with its request code offsets: activity results are
// handed to the callback registered for their request code.
package app.tasks;

import android.content.Intent;

public interface CallbackRegistry {
  boolean handleActivityResult(int requestCode, int resultCode, Intent data);

  enum RequestCode {
    Login(0);

    private final int offset;

    RequestCode(int offset) {
      this.offset = offset;
    }

    public int toRequestCode() {
      // Fixed at the SDK's default base; the SDK lets initialization change it.
      return 0xface + offset;
    }
  }
}

// Stand-in for the Facebook SDK's Utility.Mapper as the share code uses it: turns a share photo into
// its attachment JSON.
package app.tasks;

import com.facebook.share.model.SharePhoto;
import org.json.JSONObject;

public interface SessionListenerHost {
  interface SessionListener {
    JSONObject toAttachmentJson(SharePhoto photo);
  }
}

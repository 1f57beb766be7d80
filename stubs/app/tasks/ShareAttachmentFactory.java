// Stand-in for the Facebook SDK's NativeAppCallAttachmentStore attachments: an image handed to the
// Facebook app for one call. A web image is shared at its own address; a bitmap or local file gets
// an address under the SDK's content provider, named by the call id and a new attachment name.
package app.tasks;

import android.graphics.Bitmap;
import android.net.Uri;
import java.util.UUID;
import sdk.SdkCore;

public class ShareAttachmentFactory {
  public static class Attachment {
    public final UUID callId;
    public final Bitmap bitmap;
    public final Uri originalUri;
    public final String attachmentName;
    public final String attachmentUrl;

    public Attachment(UUID callId, Bitmap bitmap, Uri originalUri) {
      this.callId = callId;
      this.bitmap = bitmap;
      this.originalUri = originalUri;
      String scheme = originalUri != null ? originalUri.getScheme() : null;
      // Other schemes, or neither bitmap nor uri, still get a content address; the SDK throws a
      // FacebookException.
      boolean web = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
      attachmentName = web ? null : UUID.randomUUID().toString();
      attachmentUrl = web ? originalUri.toString()
          : "content://com.facebook.app.FacebookContentProvider" + SdkCore.applicationId + "/" + callId + "/" + attachmentName;
    }
  }
}

// Stand-in for the Facebook SDK's Utility.getMetadataApplicationId under a scrambled name (s): the
// application id from the manifest's meta-data, or null.
package sdkinternal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SdkUtils {
  public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

  public static String s(Context context) {
    try {
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      return info.metaData == null ? null : info.metaData.getString(APPLICATION_ID_PROPERTY);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}

// Stand-in for UXCam's internal default log-file filter: takes the named entries of a folder that
// are files (not folders).
package com.uxcam.internals;

import java.io.File;

public final class gh {
  public static boolean a(File dir, String name) {
    return name != null && !new File(dir, name).isDirectory();
  }
}

// Stand-in for UXCam's internal screenshot details; passed along with a captured bitmap.
package com.uxcam.internals;

public final class fy {
}

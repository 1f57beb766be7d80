// Stand-in for a UXCam internal upload context handed to ga_2.
package com.uxcam.internals;

public class fz {
}

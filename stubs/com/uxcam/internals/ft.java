// Stand-in for a UXCam internal step handed to fs.
package com.uxcam.internals;

public class ft {
}

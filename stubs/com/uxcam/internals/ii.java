// Stand-in for a UXCam internal settings object handed to hi.
package com.uxcam.internals;

public class ii {
}

// Stand-in for zxing-lite 1.x's com.king.zxing.camera.FrontLightMode (the scanner API this code is written
// against; the served zxing-lite 2.1.1 is another, CameraX-based API). When the torch is used.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}

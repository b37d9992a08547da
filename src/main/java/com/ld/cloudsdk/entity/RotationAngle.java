/*
 * The same 0 to 3 rotation steps as Rotation, kept as plain int constants, plus -1 for an unknown
 * angle.
 */
package com.ld.cloudsdk.entity;

public class RotationAngle {
    public static final int kUnknown = -1;
    public static final int kRotation0 = 0;
    public static final int kRotation90 = 1;
    public static final int kRotation180 = 2;
    public static final int kRotation270 = 3;
}

// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal), not served here:
// a screen that wants its own design size says so through these two members.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

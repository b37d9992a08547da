/*
 * Progress listener: onUpdate reports current against total, and onFinish reports completion.
 */
package app.callback2;

public interface ProgressCallback {
    void onUpdate(int current, int total);

    void onFinish();
}

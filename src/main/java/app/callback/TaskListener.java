/*
 * Listener that receives a task's progress counts and its completion.
 */
package app.callback;

public interface TaskListener {
    void onComplete();

    void onProgress(int current, int total);
}

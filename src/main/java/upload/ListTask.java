package upload;

import android.os.AsyncTask;

import app.callback.ValueCallback;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Waits in the background until the upload pool has no queued or running task, then tells the
 * callback on the main thread: true when the pool drained, false when cancelled first.
 */
public class ListTask extends AsyncTask<Void, Void, Boolean> {
    private final ValueCallback<Boolean> callback;
    private final ThreadPoolExecutor executor;

    public ListTask(ValueCallback<Boolean> callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        while (!isCancelled()) {
            if (executor.getQueue().isEmpty() && executor.getActiveCount() == 0) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean drained) {
        if (callback != null) {
            callback.accept(drained);
        }
    }

    @Override
    protected void onCancelled(Boolean drained) {
        if (callback != null) {
            callback.accept(false);
        }
    }
}

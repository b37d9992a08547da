package upload;

import com.ld.lib_common.net.SmileException;

/**
 * Progress (0..100) of one upload named by its path, then its result or error.
 */
public interface UploadListener<T> {
    void onProgress(String name, int progress);

    void onResult(T result, SmileException exception);
}

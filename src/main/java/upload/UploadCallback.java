/*
 * Upload result callback: object URL on success, otherwise an exception.
 */
package upload;

import com.ld.lib_common.net.SmileException;

public interface UploadCallback {

    void done(String url,SmileException ex);
}

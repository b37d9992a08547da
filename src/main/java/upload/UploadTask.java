/*
 * Uploads one file to an OBS bucket under the client-log/client-log-xd/ prefix, optionally inside
 * a folder, and reports the result to the callback. Each run creates its own ObsClient from the
 * request and closes it through UploadHelper in finally, whatever the outcome.
 */
package upload;

import android.text.TextUtils;

import com.ld.lib_common.net.SmileException;
import com.ld.yunphone.service.UploadHelper;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;

public class UploadTask implements Runnable {

  UploadRequest request;
  String fileName;
  String filePath;
  UploadCallback callback;
  String folder;

  public UploadTask(UploadRequest request,String fileName, String filePath,String folder, UploadCallback callback) {
    this.request = request;
    this.callback = callback;
    this.fileName = fileName;
    this.filePath = filePath;
    this.folder = folder;
  }

  @Override
  public void run() {
    ObsClient obsClient = new ObsClient(request.accessKey, request.secretKey,
        request.securityToken, request.endPoint);
    // filePath is the directory and fileName the file inside it.
    File file = new File(filePath,fileName);
    try {
      FileInputStream inputStream = new FileInputStream(file);
      PutObjectResult response;
      // A null or empty folder gives the key client-log/client-log-xd/<fileName>; folder "logs"
      // gives client-log/client-log-xd/logs/<fileName>.
      if (TextUtils.isEmpty(folder)){
        response = obsClient.putObject(request.bucketName,
            "client-log/client-log-xd/" + fileName, inputStream);
      }else {
        response= obsClient.putObject(request.bucketName,
            "client-log/client-log-xd/" +folder+"/"+ fileName, inputStream);
      }

      // The callback is invoked here on a response, and by the exception handlers below on
      // failure.
      if(null != response && callback != null) {
        // Only status 200 counts as success; any other status, such as 201, is reported as a
        // failure whose code is that status as a string.
        if(response.getStatusCode() == HttpURLConnection.HTTP_OK) {
          callback.done(response.getObjectUrl(),null);
        }else {
          callback.done(null,new SmileException(String.valueOf(response.getStatusCode()),"上传失败"));
        }
      }

    } catch (ObsException e) {
      UploadHelper.getInstance().logObsException(e);
      if (callback != null) {
        // Only ObsException and FileNotFoundException reach the callback; other exceptions skip it
        // but the client is still closed.
        callback.done(null, new SmileException(String.valueOf(e.getResponseCode()), "上传失败"));
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      if (callback != null) {
        // The error carries the exception's message.
        callback.done(null, new SmileException(e.getMessage()));
      }
    } finally {
      UploadHelper.getInstance().close(obsClient);
    }

  }
}

/*
 * Base model that builds an ApiService for a given base URL through ApiClient.getInstance();
 * release frees nothing.
 */
package base.mvp;

import com.ld.lib_common.net.ApiClient;
import com.ld.lib_common.net.ApiService;

public class  ApiModelImpl implements ApiModel {
    /**
     * 获取自定义Service
     */
    public ApiService getService(String baseUrl) {
        return ApiClient.getInstance().createService(baseUrl);
    }

    @Override
    public void release() {
    }
}

/*
 * Fetches a remote hot-patch configuration and picks the entry matching this build's fixed patch
 * id and the device's SDK level. From that entry it either hands a whole-package patch to Tinker,
 * downloading it first if needed, or cleans the installed patch. A persisted flag records whether
 * the applied patch needs native libraries, and init reads it on later launches. checkUpdate
 * passes the response to applyPatchConfig, which installs an existing file directly or starts a
 * download whose listener calls installPatch. The fields installing, installNativeSo and patchPath
 * carry state into that later callback.
 */
package app.helper;

import storage.MmkvStore;

import app.account.UserManager;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_common.bean.TinkerBean;
import com.ld.lib_common.net.ApiClient;
import com.ld.lib_common.utils.StorageUtils;
import com.ld.lib_common.utils.SdkManageUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.tinker.lib.library.TinkerLoadLibrary;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TinkerPatchHelper {

    private static TinkerPatchHelper instance;

    private final String tag = "TinkerHelper";

    /**
     * Copied from the chosen entry before installation starts. installPatch writes it to storage,
     * possibly later from the download callback.
     */
    private boolean installNativeSo = false;
    /**
     * Set once an install or download starts. Every later entry, in this or a later
     * applyPatchConfig pass, then returns early, so at most one starts; only the download error
     * callback resets it.
     */
    private boolean installing = false;
    private final String soVersionKey = "key_tinker_install_so_version2";

    public static synchronized TinkerPatchHelper getInstance() {
        if (instance == null) {
            instance = new TinkerPatchHelper();
        }
        return instance;
    }

    /**
     * 若已标记安装so库，则加载对应ABI的so库
     */
    public void init(Application context) {
        // Runs before initLDCloudSDK, so the native library is loaded before the SDK is
        // initialised.
        if (isSoInstalled()) {
            loadNativeLibrary(context);
        }
        SdkManageUtils.INSTANCE.initLDCloudSDK(context);
    }

    public void checkUpdate(Context context) {
        ApiClient.getInstance().createService(ApiClient.APP_UPDATE).getTinkerVersion().enqueue(new Callback<TinkerBean>() {
            @Override
            public void onResponse(Call<TinkerBean> call, Response<TinkerBean> response) {
                LogUtils.error(tag, "tinker config获取成功:");

                TinkerBean body = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so only a parsed
                // config reaches applyPatchConfig. The success message is logged either way.
                if (body != null) {
                    applyPatchConfig(context, body);
                }
            }

            @Override
            public void onFailure(Call<TinkerBean> call, Throwable t) {
                LogUtils.error(tag, "tinker config获取失败" + t.getMessage());
            }
        });
    }

    private boolean isSoInstalled() {
        return MmkvStore.getInstance().getBooleanOrDefault(soVersionKey,false);
    }

    private void loadNativeLibrary(Application context) {
        String[] abis = DeviceUtils.getABIs();
        if (abis != null && abis.length > 0) {
            // Only the first ABI is used. arm64-v8a maps to itself, and any other value, such as
            // x86, falls back to armeabi-v7a; after that the cloudsdk library is loaded.
            String abi = abis[0];
            if (!TextUtils.isEmpty(abi)) {
                TinkerLoadLibrary.installNavitveLibraryABI(context, "arm64-v8a".equals(abi) ? "arm64-v8a" : "armeabi-v7a");
                System.loadLibrary("cloudsdk");
            }
        }
    }

    private void applyPatchConfig(Context context, TinkerBean tinkerBean) {
        try {
            // If no entry matches below, this fresh bean is what the patch_vsersion check sees.
            TinkerBean.TinkerUpdateBean updateBean = new TinkerBean.TinkerUpdateBean();
            String tinkerId = "base-4.0.10";
            if (tinkerBean.tinker_update == null || tinkerBean.tinker_update.size() == 0) {
                return;
            }
            LogUtils.error(tag, "tinkerId:" + tinkerId);
            for (TinkerBean.TinkerUpdateBean tinkerUpdateBean : tinkerBean.tinker_update) {
                LogUtils.error(tag, "releaseTinkerId:" + tinkerUpdateBean.tinker_id);
                if (tinkerId.equals(tinkerUpdateBean.tinker_id)) {
                    // Both SDK bounds are inclusive; for example, SDK 30 matches min 24 and max
                    // 33. When several entries match, the last one in the list wins.
                    if (Build.VERSION.SDK_INT >= tinkerUpdateBean.min_update_sdk_version && Build.VERSION.SDK_INT <= tinkerUpdateBean.max_update_sdk_version) {
                        updateBean = tinkerUpdateBean;
                    }
                }
            }
            if (updateBean.patch_vsersion == null || updateBean.patch_vsersion.size() == 0) {
                return;
            }
            for (TinkerBean.PatchVersionBean item : updateBean.patch_vsersion) {
                for (TinkerBean.PatchDataBean data : item.patch_data) {
                     if (installing) {
                        LogUtils.error(tag, "tinker当前已安装");
                        return;
                    }
                     //只适用整包补丁
                     if (data == null || !"whole".equals(data.flavor)
                             || (!TextUtils.isEmpty(data.uid) && !data.uid.equals(UserManager.getInstance().getUserId()))) {
                         // Skipped: null data, any flavor other than whole, or a uid belonging to
                         // someone else. An empty uid applies to every user, while uid "42" passes
                         // only for user 42.
                         continue;
                     }
                     //不安装补丁
                     if (!data.is_install_patch) {
                         // The installed patch is cleaned and the native flag cleared, so init
                         // stops loading the library on later launches.
                         TinkerInstaller.cleanPatch(context);
                         setSoInstalled(false);
                         continue;
                     }

                    //已安装的补丁,跳过不需要更新
                    Tinker tinker = Tinker.with(context);
                    String version = null;
                    if (tinker.isTinkerLoaded()) {
                        // Only a loaded patch reports a version. With none loaded, version stays
                        // null and the entry goes on to install.
                        version = tinker.getTinkerLoadResultIfPresent().getPackageConfigByName("patchVersion");
                    }
                    LogUtils.error(tag, "tinker已经安装:" + version);
                    if (version != null && version.equals(item.version)) {
                        LogUtils.error(tag, "tinker已经安装");
                        continue;
                    }
                    installNativeSo = data.install_native_so;
                    // The file sits under tinkerPatch/<tinker_id>/<version>/<file_name>, so a file
                    // downloaded earlier for the same version is found again.
                    String rootDir = StorageUtils.getRootPath(context, null) + "tinkerPatch" + File.separator + updateBean.tinker_id + File.separator + item.version;
                    patchPath = rootDir + File.separator + item.file_name;
                    LogUtils.error(tag, "rootDir:" + patchPath);
                    // Set before either branch, so the next iteration returns whether the install
                    // is immediate or waits for the download.
                    installing = true;
                    //文件存在直接安装补丁
                    if (FileUtils.isFileExists(patchPath)) {
                        installPatch();
                        continue;
                    }
                    LogUtils.error(tag, "线程名称:" + Thread.currentThread().getName());
                    String url = data.patch_url;
                    // The download runs asynchronously. On completion, downloadListener installs
                    // from patchPath as it stands at that moment.
                    FileDownloader.getImpl().create(url).setPath(patchPath).setListener(downloadListener).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String patchPath;

    /**
     * 安装补丁
     */
    private void installPatch() {
        if (!TextUtils.isEmpty(patchPath)) {
            // The native flag is saved before Tinker receives the patch, so the next init follows
            // the patch just applied.
            setSoInstalled(installNativeSo);
            LogUtils.error(tag, "安装补丁");
            TinkerInstaller.onReceiveUpgradePatch(BaseApplication.Companion.getContext(), patchPath);
        }
    }

    private void setSoInstalled(boolean installed) {
        MmkvStore.getInstance().putBoolean(soVersionKey,installed);
    }

    private final FileDownloadListener downloadListener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            LogUtils.error(tag, "completed");
            installPatch();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtils.error(tag, "error:" + e.getMessage());
            // Clearing the flag lets a later checkUpdate try again; a completed download leaves it
            // set.
            installing = false;
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };
}

/*
 * Wraps the drive calls of LDDriveService: user-scoped requests read the current uid and token
 * from LDApi.api at call time, and each raw result goes through the inherited apply before it is
 * returned, as a Flowable or an Observable depending on the service method.
 */
package cloud.alvania

import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.base.LDResult
import com.ld.cloud.sdk.base.bean.MineFileBean
import com.ld.cloud.sdk.base.bean.YunApk
import com.ld.cloud.sdk.base.bean.YunPanBean
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.cloud.sdk.base.net.LDApiModel
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.RequestBody

internal class LDDriveModel : LDApiModel<LDDriveService>() {
    override fun getApiClass(): Class<LDDriveService> = LDDriveService::class.java

    fun getMineFile(fileType: Int): Flowable<LDResult<MineFileBean>> {
        return apply(api.getMineFile(LDApi.api.getUid(), LDApi.api.getToken(), fileType, 1, 1000))
    }

    fun getYunPan(): Flowable<LDResult<YunPanBean>> {
        return apply(api.getYunPan(LDApi.api.getUid(), LDApi.api.getToken()))
    }

    fun deleteFile(fid: String): Flowable<LDResult<Any>> {
        return apply(api.deleteFile(LDApi.api.getUid(), LDApi.api.getToken(), fid))
    }

    fun checkApkInOBS(md5: String?, packageName: String?): Observable<LDResult<YunApk>> {
        return apply(api.checkApkInOBS(LDApi.api.getUid(),
            LDApi.api.getToken(),
            md5,
            packageName))
    }

    /**
     * Unlike the user-scoped calls, uid and token are not added here, so the caller's map must
     * carry whatever fields the request needs; icon defaults to null.
     */
    fun saveFilePath(map: Map<String, String>,
                     path: String,
                     icon: String? = null): Observable<LDResult<Any>> {
        return apply(api.saveFilePath(map, path, icon))
    }

    /**
     * Sends no user credentials, unlike most calls here.
     */
    fun getSystemMills(): Observable<LDResult<String>> {
        return apply(api.systemMills)
    }

    fun absentFile(md5: String?): Flowable<LDResult<Any>> {
        return apply(api.absentFile(LDApi.api.getUid(), LDApi.api.getToken(), md5))
    }

    fun getObsParams(key: String,
                     time: String,
                     nonce: String,
                     body: RequestBody,
                     signature: String): Observable<LDResult<String>> {
        // The last argument depends on the drive type: LD_XD_CLOUD sends "xdpro2", and any other
        // type sends "ldpro2".
        return apply(api.getObsParams(key,
            time,
            nonce,
            body,
            signature,
            if (LDApi.api.ldDriveType === LDDriveType.LD_XD_CLOUD) "xdpro2" else "ldpro2"))
    }
}

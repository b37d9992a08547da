/*
 * DriveManager forwards cloud-drive requests to LDDriveModel and fetches short-lived OBS storage
 * credentials. The callback methods wrap a model Observable in an LDSubscriber that passes the
 * result or LDException to the caller. getMineFile, getYunPan and absentFile register their
 * subscriber with rxFactory so that clear() can release it. getObsParams first asks for server
 * time and returns cached credentials until they expire. Otherwise it sends an AES-encrypted,
 * signed request and decrypts the reply into an ObsParam, which it then caches.
 */
package com.ld.cloud.sdk.drive.internal

import cloud.alvania.LDDriveModel
import com.example.moudle_mine.bean.InvalidRequest
import com.ld.cloud.sdk.base.base.RxFactory
import com.ld.cloud.sdk.base.base.LDResult
import com.ld.cloud.sdk.base.base.LDSubscriber
import com.ld.cloud.sdk.base.bean.InvalidResponse
import com.ld.cloud.sdk.base.bean.MineFileBean
import com.ld.cloud.sdk.base.bean.YunApk
import com.ld.cloud.sdk.base.bean.YunPanBean
import com.ld.cloud.sdk.base.internal.LDCallback
import com.ld.cloud.sdk.base.internal.LDException
import com.ld.cloud.sdk.base.util.GsonUtils
import com.ld.cloud.sdk.base.util.Logger2
import com.ld.cloud.sdk.drive.file.ObsParam
import com.ld.cloud.sdk.drive.utils.AesCrypto
import com.ld.cloud.sdk.drive.utils.RsaCrypto
import com.obs.services.internal.utils.Algorithms
import io.reactivex.Observable
import java.security.SecureRandom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class DriveManager internal constructor(private val driveModel: LDDriveModel) {

    companion object {
        @Volatile
        private var instance: DriveManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DriveManager {
            // The singleton is created lazily under the class lock, and only this path sets
            // rxFactory, so an instance built directly with the internal constructor keeps a null
            // factory and its addDisposable and release calls do nothing.
            if (instance == null) {
                DriveManager(LDDriveModel()).apply {
                    rxFactory = RxFactory()
                    instance = this
                }
            }
            return instance!!
        }
    }

    private var rxFactory: RxFactory? = null

    fun getMineFile(fileType: Int, callback: LDCallback<MineFileBean>?) {
        val subscribe = object : LDSubscriber<MineFileBean>() {

            override fun done(mineFileBean: MineFileBean?, e: LDException?) {
                callback?.done(mineFileBean, e)
            }
        }
        // Registering the subscriber lets clear() release it while the request is still pending.
        rxFactory?.addDisposable(subscribe)
        driveModel.getMineFile(fileType).subscribe(subscribe)
    }


    fun getYunPan(callback: LDCallback<YunPanBean>?) {
        val subscribe = object : LDSubscriber<YunPanBean>() {

            override fun done(panBean: YunPanBean?, e: LDException?) {
                callback?.done(panBean, e)
            }
        }
        rxFactory?.addDisposable(subscribe)
        driveModel.getYunPan().subscribe(subscribe)
    }

    fun deleteFile(fid: String, callback: LDCallback<Any>?) {
        val subscribe = object : LDSubscriber<Any>() {

            override fun done(data: Any?, e: LDException?) {
                callback?.done(data, e)
            }
        }
        driveModel.deleteFile(fid).subscribe(subscribe)
    }

    fun checkApkInOBS(packageName: String?, md5: String?): Observable<LDResult<YunApk>> {
        // The model takes the md5 before the package name, the reverse of this method's parameter
        // order.
        return driveModel.checkApkInOBS(md5, packageName)
    }

    fun saveFilePath(
        map: Map<String, String>,
        path: String,
        icon: String? = null
    ): Observable<LDResult<Any>> {
        return driveModel.saveFilePath(map, path, icon)
    }

    /**
     * The result of this call is ignored; done has an empty body, so success and failure look the
     * same to the caller.
     */
    fun absentFile(md5: String?) {
        val subscribe = object : LDSubscriber<Any>() {

            override fun done(data: Any?, e: LDException?) {

            }
        }
        rxFactory?.addDisposable(subscribe)
        driveModel.absentFile(md5).subscribe(subscribe)
    }

    /**
     * Cached credentials and their expiry in server milliseconds; an expiry of 0 means nothing has
     * been fetched yet.
     */
    private var lastObsParam: ObsParam? = null
    private var lastObsReqTime: Long = 0
    fun getObsParams(): Observable<ObsParam> {
        Logger2.log("obs request")
        return getSystemMills()
            .flatMap {
                // If the server sends no time, the local clock is used; a non-numeric string makes
                // toLong throw inside flatMap, which ends the stream with an error.
                val reqMillis = it.data ?: System.currentTimeMillis().toString()
                val reqTime = reqMillis.toLong()
                // Example: with the expiry cached at 1000065000 and server time 1000030000, the
                // cache is returned and the log shows 35000 ms left.
                if (lastObsReqTime > 0 && reqTime < lastObsReqTime && lastObsParam != null) {
                    Logger2.log("obs use cache, left time${lastObsReqTime - reqTime}")
                    return@flatMap Observable.just(lastObsParam!!)
                }
                val publicKey = RsaCrypto.getPublicKey()
                // A fresh 256-bit AES key and IV are made for each request, and the key is
                // RSA-encrypted with the public key so the server can read it; the same key and IV
                // decrypt the reply.
                val aesKeyPair = AesCrypto.generateKeyPair(256)
                val aesKey = RsaCrypto.encrypt(aesKeyPair.key.encoded, publicKey)
                val policyId = InvalidRequest.PolicyId()
                val nonce = randomString(32)

                val requestParam = GsonUtils.toJson(policyId)
                val aesString = AesCrypto.encrypt(requestParam, aesKeyPair.key, aesKeyPair.iv)
                val jsonContent = GsonUtils.toJson(InvalidRequest(aesString))
                val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonContent)

                // The signature is the MD5 of the body JSON, the time string and the nonce,
                // concatenated in that order.
                val md5 = Algorithms.md5(jsonContent + reqMillis + nonce)
                driveModel.getObsParams(aesKey, reqMillis, nonce, body, md5)
                    .map { it2 ->
                        val decryptString = AesCrypto.decrypt(it2.data, aesKeyPair.key, aesKeyPair.iv)
                        val invalidResponse = GsonUtils.fromJson(decryptString, InvalidResponse::class.java)
                        // Example: reqTime 1000000000 with validSecond 60 gives 1000000000 + 60000
                        // + 5000 = 1000065000.
                        lastObsReqTime =
                            reqTime + invalidResponse.validSecond * 1000/*服务器默认，单位：秒*/ + 5 * 1000/*再延长5秒*/
                        Logger2.log("obs cache time $lastObsReqTime")
                        invalidResponse.expiredAt
                        ObsParam().apply {
                            bucket = invalidResponse.bucket
                            token = invalidResponse.token
                            ak = invalidResponse.ak
                            sk = invalidResponse.sk
                            endPoint = invalidResponse.endPoint
                        }
                    }
                    .doOnNext {
                        // The cache is updated only after a reply has been decrypted and mapped,
                        // so a failed request leaves the previous parameters in place.
                        lastObsParam = it
                        Logger2.log("obs update cache")
                    }
            }
    }

    private fun getSystemMills(): Observable<LDResult<String>> {
        return driveModel.getSystemMills()
    }

    private fun randomString(length: Int): String {
        // The nonce draws from 62 letters and digits, with SecureRandom picking each character on
        // its own.
        val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val random = SecureRandom()
        return (1..length)
            .map { random.nextInt(charPool.size) }
            .map(charPool::get)
            .joinToString("")
    }

    fun clear() {
        rxFactory?.release()
    }
}

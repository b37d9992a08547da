package app.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in user as the account server answers it (api/account/login, api/account/info).
 */
data class UserSession @JvmOverloads constructor(
    @field:SerializedName("uid") val uid: String? = null,
    @field:SerializedName("userName") val userName: String? = null,
    @field:SerializedName("nickName") val nickName: String? = null,
    @field:SerializedName("mobile") val mobile: String? = null,
    @field:SerializedName("sessionId") val sessionId: String? = null,
    @field:SerializedName("token") val token: String? = null,
    @field:SerializedName("sign") val sign: String? = null,
    /** Expiry of the sign, millis since the epoch; null when the server gives none. */
    @field:SerializedName("signExpireTime") val signExpireTime: Long? = null,
    /** Token the web pages take (jwttoken). */
    @field:SerializedName("loginInfo") val loginInfo: String? = null,
    /** 0 none, 1 WeChat, 2 QQ, 3 both bound (AccountStatusUtils). */
    @field:SerializedName("isbindwxqq") val isbindwxqq: Int? = null,
) : Serializable

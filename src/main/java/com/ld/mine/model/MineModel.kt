/*
 * Loads the message list for the current user, reading the user id and token from the UserManager
 * singleton each time it is called.
 */
package com.ld.mine.model

import app.account.UserManager
import com.ld.lib_common.bean.MessageInfo
import com.ld.mine.model.base.BaseMineModel
import com.ld.network.entity.ApiResponse

class MineModel : BaseMineModel() {

    suspend fun getMsgList(): ApiResponse<List<MessageInfo>?> {
        return request(false) {
            api().getMsgList(UserManager.getInstance().userId,
            UserManager.getInstance().token,3)
        }
    }
}

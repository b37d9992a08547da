package com.ld.lib_common.bean

/** Answer to lending devices: the id of the new authorization. */
class AuthorizeResult {
    var id: Int? = null
}

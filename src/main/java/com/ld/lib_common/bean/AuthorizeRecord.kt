package com.ld.lib_common.bean

/** A page of the authorize (lend) history. */
class AuthorizeRecord {
    var records: List<Record>? = null
}

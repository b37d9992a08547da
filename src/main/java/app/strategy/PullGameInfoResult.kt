package app.strategy

import com.ld.lib_common.bean.PullGameInfo

/** A parsed welfare-launch game: the raw JSON, the parsed info (null if malformed) and its card types. */
class PullGameInfoResult(
    val pullGameInfoStr: String?,
    val pullGameInfo: PullGameInfo?,
    val supportCardTypes: List<Int>
) {
    /** A welfare game is launched on one device: its picker takes a single device. */
    fun isSingleSelect(): Boolean = true
}

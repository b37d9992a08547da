package app.strategy

import com.ld.lib_common.bean.PullGameInfo

/** A parsed welfare-launch game: the raw JSON, the parsed info (null if malformed) and its card types. */
class PullGameInfoResult(
    val pullGameInfoStr: String?,
    val pullGameInfo: PullGameInfo?,
    val supportCardTypes: List<Int>
)

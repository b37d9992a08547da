/*
 * String keys naming the permanent and transient audio-focus-loss events.
 */
package com.ld.commonlib.constants

class PointConstants {
    companion object {
        const val JZVD_AUDIO_FOCUS_LOSS = "cp_jzvd_audio_loss"
        const val JZVD_AUDIO_FOCUS_LOSS_TRANSIENT = "cp_jzvd_audio_loss_transient"
    }
}

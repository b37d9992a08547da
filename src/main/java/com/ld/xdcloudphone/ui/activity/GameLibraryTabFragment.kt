package com.ld.xdcloudphone.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ld.game.fragment.data.RecommendDataManager
import com.ld.xdcloudphone.R

/**
 * The main screen's game-library tab: the store's title bar (its search entry) over the store's
 * home feed (RecommendPageFragment).
 */
class GameLibraryTabFragment : Fragment(R.layout.app_fragment_game_library) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The feed is asked for now; the feed page takes it when it is ready (RecommendDataManager).
        RecommendDataManager.requestRecommendData()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tab is no page to leave: the title bar's back entry would close the main screen.
        view.findViewById<View>(com.ld.gamemodel.R.id.image_back).visibility = View.GONE
    }
}

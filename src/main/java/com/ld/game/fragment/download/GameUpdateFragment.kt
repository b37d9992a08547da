/*
 * Lists installed games for which the store reports a newer version. onInitData sets up the
 * adapter and sends the installed package names to the activity-scoped GameModuleRequester.
 * onOutput receives the ByPackageGetStoreData result, keeps it in infoBeanList and calls loadData,
 * which filters it and shows the result. onInitView must run before onInitData, because emptyView
 * is assigned there.
 */
package com.ld.game.fragment.download

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.architecture.ui.page.StateHolder
import com.ld.game.adapter.download.UpdateGameAdapter
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.entry.GameInfoBean
import com.ld.game.intent.GameIntent
import com.ld.game.request.GameModuleRequester
import com.ld.game.utils.PackageUtils
import com.ld.gamemodel.R
import com.ld.phonestore.base.download.SqliteDBMgr

class GameUpdateFragment : GameModelBaseFragment<GameUpdateFragment.GameUpdateState>() {
    /**
     * activityViewModels shares this requester with the host activity and any of its other
     * fragments that use the same type.
     */
    private val requester: GameModuleRequester by activityViewModels()

    private var infoBeanList: List<GameInfoBean>? = null
    private var updateGameAdapter: UpdateGameAdapter? = null

    private lateinit var emptyView: ImageView

    override fun getLayoutId(): Int {
        return R.layout.recycler_empty_img_layout
    }

    override fun onInitView() {
        emptyView = findViewById(R.id.bkEmptyView)
    }

    override fun onInitData() {
        emptyView.setImageResource(R.drawable.un_updata_img)

        val contentRecycler = findViewById<RecyclerView>(R.id.content_recycler)
        updateGameAdapter = UpdateGameAdapter(this)
        contentRecycler.layoutManager = LinearLayoutManager(context)
        contentRecycler.adapter = updateGameAdapter

        requester.input(GameIntent.ByPackageGetStoreData(PackageUtils.getPackageNameList()))
    }

    override fun onOutput() {
        requester.output(this) {
            when (it) {
                is GameIntent.ByPackageGetStoreData -> {
                    infoBeanList = it.data
                    loadData(true)
                }
            }
        }
    }

    @Synchronized
    private fun loadData(isLoadHot: Boolean) {
        // With no store data the empty image is shown and the method returns early, so the adapter
        // keeps whatever it showed before.
        if (infoBeanList == null || infoBeanList!!.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            return
        }
        val updatableGames = mutableListOf<GameInfoBean>()
        for (it in infoBeanList!!) {
            val packageName = it.app_package_name
            val versionCode = it.version_code
            // A game is listed only if isUpdate reports a newer version, it is not already a
            // download task, and an equal entry is not already in updatableGames.
            if (PackageUtils.isUpdate(packageName, versionCode) &&
                !SqliteDBMgr.getInstance().isDownloadTask(packageName) &&
                !updatableGames.contains(it)
            ) {
                updatableGames.add(it)
            }
        }

        // onOutput always passes true, so every result with at least one update sends ShowHot.
        // Example: five store entries, two with a newer version, one of those already downloading;
        // one game is listed, the empty image is hidden and ShowHot is sent.
        if (updatableGames.size > 0 && isLoadHot) {
            requester.input(GameIntent.ShowHot())
        }

        if (updatableGames.size == 0) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
        // setNewInstance replaces the whole adapter list, so games that are no longer updatable
        // disappear.
        updateGameAdapter?.setNewInstance(updatableGames)
    }

    class GameUpdateState : StateHolder()
}

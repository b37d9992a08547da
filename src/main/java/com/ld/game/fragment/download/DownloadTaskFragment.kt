/*
 * Shows the download task list and keeps it in step with the task data held by SqliteDBMgr. When
 * app-list permission is missing, onInitData calls updatePackageInfo at once and again after the
 * first layout pass, through a global-layout listener that removes itself. It then connects the
 * RecyclerView to a DownloadTaskAdapter: a long press deletes the task and a tap opens game
 * details. Observing mTaskData replaces the adapter contents on every change and shows or hides
 * the empty image.
 */
package com.ld.game.fragment.download

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.architecture.ui.page.StateHolder
import com.ld.game.adapter.download.DownloadTaskAdapter
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.utils.PackageUtils
import com.ld.gamemodel.R
import com.ld.phonestore.base.download.SqliteDBMgr
import com.ld.phonestore.game.activity.GameDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadTaskFragment : GameModelBaseFragment<DownloadTaskFragment.DownloadTaskState>() {
    override fun getLayoutId(): Int {
        return R.layout.recycler_empty_img_layout
    }

    override fun onInitData() {
        if (!PackageUtils.haveAppListPermission()) {
            PackageUtils.updatePackageInfo("", "")
            // Check the app list permission again once the layout has been drawn
            lifecycleScope.launch(Dispatchers.Main) {
                val view = findViewById<View>(R.id.root)
                try {
                    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (!PackageUtils.haveAppListPermission()) {
                                PackageUtils.updatePackageInfo("", "")
                            }
                            // The listener removes itself on its first call, so the recheck runs
                            // once; without this every later layout pass would call
                            // updatePackageInfo again.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                } catch (e: Exception) {

                }
            }
        }

        val contentRecycler = findViewById<RecyclerView>(R.id.content_recycler)
        val downloadTaskAdapter = DownloadTaskAdapter(this)
        contentRecycler.layoutManager = LinearLayoutManager(context)
        contentRecycler.adapter = downloadTaskAdapter
        downloadTaskAdapter.setOnItemLongClickListener { _, v, position ->
            val item = downloadTaskAdapter.getItem(position)
            //删除当前任务
            downloadTaskAdapter.deleteTask(v, item.id, item.packageName, true)
            // Returning true consumes the long press.
            true
        }
        downloadTaskAdapter.setOnItemClickListener { _, _, position ->
            val gameId = downloadTaskAdapter.data[position].gameId
            // A gameId of 0 means the task has no linked game, so the tap does nothing.
            if (gameId != 0) {
                GameDetailsActivity.jumpDetailsActivity(requireContext(), gameId)
            }
        }

        //空布局
        val emptyView = findViewById<ImageView>(R.id.bkEmptyView)
        emptyView.setImageResource(R.drawable.download_empty_img)
        // observe(this) ties the observer to this fragment's lifecycle; each emitted list replaces
        // the adapter data completely, and a null or empty list leaves the empty image showing.
        SqliteDBMgr.getInstance().mTaskData.observe(this) {
            if (it == null || it.size == 0) {
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
            }
            downloadTaskAdapter.setNewInstance(it)
        }
    }

    class DownloadTaskState : StateHolder()
}

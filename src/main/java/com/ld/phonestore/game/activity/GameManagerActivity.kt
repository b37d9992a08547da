/*
 * Hosts a game-management screen. The companion helpers build an Intent, copy any extras into it
 * and start the activity. When the activity initialises, onInitData places a GameManagerFragment
 * into the container view.
 */
package com.ld.phonestore.game.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.ld.architecture.ui.page.StateHolder
import com.ld.game.base.GameModelBaseActivity
import com.ld.game.fragment.GameManagerFragment
import com.ld.gamemodel.R
import java.io.Serializable

class GameManagerActivity : GameModelBaseActivity<GameManagerActivity.ContainerState>() {

  companion object {
    @JvmStatic
    fun jumpPageFromDownLoad(context: Context?) {
      context ?: return
      val intent = Intent(context, GameManagerActivity::class.java)
      // NEW_TASK lets this start from a context that is not an activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context?.startActivity(intent)
    }

    @JvmStatic
    fun jumpPage(context: Context?, vararg pairs: Pair<String, Any?>) {
      context ?: return
      val intent = Intent(context, GameManagerActivity::class.java)
      pairs.forEach { pair ->
        val name = pair.first
        val value = pair.second
        // Each pair becomes an extra chosen by its runtime type; null values and unlisted types
        // fall to the empty branch and are dropped.
        when (value) {
          is Boolean -> intent.putExtra(name, value)
          is Int -> intent.putExtra(name, value)
          is String -> intent.putExtra(name, value)
          is Serializable -> intent.putExtra(name, value)
          is ArrayList<*> -> intent.putParcelableArrayListExtra(
            name, value as ArrayList<Parcelable?>
          )
          else -> {}
        }
      }
      context?.startActivity(intent)
    }
  }

  class ContainerState : StateHolder()

  override fun getLayoutId() = R.layout.activity_container

  override fun onInitData() {
    // Reuses a fragment already tagged "fragment", such as one restored after recreation, so a
    // second copy is not created.
    val gameManagerFragmennt = (supportFragmentManager.findFragmentByTag("fragment")
      ?: GameManagerFragment())
    // Commits even if state was already saved, at the cost of possibly losing this change.
    supportFragmentManager.beginTransaction()
      .replace(R.id.container, gameManagerFragmennt, "fragment")
      .commitAllowingStateLoss()
  }
}

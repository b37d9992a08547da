/*
 * Shows a searchable five-column grid of games that arrive as a JSON array in the launching
 * intent, and returns the tapped game as JSON with RESULT_OK. The array is parsed once into
 * allGames. Each text edit and each tap on the search button run renderList, which filters by
 * case-insensitive name substring and passes fresh copies to the adapter through submitGames,
 * marking the game whose name equals the preselected one. A non-blank keyword with no matches
 * shows the empty view above the full list.
 */
package com.ld.purchase.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.image2.UnicornUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.ResUtils
import com.shop.purchase.R
import com.ld.purchase.adapter.CustomGameAdapter
import com.ld.purchase.bean.CustomAppBean
import com.ld.purchase.databinding.PurchaseActivityCustomGameSearchBinding
import com.ld.purchase.viewmodel.PurchasePayViewModel
import java.util.Locale

/**
 * 自定义游戏搜索页
 */
class CustomGameSearchActivity :
    ViewBindingActivity<PurchasePayViewModel, PurchaseActivityCustomGameSearchBinding>(
        PurchaseActivityCustomGameSearchBinding::inflate
    ) {

    /**
     * EXTRA_GAMES holds a JSON array of CustomAppBean, EXTRA_SELECTED_GAME a game name, and
     * EXTRA_RESULT_GAME the chosen item serialized back to JSON.
     */
    companion object {
        const val EXTRA_GAMES = "extra_games"
        const val EXTRA_SELECTED_GAME = "extra_selected_game"
        const val EXTRA_RESULT_GAME = "extra_result_game"
    }

    private val gameAdapter by lazy { CustomGameAdapter() }
    /**
     * Filled only in initGameData, so every filter pass starts from the complete set.
     */
    private val allGames = mutableListOf<CustomAppBean>()
    /**
     * Compared by exact equality with each game's name in submitGames.
     */
    private var selectedGameName: String? = null
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Live filtering passes fromSearch false, unlike the search button.
        override fun afterTextChanged(s: Editable?) {
            renderList(s?.toString().orEmpty(), false)
        }
    }

    override fun initConfig() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initGameData()
        initSearchListener()
    }

    override fun initViewObservable() {

    }

    private fun initGameData() {
        val gamesJson = intent.getStringExtra(EXTRA_GAMES).orEmpty()
        selectedGameName = intent.getStringExtra(EXTRA_SELECTED_GAME)
        // A missing or empty extra leaves allGames empty, and renderList then clears the grid.
        if (gamesJson.isNotEmpty()) {
            val games = Gson().fromJson<Array<CustomAppBean>>(
                gamesJson,
                Array<CustomAppBean>::class.java
            )
            // orEmpty covers Gson returning null, for example for the JSON text null.
            allGames.addAll(games?.toList().orEmpty())
        }
        binding.rvGames.layoutManager = GridLayoutManager(this, 5)
        binding.rvGames.adapter = gameAdapter
        // A blank keyword renders every game under the recommend title.
        renderList("", false)
        // Posting defers focus and the keyboard request until the view has been attached.
        binding.etSearch.post {
            binding.etSearch.requestFocus()
            KeyboardUtils.showSoftInput(binding.etSearch)
        }
    }

    private fun initSearchListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.etSearch.addTextChangedListener(searchWatcher)
        binding.tvSearch.setOnClickListener {
            renderList(binding.etSearch.text?.toString().orEmpty(), fromSearch = true)
            KeyboardUtils.hideSoftInput(this)
        }
        binding.tvAttachUs.setOnClickListener {
            UnicornUtil.startChat(this, ResUtils.getString(R.string.common_app_name))
        }
        gameAdapter.setOnItemClickListener { _, _, position ->
            val item = gameAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (item.isMoreEntry) return@setOnItemClickListener
            setResult(
                RESULT_OK,
                Intent().putExtra(EXTRA_RESULT_GAME, GsonUtils.toJson(item))
            )
            finish()
        }
    }

    private fun renderList(keyword: String, fromSearch: Boolean) {
        val realKeyword = keyword.trim()
        if (allGames.isEmpty()) {
            gameAdapter.setList(emptyList())
            binding.tvSectionTitle.text = getString(R.string.purchase_custom_search_recommend)
            return
        }
        val filtered = if (realKeyword.isEmpty()) {
            allGames
        } else {
            // A keyword such as " Cl " is trimmed to "Cl" and matches "Clash" or "uncle"; games
            // with a null name never match.
            allGames.filter { game ->
                game.name?.lowercase(Locale.getDefault())
                    ?.contains(realKeyword.lowercase(Locale.getDefault())) == true
            }
        }
        // No matches: the empty view, the recommend title and the theme-coloured search button
        // appear over the unfiltered list.
        if (realKeyword.isNotEmpty() && filtered.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.tvSectionTitle.text =
                getString(R.string.purchase_custom_search_recommend)
            binding.tvSearch.helper.setBackgroundColorNormal(ContextCompat.getColor(this, R.color.common_theme))
            submitGames(allGames)
        } else {
            binding.llEmpty.visibility = View.GONE
            // In this branch a non-blank keyword always has matches, so the result title shows
            // exactly when the keyword is non-blank.
            val showSearchTitle = realKeyword.isNotEmpty() && (!fromSearch || filtered.isNotEmpty())
            binding.tvSectionTitle.text = if (showSearchTitle) {
                getString(R.string.purchase_custom_search_result)
            } else {
                getString(R.string.purchase_custom_search_recommend)
            }
            binding.tvSearch.helper.setBackgroundColorNormal(
                ContextCompat.getColor(this, R.color.common_D8DCE5)
            )
            submitGames(filtered)
        }
    }

    private fun submitGames(games: List<CustomAppBean>) {
        val selectedName = selectedGameName
        // Each render builds new copies, so the selection flag set here never changes the entries
        // in allGames.
        val newList = games.map { game ->
            game.copy(isMoreEntry = false, isSelected = game.name == selectedName)
        }
        gameAdapter.setList(newList.toMutableList())
    }

    override fun onDestroy() {
        // Removed before super so edits during teardown no longer trigger renderList.
        binding.etSearch.removeTextChangedListener(searchWatcher)
        super.onDestroy()
    }

}

/*
 * Edits the account's display name. initView fills the field from the current session, using the
 * user name when the nickname is empty, and puts the cursor at the end. Save rejects an empty
 * field, shows loading while the view model updates the name, and closes the screen only when the
 * update succeeds.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ld.login.databinding.LoginChangeNickNameBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.sdk.account.AccountApiImpl

class ChangeNickNameActivity : ViewBindingActivity<LoginViewModel, LoginChangeNickNameBinding>(LoginChangeNickNameBinding::inflate) {

    override fun initViewObservable() {

    }

    private fun finishOnClick(view: View) {
        finish()
    }
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(this::finishOnClick)
        binding.tvSave.setOnClickListener(this::onSaveClick)

        val curSession = AccountApiImpl.getInstance().getCurSession(applicationContext)
        if (curSession != null) {
            var nickName = curSession.nickName;
            if (TextUtils.isEmpty(nickName)) {
                nickName = curSession.userName;
            }
            binding.etNickName.setText(nickName)
            // The cursor goes after the last character; a 6-character name puts it at index 6.
            binding.etNickName.setSelection(nickName.length)
        }
    }

    private fun onSaveClick(view: View) {
        saveNickName()
    }

    private fun saveNickName() {
        val nickName = binding.etNickName.text.toString()
        // Only a field with no characters is refused here; a name made only of spaces still goes
        // on to updateNickName.
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称")
            return
        }
        showLoading()
        viewModel.updateNickName(nickName) { result ->
            dismissLoading()
            // On failure the screen stays open with the typed name, so the user can try again.
            if (result) {
                finish()
            }
        }
    }

    override fun initData() {

    }

}

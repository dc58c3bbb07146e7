/*
 * Shows the login screen. Two text fields pass the username and password into LoginVM as they
 * change, and the login button is enabled only while both fields are non-empty. At start, values
 * saved by the last successful login are restored into the fields, which also fires the watchers
 * and so fills the view model. Pressing the button shows a dialog and starts vm.login(). The
 * observed result closes the dialog and, on success, opens MainActivity and finishes this screen.
 */
package com.syrafen.wmpad.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.app.LOGIN_PWD
import com.syrafen.wmpad.app.LOGIN_USERNAME
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    private val mBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    private val vm: LoginVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        ImmersionBar.with(this).barEnable(true).init()

        initView()
        startObserve()
    }

    /**
     * The dialog is dismissed for both outcomes; on false the user stays on this screen with the
     * fields unchanged.
     */
    private fun startObserve() {
        vm.loginActionLiveData.observe(this, EventObserver {
            dismissDialog()
            if (it) {
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                finish()
            }
        })
    }

    private fun initView() {
        mBinding.etUsernameLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The enabled check reads the other field's current text, so either watcher alone
            // keeps the button state correct, for example clearing the username disables it even
            // with a password present.
            override fun afterTextChanged(s: Editable) {
                vm.name = s.toString()
                mBinding.tvLoginLogin.isEnabled =
                    s.toString().isNotEmpty() && mBinding.etPwdLogin.text.toString().isNotEmpty()
            }
        })

        mBinding.etPwdLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                vm.pwd = s.toString()
                mBinding.tvLoginLogin.isEnabled =
                    s.toString().isNotEmpty() && mBinding.etUsernameLogin.text.toString()
                        .isNotEmpty()
            }
        })

        // Runs after both watchers are attached, so setText here pushes restored values into
        // vm.name and vm.pwd and updates the button. A stored null becomes an empty field.
        if (Hawk.contains(LOGIN_USERNAME))
            mBinding.etUsernameLogin.setText(Hawk.get<String>(LOGIN_USERNAME) ?: "")
        if (Hawk.contains(LOGIN_PWD))
            mBinding.etPwdLogin.setText(Hawk.get<String>(LOGIN_PWD) ?: "")
        //隐藏软键盘
        Handler(Looper.getMainLooper()).postDelayed({
            // Deferred 100 ms on the main looper instead of running inside onCreate; a null
            // currentFocus passes a null token.
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
        }, 100)
        // The dialog opened here stays up until the observer in startObserve receives the login
        // result.
        mBinding.tvLoginLogin.setOnClickListener {
            showDialog()
            vm.login()
        }
    }

    /**
     * Returns false to the base activity's hook; this screen's status bar is set up by
     * ImmersionBar in onCreate instead.
     */
    override fun needSetStatusBarColor(): Boolean {
        return false
    }
}

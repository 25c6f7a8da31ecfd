/*
 * Gives every screen the same startup: onCreate builds the subclass's view binding, sets its root
 * as the content view, sets the status bar to light with fitWindow off, then calls initData with
 * the launch intent and initView.
 */
package com.system.toerax.translator100.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.system.toerax.translator100.ui.IndexActivity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

abstract class BaseActivity<VB:ViewBinding>:AppCompatActivity(){

    lateinit var binding:VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before either hook runs, so initData and initView can use binding; reading this
        // lateinit property before this line throws.
        binding = getVB()
        setContentView(binding.root)
        statusBarOnly {
            fitWindow = false
            light = true
        }
        // initData runs first so initView can build views from values taken from the intent.
        initData(intent)
        initView()
    }

    abstract fun getVB():VB

    open fun initView(){}

    open fun initData(intent: Intent?){}

    fun toIndexActivity(){
        startActivity(Intent(this,IndexActivity::class.java))
    }
}

/*
 * Base activity that gets its view binding from the subclass's getViewBind, shows that binding's
 * root as the content view, and exposes it read-only as binding.
 */
package com.mw.airlabel.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<VB : ViewBinding> : SuperActivity() {
    val binding: VB
        get() = viewBinding

    /**
     * Set only in onCreate, so reading binding before onCreate throws an uninitialized-property
     * error.
     */
    private lateinit var viewBinding: VB

    abstract fun getViewBind(): VB
    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = getViewBind()
        setContentView(viewBinding.root)
        // Called after the content view is set, so binding can already be used during the
        // superclass onCreate.
        super.onCreate(savedInstanceState)
    }
}

package com.syrafen.wmpad.ui.wififlow

import com.syrafen.wmpad.base.BaseActivity

/**
 * Base of the P7 device screens; what ManualActivity uses of it comes from BaseActivity.
 */
open class BaseDevChooseActivity : BaseActivity()

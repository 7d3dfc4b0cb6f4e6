package com.torleren.ui.user.regLogin

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 重新登录activity
 *
 */
@Route(path = "/user/relogin")
class ReloginActivity : LoginActivity()

// Stand-in for the Agoo channel's com.taobao.agoo.TaobaoRegister (part of UMeng push, replaced, see
// com.umeng.message.PushAgent): keeps which ACCS config the push channel uses.
package com.taobao.agoo;

import android.content.Context;

public final class TaobaoRegister {
    private static String accsConfigTag;

    private TaobaoRegister() {
    }

    public static void setAccsConfigTag(Context context, String tag) {
        accsConfigTag = tag;
    }

    public static String getAccsConfigTag() {
        return accsConfigTag;
    }
}

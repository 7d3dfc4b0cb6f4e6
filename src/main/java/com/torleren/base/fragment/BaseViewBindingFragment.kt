package com.torleren.base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.util.kotlin.inflateFunc
import com.torleren.util.reflect.resolveTypeArgument

abstract class BaseViewBindingFragment<ViewBinding : androidx.viewbinding.ViewBinding> :
    BaseInflaterViewBindingFragment<ViewBinding>() {

    /**
     * 根据子类声明的泛型参数解析[ViewBinding]类型，生成其inflate函数。
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        // Reads type argument 0 of BaseInflaterViewBindingFragment from the runtime class. Subclasses
        // must therefore fix ViewBinding to a concrete class.
        return BaseInflaterViewBindingFragment::class.java.resolveTypeArgument<ViewBinding>(
                javaClass,
                0
            ).toClass().inflateFunc()
    }

}

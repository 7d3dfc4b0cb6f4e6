/*
 * Empty holder marked GlideExtension; the private constructor keeps it from being instantiated.
 */
package com.torleren.util.glide;

import com.bumptech.glide.annotation.GlideExtension;

/**
 * 自定义Glide扩展。
 */
@GlideExtension
public class AppGlideExtension {
    private AppGlideExtension() {
    }
}

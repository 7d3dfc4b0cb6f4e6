/*
 * Fixes the generic lazy-load fragment's config type to the empty LazyLoadConfig, which
 * createConfig creates fresh.
 */
package com.sydara.contentlistfragment.library;

/**
 * 使用 {@link LazyLoadConfig} 作为配置的懒加载 Fragment
 */
public abstract class LazyLoadFragment extends BaseLazyLoadFragment<LazyLoadFragment.LazyLoadConfig> {

    @Override
    public LazyLoadConfig createConfig() {
        return new LazyLoadConfig();
    }

    public static final class LazyLoadConfig extends BaseLazyLoadFragment.LazyConfig<LazyLoadConfig> {
    }
}

/*
 * Binds the internal list fragment to its own empty config type; createConfig is final, so
 * subclasses cannot swap it.
 */
package com.sydara.contentlistfragment.library;

/**面向新一代api的列表fragment */
public abstract class ContentListNewApiFragment extends ContentListInternalFragment<ContentListNewApiFragment.NewApiConfig> {

    @Override
    public final NewApiConfig createConfig() {
        return new NewApiConfig();
    }

    public static final class NewApiConfig extends ContentListInternalFragment.ListConfig<NewApiConfig> {

    }
}

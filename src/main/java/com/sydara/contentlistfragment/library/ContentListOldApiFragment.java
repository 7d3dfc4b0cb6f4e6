/*
 * List fragment for the older paging path with its own empty config type; createConfig is final,
 * so getConfig always yields OldApiConfig.
 */
package com.sydara.contentlistfragment.library;

/**面向老一代api的列表fragment */
public abstract class ContentListOldApiFragment extends ContentListInternalOldApiFragment<ContentListOldApiFragment.OldApiConfig> {

    @Override
    public final OldApiConfig createConfig() {
        return new OldApiConfig();
    }

    /**
     * Exposes the internal page calculation with the same rules, including the throw for pageSize
     * 0.
     */
    public static int calculatePageCount(int itemCount, int pageSize) {
        return ContentListInternalOldApiFragment.calculatePageCount(itemCount, pageSize);
    }

    public static final class OldApiConfig extends ContentListInternalFragment.ListConfig<OldApiConfig> {

    }
}

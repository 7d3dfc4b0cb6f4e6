/*
 * Finds the nearest section header at or before a list position, in a mixed list where
 * TalkerPinyin entries mark the sections.
 */
package com.torleren.ui.talker.a2z;

import java.util.List;

public class SectionIndexFinder {
    /**
     * 从列表里往前找区指标位置
     *
     * @param items         列表数据
     * @param selectedIndex 列表选中指标位置
     * @return 返回区指标位置，如果选中指标位置及其之前都没有区指标，则返回-1
     */
    public static int findPrecedingIndex(List<Object> items, int selectedIndex) {
        // selectedIndex must be inside the list, so an empty list throws here; for [header, a, b]
        // and index 2 the loop steps back to 0 and returns 0.
        Object item = items.get(selectedIndex);
        while (!(item instanceof TalkerPinyin)) {
            if (selectedIndex > 0) {
                item = items.get(--selectedIndex);
            } else {
                break;
            }
        }
        return (item instanceof TalkerPinyin) ? selectedIndex : -1;
    }
}

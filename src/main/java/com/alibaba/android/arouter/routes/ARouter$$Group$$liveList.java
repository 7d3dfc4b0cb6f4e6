/*
 * Puts four activity routes into the atlas map given to loadInto. Each one has a null
 * parameter-type map, priority -1 and the extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.liveDetail.list.AllLiveListTabActivity;
import com.torleren.ui.liveDetail.list.LiveAlbumListActivity;
import com.torleren.ui.liveDetail.list.LiveAlbumVideoListActivity;
import com.torleren.ui.liveDetail.list.LiveCategoryLiveListActivity;

import java.util.Map;

/**
 * All routes belong to group "livelist", the lowered form of the "liveList" key segment.
 */
public class ARouter$$Group$$liveList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/liveList/albumList" stores the path "/livelist/albumlist". The camel case survives
    // only in the map key.
    atlas.put("/liveList/albumList", RouteMeta.build(RouteType.ACTIVITY, LiveAlbumListActivity.class, "/livelist/albumlist", "livelist", null, -1, -2147483648));
    // The key segment "albumLiveList" points at LiveAlbumVideoListActivity, so the key names and
    // the class names do not line up one to one.
    atlas.put("/liveList/albumLiveList", RouteMeta.build(RouteType.ACTIVITY, LiveAlbumVideoListActivity.class, "/livelist/albumlivelist", "livelist", null, -1, -2147483648));
    atlas.put("/liveList/allLiveListTab", RouteMeta.build(RouteType.ACTIVITY, AllLiveListTabActivity.class, "/livelist/alllivelisttab", "livelist", null, -1, -2147483648));
    // Map.put keeps the last value for a key. Since all four keys differ, the map gains four
    // entries unless a key was already present.
    atlas.put("/liveList/categoryLiveList", RouteMeta.build(RouteType.ACTIVITY, LiveCategoryLiveListActivity.class, "/livelist/categorylivelist", "livelist", null, -1, -2147483648));
  }
}

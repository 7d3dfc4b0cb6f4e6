/*
 * Writes one activity route, the offline video list of the local group, into the caller's atlas
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.offline.OfflineVideoListActivity;

import java.util.Map;

public class ARouter$$Group$$local implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/local/offlineVideos" is stored with the path "/local/offlinevideos".
    atlas.put("/local/offlineVideos", RouteMeta.build(RouteType.ACTIVITY, OfflineVideoListActivity.class, "/local/offlinevideos", "local", null, -1, -2147483648));
  }
}

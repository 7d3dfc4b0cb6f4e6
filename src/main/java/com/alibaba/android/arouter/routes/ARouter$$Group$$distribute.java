/*
 * Puts one activity route, the videos list of the distribute group, into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.distribute.DistributeVideoListActivity;

import java.util.Map;

public class ARouter$$Group$$distribute implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key has no capital letters, so here the key and the stored path are the same string,
    // "/distribute/videos".
    atlas.put("/distribute/videos", RouteMeta.build(RouteType.ACTIVITY, DistributeVideoListActivity.class, "/distribute/videos", "distribute", null, -1, -2147483648));
  }
}

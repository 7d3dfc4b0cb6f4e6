/*
 * Registers one activity route, the index of the roadshow group, in the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.roadshow.RoadshowIndexActivity;

import java.util.Map;

public class ARouter$$Group$$roadshow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path are both "/roadshow/index", and the group "roadshow" matches the key
    // segment.
    atlas.put("/roadshow/index", RouteMeta.build(RouteType.ACTIVITY, RoadshowIndexActivity.class, "/roadshow/index", "roadshow", null, -1, -2147483648));
  }
}

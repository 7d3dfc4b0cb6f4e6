/*
 * Registers one activity route, the courseDetail gateway, by writing its RouteMeta into the
 * caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.proxy.CourseDetailProxyActivity;

import java.util.Map;

public class ARouter$$Group$$courseDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/courseDetail/gateway" maps to the path "/coursedetail/gateway". Only the key keeps
    // the capital D.
    atlas.put("/courseDetail/gateway", RouteMeta.build(RouteType.ACTIVITY, CourseDetailProxyActivity.class, "/coursedetail/gateway", "coursedetail", null, -1, -2147483648));
  }
}

/*
 * Registers a single activity route for the common group by putting one RouteMeta into the atlas
 * map that the caller passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.ARouterFlagsProcessingActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its camel case, while the stored path and group are lower case: the key
    // "/common/flagsProcessor" stores the path "/common/flagsprocessor".
    atlas.put("/common/flagsProcessor", RouteMeta.build(RouteType.ACTIVITY, ARouterFlagsProcessingActivity.class, "/common/flagsprocessor", "common", null, -1, -2147483648));
  }
}

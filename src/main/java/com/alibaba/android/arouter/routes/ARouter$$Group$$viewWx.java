package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.MiniAppBridgeActivity;

import java.util.Map;

/**
 * Route group of MiniAppBridgeActivity's @Route, as ARouter generates it; the generated one is not in the first commit.
 */
public class ARouter$$Group$$viewWx implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/viewWx/miniApp", RouteMeta.build(RouteType.ACTIVITY, MiniAppBridgeActivity.class, "/viewwx/miniapp", "viewWx", null, -1, Integer.MIN_VALUE));
  }
}

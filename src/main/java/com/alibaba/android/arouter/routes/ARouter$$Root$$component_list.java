package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group index of the former module component_list, as ARouter generates it; the generated one is not in the
 * first commit. Each group stands under the module whose providers or resources its classes use.
 */
public class ARouter$$Root$$component_list implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    RouteTables.putGroup(routes, "designationTalker");
    RouteTables.putGroup(routes, "distribute");
    RouteTables.putGroup(routes, "liveList");
    RouteTables.putGroup(routes, "local");
    RouteTables.putGroup(routes, "mine");
    RouteTables.putGroup(routes, "payDiscount");
    RouteTables.putGroup(routes, "preference");
    RouteTables.putGroup(routes, "publisher");
    RouteTables.putGroup(routes, "scene");
    RouteTables.putGroup(routes, "search");
    RouteTables.putGroup(routes, "special");
    RouteTables.putGroup(routes, "talker");
    RouteTables.putGroup(routes, "tiktok");
    RouteTables.putGroup(routes, "user");
    RouteTables.putGroup(routes, "vip");
  }
}

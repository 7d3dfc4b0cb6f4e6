package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group index of the former module component_base, as ARouter generates it; the generated one is not in the
 * first commit. Each group stands under the module whose providers or resources its classes use.
 */
public class ARouter$$Root$$component_base implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    RouteTables.putGroup(routes, "common");
    RouteTables.putGroup(routes, "iProvider");
    RouteTables.putGroup(routes, "pathReplace");
    RouteTables.putGroup(routes, "pretreatment");
    RouteTables.putGroup(routes, "view");
    RouteTables.putGroup(routes, "viewWx");
  }
}

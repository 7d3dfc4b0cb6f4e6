/*
 * Registers one PROVIDER route of the pretreatment group in the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.base.app.PathHijackingPretreatmentService;

import java.util.Map;

public class ARouter$$Group$$pretreatment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/pretreatment/pathHijacking" stores the path "/pretreatment/pathhijacking". The
    // group "pretreatment" matches the key segment exactly.
    atlas.put("/pretreatment/pathHijacking", RouteMeta.build(RouteType.PROVIDER, PathHijackingPretreatmentService.class, "/pretreatment/pathhijacking", "pretreatment", null, -1, -2147483648));
  }
}

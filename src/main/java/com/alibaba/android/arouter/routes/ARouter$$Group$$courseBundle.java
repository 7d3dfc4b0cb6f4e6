/*
 * Puts the single gateway activity route of the courseBundle group into the atlas map handed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.bundle.CourseBundleActivity;

import java.util.Map;

public class ARouter$$Group$$courseBundle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "coursebundle" is the lower-case form of the key's first segment
    // "courseBundle", so the group and the key differ in case.
    atlas.put("/courseBundle/gateway", RouteMeta.build(RouteType.ACTIVITY, CourseBundleActivity.class, "/coursebundle/gateway", "coursebundle", null, -1, -2147483648));
  }
}

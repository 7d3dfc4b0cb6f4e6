/*
 * Registers one PROVIDER route of the pathReplace group in the atlas map handed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.base.app.PathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Group$$pathReplace implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/pathReplace/pathUpgrade" keeps its camel case, while the path and the group
    // "pathreplace" are lower case.
    atlas.put("/pathReplace/pathUpgrade", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/pathreplace/pathupgrade", "pathreplace", null, -1, -2147483648));
  }
}

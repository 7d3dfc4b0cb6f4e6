/*
 * Puts two activity routes of the scene group into the atlas map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.talker.site.GoSiteIndexActivity;
import com.torleren.ui.talker.site.GoSiteListActivity;

import java.util.Map;

public class ARouter$$Group$$scene implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scene/index", RouteMeta.build(RouteType.ACTIVITY, GoSiteIndexActivity.class, "/scene/index", "scene", null, -1, -2147483648));
    // The key "/scene/listAll" stores the path "/scene/listall". The index entry above needs no
    // lowering, so its key and path are equal.
    atlas.put("/scene/listAll", RouteMeta.build(RouteType.ACTIVITY, GoSiteListActivity.class, "/scene/listall", "scene", null, -1, -2147483648));
  }
}

/*
 * Fills the atlas map with four routes of the iProvider group. Each one is of type PROVIDER rather
 * than ACTIVITY, so these keys resolve to provider classes instead of screens. All four share the
 * group "iprovider", priority -1 and the extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.module.LibProvider;
import com.torleren.module.UserHolder;
import com.torleren.module.UserManager;
import com.torleren.retrofitUtil.CommonNetApiProvider;

import java.util.Map;

public class ARouter$$Group$$iProvider implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The keys are distinct and each put is independent, so entries can be added or removed one at
    // a time. A repeated key would silently replace the earlier RouteMeta.
    atlas.put("/iProvider/commonNetApi", RouteMeta.build(RouteType.PROVIDER, CommonNetApiProvider.class, "/iprovider/commonnetapi", "iprovider", null, -1, -2147483648));
    atlas.put("/iProvider/lib", RouteMeta.build(RouteType.PROVIDER, LibProvider.class, "/iprovider/lib", "iprovider", null, -1, -2147483648));
    atlas.put("/iProvider/userHolder", RouteMeta.build(RouteType.PROVIDER, UserHolder.class, "/iprovider/userholder", "iprovider", null, -1, -2147483648));
    // The key "/iProvider/userManager" is stored with the path "/iprovider/usermanager". Only the
    // key keeps its capitals.
    atlas.put("/iProvider/userManager", RouteMeta.build(RouteType.PROVIDER, UserManager.class, "/iprovider/usermanager", "iprovider", null, -1, -2147483648));
  }
}

/*
 * Adds two routes of the main group to the atlas map passed to loadInto: one PROVIDER entry and
 * one FRAGMENT entry, so not every route here opens an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_main.MainProviderImpl;
import com.torleren.ui.main.thumbs.ThumbsLiveIndexFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/iProvider", RouteMeta.build(RouteType.PROVIDER, MainProviderImpl.class, "/main/iprovider", "main", null, -1, -2147483648));
    // RouteType.FRAGMENT marks this entry as a fragment class rather than an activity. The key
    // "/main/thumbsLiveFragment" stores the path "/main/thumbslivefragment".
    atlas.put("/main/thumbsLiveFragment", RouteMeta.build(RouteType.FRAGMENT, ThumbsLiveIndexFragment.class, "/main/thumbslivefragment", "main", null, -1, -2147483648));
  }
}

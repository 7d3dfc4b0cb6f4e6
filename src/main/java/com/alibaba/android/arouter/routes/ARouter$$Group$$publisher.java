/*
 * Adds two activity routes of the publisher group to the atlas map given to loadInto, both with
 * priority -1 and the extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.publisher.list.SubscribeActivity;
import com.torleren.ui.publisher.news.PublisherNewActivity;

import java.util.Map;

public class ARouter$$Group$$publisher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/publisher/all" maps to SubscribeActivity and the key "/publisher/videos" maps to
    // PublisherNewActivity. Both keys are already lower case, so each path equals its key.
    atlas.put("/publisher/all", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/publisher/all", "publisher", null, -1, -2147483648));
    atlas.put("/publisher/videos", RouteMeta.build(RouteType.ACTIVITY, PublisherNewActivity.class, "/publisher/videos", "publisher", null, -1, -2147483648));
  }
}

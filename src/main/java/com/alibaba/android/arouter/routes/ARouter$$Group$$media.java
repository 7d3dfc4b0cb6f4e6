/*
 * Registers one PROVIDER route of the media group by putting its RouteMeta into the caller's atlas
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_media.MediaProviderImpl;

import java.util.Map;

public class ARouter$$Group$$media implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/media/iProvider" stores the path "/media/iprovider" with priority -1.
    atlas.put("/media/iProvider", RouteMeta.build(RouteType.PROVIDER, MediaProviderImpl.class, "/media/iprovider", "media", null, -1, -2147483648));
  }
}

/*
 * Registers two routes of the liveProxy group in the atlas map: an ACTIVITY gateway and a PROVIDER
 * implementation, both under the group "liveproxy".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_liveproxy.LiveProxyProviderImpl;
import com.torleren.ui.liveDetail.LiveDetailProxyActivity;

import java.util.Map;

public class ARouter$$Group$$liveProxy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/liveProxy/gateway", RouteMeta.build(RouteType.ACTIVITY, LiveDetailProxyActivity.class, "/liveproxy/gateway", "liveproxy", null, -1, -2147483648));
    // The route type separates this entry from the gateway above; both keys share the
    // "/liveProxy/" prefix.
    atlas.put("/liveProxy/iProvider", RouteMeta.build(RouteType.PROVIDER, LiveProxyProviderImpl.class, "/liveproxy/iprovider", "liveproxy", null, -1, -2147483648));
  }
}

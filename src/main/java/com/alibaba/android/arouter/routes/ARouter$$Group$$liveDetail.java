/*
 * Registers two routes of the liveDetail group in the caller's atlas map: one PROVIDER entry and
 * one ACTIVITY entry, under the shared group "livedetail".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_live.LiveDetailProviderImpl;
import com.torleren.ui.liveDetail.pay.LivePlayPayHintActivity;

import java.util.Map;

public class ARouter$$Group$$liveDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/liveDetail/iProvider", RouteMeta.build(RouteType.PROVIDER, LiveDetailProviderImpl.class, "/livedetail/iprovider", "livedetail", null, -1, -2147483648));
    // Its last argument is 2, not the Integer.MIN_VALUE that the provider entry above carries, so
    // the two routes differ in their extra value.
    atlas.put("/liveDetail/payHint", RouteMeta.build(RouteType.ACTIVITY, LivePlayPayHintActivity.class, "/livedetail/payhint", "livedetail", null, -1, 2));
  }
}

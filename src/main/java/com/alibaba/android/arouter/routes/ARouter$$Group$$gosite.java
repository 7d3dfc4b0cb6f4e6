/*
 * Registers one activity route of the gosite group in the atlas map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.talker.BuyTicketNewActivity;

import java.util.Map;

public class ARouter$$Group$$gosite implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "gosite" matches the key segment exactly, but the path lowers "ticketBuyList" to
    // "ticketbuylist".
    atlas.put("/gosite/ticketBuyList", RouteMeta.build(RouteType.ACTIVITY, BuyTicketNewActivity.class, "/gosite/ticketbuylist", "gosite", null, -1, -2147483648));
  }
}

/*
 * Puts the single PROVIDER route of the payDiscount group into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.component_list.PayDiscountIntentProviderImpl;

import java.util.Map;

public class ARouter$$Group$$payDiscount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/payDiscount/iProvider" stores the path "/paydiscount/iprovider". The route type is
    // PROVIDER, so the key resolves to an implementation class, not a screen.
    atlas.put("/payDiscount/iProvider", RouteMeta.build(RouteType.PROVIDER, PayDiscountIntentProviderImpl.class, "/paydiscount/iprovider", "paydiscount", null, -1, -2147483648));
  }
}

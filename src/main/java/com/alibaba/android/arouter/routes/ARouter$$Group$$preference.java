/*
 * Writes one activity route for the preference group into the atlas map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.preference.PreferenceActivity;

import java.util.Map;

public class ARouter$$Group$$preference implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path are both "/preference/main", since neither segment contains a capital
    // letter.
    atlas.put("/preference/main", RouteMeta.build(RouteType.ACTIVITY, PreferenceActivity.class, "/preference/main", "preference", null, -1, -2147483648));
  }
}

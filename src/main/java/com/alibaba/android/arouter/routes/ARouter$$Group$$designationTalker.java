/*
 * Registers the detail activity of the designationTalker group as one RouteMeta entry in the atlas
 * map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.talker.designationTalker.DesignationTalkerActivity;

import java.util.Map;

public class ARouter$$Group$$designationTalker implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null argument stands for the parameter-type map, so this entry declares no typed
    // parameters. The key keeps "designationTalker" while the group becomes "designationtalker".
    atlas.put("/designationTalker/detail", RouteMeta.build(RouteType.ACTIVITY, DesignationTalkerActivity.class, "/designationtalker/detail", "designationtalker", null, -1, -2147483648));
  }
}

/*
 * Writes one activity route for the courseV9 group into the atlas map given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.index.CourseListActivity;

import java.util.Map;

public class ARouter$$Group$$courseV9 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lowering the case leaves the digit unchanged, so the group "coursev9" and the path
    // "/coursev9/index" differ from the key only in the V.
    atlas.put("/courseV9/index", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/coursev9/index", "coursev9", null, -1, -2147483648));
  }
}

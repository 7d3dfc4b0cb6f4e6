/*
 * Adds three activity routes of the course group to the atlas map passed to loadInto. Each
 * RouteMeta is built with type ACTIVITY, a null parameter-type map, priority -1 and the extra
 * value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.course.free.CourseLimitedTimeFreeActivity;
import com.torleren.ui.course.list.CourseParticularActivity;
import com.torleren.ui.course.list.CourseSuperMasterActivity;

import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three keys are distinct, so the order of the puts does not change the result. Map.put
    // replaces any entry already stored under the same key.
    atlas.put("/course/limitedTimeFree", RouteMeta.build(RouteType.ACTIVITY, CourseLimitedTimeFreeActivity.class, "/course/limitedtimefree", "course", null, -1, -2147483648));
    atlas.put("/course/particular", RouteMeta.build(RouteType.ACTIVITY, CourseParticularActivity.class, "/course/particular", "course", null, -1, -2147483648));
    atlas.put("/course/superMaster", RouteMeta.build(RouteType.ACTIVITY, CourseSuperMasterActivity.class, "/course/supermaster", "course", null, -1, -2147483648));
  }
}

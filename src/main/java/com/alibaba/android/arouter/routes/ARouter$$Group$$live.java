/*
 * Adds one activity route, the speech screen of the live group, to the atlas map handed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path are both "/live/speech", because no segment holds a capital letter.
    atlas.put("/live/speech", RouteMeta.build(RouteType.ACTIVITY, LiveSpeechActivity.class, "/live/speech", "live", null, -1, -2147483648));
  }
}

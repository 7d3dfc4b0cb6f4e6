package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group index of the former module component_list, as ARouter generates it; the generated one is not in the
 * first commit. Each group stands under the module whose providers or resources its classes use.
 */
public class ARouter$$Root$$component_list implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("designationTalker", ARouter$$Group$$designationTalker.class);
    routes.put("distribute", ARouter$$Group$$distribute.class);
    routes.put("liveList", ARouter$$Group$$liveList.class);
    routes.put("local", ARouter$$Group$$local.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("payDiscount", ARouter$$Group$$payDiscount.class);
    routes.put("preference", ARouter$$Group$$preference.class);
    routes.put("publisher", ARouter$$Group$$publisher.class);
    routes.put("scene", ARouter$$Group$$scene.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("special", ARouter$$Group$$special.class);
    routes.put("talker", ARouter$$Group$$talker.class);
    routes.put("tiktok", ARouter$$Group$$tiktok.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("vip", ARouter$$Group$$vip.class);
  }
}

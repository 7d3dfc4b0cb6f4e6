package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group index of the former module component_liveProxy, as ARouter generates it; the generated one is not in the
 * first commit. Each group stands under the module whose providers or resources its classes use.
 */
public class ARouter$$Root$$component_liveProxy implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("gosite", ARouter$$Group$$gosite.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("liveProxy", ARouter$$Group$$liveProxy.class);
    routes.put("sceneDetail", ARouter$$Group$$sceneDetail.class);
    routes.put("v9roadshow", ARouter$$Group$$v9roadshow.class);
  }
}

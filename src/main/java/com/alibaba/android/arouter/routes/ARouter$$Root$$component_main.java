package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group index of the former module component_main, as ARouter generates it; the generated one is not in the
 * first commit. Each group stands under the module whose providers or resources its classes use.
 */
public class ARouter$$Root$$component_main implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("roadshow", ARouter$$Group$$roadshow.class);
    routes.put("speech", ARouter$$Group$$speech.class);
    routes.put("v9domain", ARouter$$Group$$v9domain.class);
  }
}

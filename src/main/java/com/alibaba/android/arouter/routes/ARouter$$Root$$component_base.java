package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group index of the former module component_base, as ARouter generates it; the generated one is not in the
 * first commit. Each group stands under the module whose providers or resources its classes use.
 */
public class ARouter$$Root$$component_base implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("iProvider", ARouter$$Group$$iProvider.class);
    routes.put("pathReplace", ARouter$$Group$$pathReplace.class);
    routes.put("pretreatment", ARouter$$Group$$pretreatment.class);
    routes.put("view", ARouter$$Group$$view.class);
  }
}

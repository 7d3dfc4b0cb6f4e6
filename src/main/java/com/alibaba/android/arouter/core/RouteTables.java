package com.alibaba.android.arouter.core;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the route tables by name, as the arouter-register plugin does at build time; ARouter's
 * own search reads an APK's dex files. Runs before ARouter.init, which keeps what it finds here.
 */
public final class RouteTables {

    private static final String[] TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi",
            "Root$$component_base", "Providers$$component_base", "Interceptors$$component_base",
            "Root$$component_course", "Providers$$component_course",
            "Root$$component_list", "Providers$$component_list",
            "Root$$component_live", "Providers$$component_live",
            "Root$$component_liveProxy", "Providers$$component_liveProxy",
            "Root$$component_main", "Root$$component_media", "Root$$component_video",
    };

    private RouteTables() {
    }

    public static void register() {
        for (String table : TABLES) {
            try {
                Object group = Class.forName("com.alibaba.android.arouter.routes.ARouter$$" + table)
                        .getConstructor().newInstance();
                if (group instanceof IRouteRoot) {
                    ((IRouteRoot) group).loadInto(Warehouse.groupsIndex);
                } else if (group instanceof IProviderGroup) {
                    ((IProviderGroup) group).loadInto(Warehouse.providersIndex);
                } else {
                    ((IInterceptorGroup) group).loadInto(Warehouse.interceptorsIndex);
                }
            } catch (ReflectiveOperationException e) {
                // Like the plugin's register: a table that is not built is left out.
                Log.e("ARouter::", "register class error:" + table, e);
            }
        }
    }

    /**
     * Puts a group table into a root index by name, so that an index lists the groups of its
     * module that are built and leaves out a group whose screens are not.
     */
    @SuppressWarnings("unchecked")
    public static void putGroup(Map<String, Class<? extends IRouteGroup>> routes, String group) {
        try {
            routes.put(group, (Class<? extends IRouteGroup>) Class.forName(
                    "com.alibaba.android.arouter.routes.ARouter$$Group$$" + group));
        } catch (ClassNotFoundException e) {
            Log.e("ARouter::", "register class error:" + group, e);
        }
    }
}

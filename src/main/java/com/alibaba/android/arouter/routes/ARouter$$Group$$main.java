/*
 * Registers the one "main" group route, putting an activity entry for StartActivity into the map
 * handed to loadInto under "/main/StartActivity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydetia.model.main.ui.StartActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas is only written here, never read or cleared, so an earlier entry with this key is
    // replaced.
    atlas.put("/main/StartActivity", RouteMeta.build(RouteType.ACTIVITY, StartActivity.class, "/main/startactivity", "main", null, -1, -2147483648));
  }
}

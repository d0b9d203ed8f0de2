/*
 * Registers the two "web" group routes, WebHomeActivity and WebPactActivity, into the caller's
 * atlas. Both declare a single parameter named "url", so callers of either route pass the same
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydetia.model.web.ui.WebHomeActivity;
import com.cydetia.model.web.ui.WebPactActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap subclass fills the parameter map with "url" mapped to 8 in an instance
    // initializer; each call builds a fresh map.
    atlas.put("/web/WebHomeActivity", RouteMeta.build(RouteType.ACTIVITY, WebHomeActivity.class, "/web/webhomeactivity", "web", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    // Same parameter entry as the home route, built as a separate map instance.
    atlas.put("/web/WebPactActivity", RouteMeta.build(RouteType.ACTIVITY, WebPactActivity.class, "/web/webpactactivity", "web", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}

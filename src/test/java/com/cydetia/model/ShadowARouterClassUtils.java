/*
 * Replaces ARouter's scan for the classes of a package with a class-path lookup. Each directory
 * resource for the package is listed, and its .class files become fully qualified names, sorted in
 * a TreeSet.
 */
package com.cydetia.model;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

/** ARouter's dex scan, done over the class path (the route classes are compiled into target/classes). */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Only file: URLs are listed, so a package inside a jar adds nothing; a null from
            // list() is treated as empty too.
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    // Drops the six-character ".class": "Foo.class" becomes packageName + ".Foo".
                    names.add(packageName + "." + file.substring(0, file.length() - 6));
                }
            }
        }
        return names;
    }
}

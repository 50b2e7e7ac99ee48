// Stand-in for the chat SDK's entry point: hands out the in-memory services (one instance of each)
// and keeps the notification settings. Nothing leaves the machine.
package com.netease.nimlib.sdk;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notificationToggle;
    private static StatusBarNotificationConfig notificationConfig;

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                service = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    public static void toggleNotification(boolean on) {
        notificationToggle = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }
}

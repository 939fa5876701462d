package sv.file14.procosmetics;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectionHelper {

    /**
     * @return the class of that name, or null when the server has none
     */
    public static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Constructor getConstructor(Class clazz, Class[] parameterTypes) throws NoSuchMethodException {
        Constructor constructor = clazz.getDeclaredConstructor(parameterTypes);
        constructor.setAccessible(true);
        return constructor;
    }

    /**
     * @return the method, or null when the class has none of that name and parameters
     */
    public static Method getMethod(Class clazz, String name, Class[] parameterTypes) {
        try {
            Method method = clazz.getMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}

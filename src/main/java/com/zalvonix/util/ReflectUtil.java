/*
 * Resolves a generic type argument of a class's direct superclass. BasePostLoader uses it to find
 * its INBODY class.
 */
package com.zalvonix.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
public class ReflectUtil {

    /**
     * 取父类声明的第 index 个泛型参数的类；取不到时为 Object.class
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getClassGenricType(Class<?> clazz, int index) {
        Type genType = clazz.getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            // For a class extending BasePostLoader<LoginOutBody, LoginInBody>, index 1 gives
            // LoginInBody.class. A non-generic superclass, an index out of range, or an argument
            // that is a type variable or a parameterized type such as List<String> falls through
            // to Object.class.
            if (index >= 0 && index < params.length && params[index] instanceof Class) {
                return (Class<T>) params[index];
            }
        }
        return (Class<T>) Object.class;
    }
}

/*
 * Copies values through public accessors by pairing each source getter with a target setter that
 * has the same property name and type. This also works for Realm objects, whose values live behind
 * the accessors.
 */
package com.solmevik.asiaLink.common.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * @dec 同名属性复制，经 getter/setter 进行（Realm 对象的值不在字段里）
 */
public class BeanPropertiesUtil {

    /*把 source 中同名同类型的属性值复制到 target*/
    public static void copyProperties(Object source, Object target)
            throws IllegalAccessException, InvocationTargetException {
        for (Method getter : source.getClass().getMethods()) {
            // Skips methods that take arguments, static methods, and Object's own methods such as
            // getClass.
            if (getter.getParameterTypes().length != 0 || Modifier.isStatic(getter.getModifiers())
                    || getter.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = getter.getName();
            String property;
            // getFoo maps to Foo. isFoo counts only when it returns boolean or Boolean, so an
            // isReady that returns a String is skipped.
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (getter.getReturnType() == boolean.class || getter.getReturnType() == Boolean.class)) {
                property = name.substring(2);
            } else {
                continue;
            }
            Method setter;
            try {
                // The setter must take exactly the getter's return type. A getColor returning int
                // needs setColor(int); a setColor(Integer) is not found, and the property is
                // skipped.
                setter = target.getClass().getMethod("set" + property, getter.getReturnType());
            } catch (NoSuchMethodException e) {
                continue;
            }
            if (Modifier.isStatic(setter.getModifiers())) {
                continue;
            }
            // An exception thrown inside a getter or setter surfaces as InvocationTargetException
            // and stops the copy partway through.
            setter.invoke(target, getter.invoke(source));
        }
    }
}

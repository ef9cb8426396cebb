/*
 * Stand-in for the IoT-platform SDK's module annotation: marks a module manager with the service
 * type it registers under.
 */
package com.tuya.smart.optimus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TuyaOptimusService {
    Class<?> value();
}

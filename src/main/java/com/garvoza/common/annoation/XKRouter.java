package com.garvoza.common.annoation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares an activity's route paths and the query parameters it takes (paramAlias = query key,
 * paramName = extra key, paramType = d/b/l/f/double/s). XKRouterMapHome registers the routes.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface XKRouter {

    String[] path();

    String[] paramName() default {};

    String[] paramType() default {};

    String[] paramAlias() default {};

    boolean needLogined() default false;

    boolean needClickable() default false;
}

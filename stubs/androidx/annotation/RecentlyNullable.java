/*
 * Stand-in for androidx.annotation.RecentlyNullable, which no served jar holds (the Android SDK's
 * android.jar carries it): the checkout's com/google/android/gms/ads/LoadAdError.java marks a
 * method with it. It only marks; nothing reads it.
 */
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNullable {
}

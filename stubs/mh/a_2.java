// Stand-in for an obfuscated name: the keep annotation React Native's generated module specs put on
// their methods (com.facebook.proguard.annotations.DoNotStrip, which no served artifact holds). It
// only marks the method.
package mh;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface a_2 {
}

// Stand-in for EasyPermissions 1.x (pub.devrel, only the AndroidX 3.x is served): marks a method that
// EasyPermissions.onRequestPermissionsResult runs once every permission of request code value is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}

// Stand-in for BadgeView (q.rorbin:badgeview, not served): a number badge bound to a view.
package q.rorbin.badgeview;

public interface Badge {
    /** 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int number);

    int getBadgeNumber();

    void hide(boolean animate);

    /** A Gravity value such as Gravity.END | Gravity.TOP (the default). */
    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}

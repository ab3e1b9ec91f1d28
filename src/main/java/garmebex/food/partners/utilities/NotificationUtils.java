package garmebex.food.partners.utilities;

/**
 * Notification helper held by MyFirebaseInstanceIDService.
 */
public class NotificationUtils {
}

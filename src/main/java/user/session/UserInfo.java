package user.session;

/**
 * The logged-in user as the login reply gives it.
 */
public interface UserInfo {

    String getUserId();

    String getTokenStr();

    String getPhoneNumber();

    String getXKZone();
}

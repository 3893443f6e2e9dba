package common;

import entity.User;

/**
 * The user signed in to this run of the program. The start sets it; new records are stamped with it.
 */
public class LoginInfo {
    private static User user;

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        LoginInfo.user = user;
    }
}

package ee.jallebex.navicup.senddataandimage.retrofit;

/**
 * Answer of the newer endpoints (rentals, tracks): status is a word such as "success",
 * "error" or "code-needed", msg a text or a value for the caller.
 */
public class ServerResults {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

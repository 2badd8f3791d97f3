package ee.jallebex.navicup.senddataandimage.Respons;

/**
 * A server answer as ResponseJSONParser reads it: status, message and the ID of what was posted.
 */
public class Response {
    private int status;
    private String message;
    private int ID;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}

package ee.jallebex.navicup.senddataandimage.TeamLocations;

/**
 * Answer of group-new-user.php: the group the user was added to.
 */
public class Team {
    private int status;
    private String msg;
    private int groupID;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getGroupID() {
        return groupID;
    }
}

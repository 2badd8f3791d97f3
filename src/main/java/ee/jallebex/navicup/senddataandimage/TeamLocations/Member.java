package ee.jallebex.navicup.senddataandimage.TeamLocations;

/**
 * One member of the user's group, as group-users.php lists them.
 */
public class Member {
    private String username;
    private double latitude;
    private double longitude;

    public String getUsername() {
        return username;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

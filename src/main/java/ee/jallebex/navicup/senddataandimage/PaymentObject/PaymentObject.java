/*
 * A plain data holder for one purchasable item: its identity and table link, the text and picture
 * shown before and after purchase, a unit price, a quantity the user can change, and a duration,
 * each with a getter and setter. Server responses hand over lists of these. The payment screens
 * pass a single one along as a Gson JSON string, so the field names are also that JSON's keys.
 */
package ee.jallebex.navicup.senddataandimage.PaymentObject;

public class PaymentObject {
    private int ID;
    private int tableID;
    private String type;
    private String name;
    private String descr;
    private String picturePath;
    /**
     * Unit price; the screens multiply it by the quantity, counting a quantity of zero as one.
     */
    private float price;
    /**
     * Zero means the user never changed the quantity; the list screen raises it to at least one on
     * the first minus or plus tap.
     */
    private int amount;
    private int duration;
    private String afterDescr;
    private String afterPicturePath;
    private String added;

    public String getAdded() {
        return added;
    }

    public String getAfterDescr() {
        return afterDescr;
    }

    public String getAfterPicturePath() {
        return afterPicturePath;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescr() {
        return descr;
    }

    public int getDuration() {
        return duration;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public float getPrice() {
        return price;
    }

    public int getTableID() {
        return tableID;
    }

    public String getType() {
        return type;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAfterDescr(String afterDescr) {
        this.afterDescr = afterDescr;
    }

    public void setAfterPicturePath(String afterPicturePath) {
        this.afterPicturePath = afterPicturePath;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    public void setType(String type) {
        this.type = type;
    }
}

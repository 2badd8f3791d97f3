/*
 * Holds one stage as plain values, with a getter and a setter per field, and its fields mirror the
 * columns of the stages table in StageDB except msg, which has no column. Floor plans are kept as
 * a JSON string, and getFloorPlansArray parses that string into a DataObject.FloorPlan on each
 * call. toString returns the name, so the object prints as its name.
 */
package ee.jallebex.navicup.senddataandimage.Stage;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

import java.io.IOException;

public class Stage{
    /**
     * Boxed Long, so it stays null until set, while the int fields default to 0.
     */
    private Long ID;
    private String name;
    private String url;
    private String descriptions;
    private int class_id;
    private int stage_id;
    private String start;
    private String stage_open;
    private String stage_close;
    private String icon_url;
    private int always_visible;
    private int on_map_status;
    private int filter;
    private int time_mode;
    /**
     * Raw JSON text that matches the TEXT column floorPlans; it is parsed only in
     * getFloorPlansArray.
     */
    private String floorPlans;
    /**
     * StageDB has no matching column, so this value is not part of a stored row.
     */
    private String msg;
    private int status;

    /**
     * No-argument constructor; every field starts as null or 0 until a setter fills it.
     */
    public Stage(){}

    public Long getID() {
        return ID;
    }

    public String getName() {
        return name;
    }
    public String getUrl(){
        return url;
    }

    public String getDescriptions(){
        return descriptions;
    }

    public int getClassID(){
        return class_id;
    }

    public int getStageID(){
        return stage_id;
    }

    public String getStart(){
        return start;
    }

    public String getStage_open(){
        return stage_open;
    }

    public String getStage_close(){
        return stage_close;
    }

    public String getIconUrl(){
        return icon_url;
    }

    public int getAlwaysVisible(){
        return always_visible;
    }

    public int getOnMapStatus(){
        return on_map_status;
    }

    public String getMsg() {
        return msg;
    }

    public int getFilter() {
        return filter;
    }

    public int getTimeMode() {
        return time_mode;
    }

    public String getFloorPlans(){
        return  floorPlans;
    }

    public DataObject.FloorPlan getFloorPlansArray(){
        DataObject.FloorPlan out = null;
        // A new Moshi instance and adapter are built on every call, so a caller that needs the
        // result repeatedly can keep it rather than parse again.
        JsonAdapter<DataObject.FloorPlan> adapter = new Moshi.Builder().build().adapter(DataObject.FloorPlan.class);
        try {
            // Only IOException is caught, and then the method returns null; unchecked exceptions
            // thrown while parsing reach the caller.
            out = adapter.fromJson(floorPlans);
        } catch (IOException e) {
            // unparsable floor plans yield null
        }

        return out;
    }

    public int getStatus() {
        return status;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setTimeMode(int time_mode) {
        this.time_mode = time_mode;
    }

    public void setFloorPlans(String floorPlans) {
        this.floorPlans = floorPlans;
    }

    public void setAlwaysVisible(int always_visible) {
        this.always_visible = always_visible;
    }

    public void setClassID(int class_id) {
        this.class_id = class_id;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnMapStatus(int on_map_status) {
        this.on_map_status = on_map_status;
    }

    public void setStage_close(String stage_close) {
        this.stage_close = stage_close;
    }

    public void setStage_open(String stage_open) {
        this.stage_open = stage_open;
    }

    public void setStageID(int stage_id) {
        this.stage_id = stage_id;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set.
        return getName();
    }
}

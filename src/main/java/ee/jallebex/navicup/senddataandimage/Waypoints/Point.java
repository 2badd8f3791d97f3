/*
 * Holds one map point as a plain mutable bean. Its private fields are filled either by setters or,
 * when PointAdsAdapter parses point JSON with Gson, directly by field name, so each field's name
 * is the JSON key it reads. Most accessors return a field unchanged. The few with logic normalize
 * or derive values: extra stages never read back as null, marker size falls back to value,
 * voice-over is true only for 1, and answer options are parsed from a JSON string on demand.
 * toString and roundDistance turn the stored distance in meters into a short label.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Point {

    private long ID;
    private double latitude;
    private double longitude;
    private String name;
    /**
     * PointAdsAdapter treats open and close as seconds and multiplies them by 1000 for Date; a 0
     * in either one blanks the date range there.
     */
    private long open;
    private long close;
    private String place;
    /**
     * A rating of 0 makes PointAdsAdapter drop the rating number and the star in front of the
     * distance.
     */
    private float rating;
    private String address;
    private int status;
    private String companionText;

    /**
     * A null or empty mainPictureUrl makes PointAdsAdapter load a fixed placeholder image instead.
     */
    private String mainPictureUrl;
    private String mainAudioUrl;

    private String description;
    private String action;
    private String icon;
    private long timestamp;
    private int value;
    private int hidden;
    private boolean favorited;
    private long areaID;
    /**
     * point_id, closest_point, marker_size and latest_visits have camel-case accessors that differ
     * from the field names, so search by the field name before renaming one.
     */
    private int point_id;
    private int finish;
    private String pointLang;
    private int closest_point;
    /**
     * number and voiceOverAudio are package-private, so other classes in this package can read and
     * write them without going through the accessors.
     */
    int number;
    private boolean isInAudioQueue;
    private String extraStages;


    private int areaInfoTransparency;
    private int detectRadius;
    private String detectType;
    private int areaRadius;
    private int individual;
    private int color;
    private int sort;
    int voiceOverAudio;
    private int pointType;
    private String message;
    private int stageID;
    private int start;
    private int priority;
    private int classID;
    private int marker_size;
    private int isRentalPoint;
    private int latest_visits;
    private int is_rated_by_user;
    /**
     * These strings are also package-private, so code in the same package may bypass their
     * setters.
     */
    String question, answerText, copyrightAuthor, copyrightUrl, answerType, answerOptions, answerDescr;
    private int answer;

    public String getAction() {
        return action;
    }
    public String getAddress() {
        return address;
    }
    public int getAnswer() {
        return answer;
    }
    public String getAnswerDescr() {
        return answerDescr;
    }
    public String getAnswerOptions() {
        return answerOptions;
    }

    /**
     * Builds a new Moshi instance and list adapter on every call, then decodes answerOptions as a
     * JSON array of DataObject.AnswerOption. A null string, or JSON that fails with IOException,
     * yields an empty list instead.
     */
    public List<DataObject.AnswerOption> getAnswerOptionsArray() {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<List<DataObject.AnswerOption>> answerOptionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, DataObject.AnswerOption.class));
        if (answerOptions == null) {
            return new ArrayList<>();
        }
        try {
            return answerOptionsAdapter.fromJson(answerOptions);
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getAnswerType() {
        return answerType;
    }
    public long getAreaID() {
        return areaID;
    }
    public int getAreaInfoTransparency() {
        return areaInfoTransparency;
    }
    public int getAreaRadius() {
        return areaRadius;
    }
    public int getClassID() {
        return classID;
    }
    public long getClose() {
        return close;
    }
    public int getClosestPoint() {
        return closest_point;
    }
    public int getColor() {
        return color;
    }
    public String getCompanionText() {
        return companionText;
    }
    public String getCopyrightAuthor() {
        return copyrightAuthor;
    }
    public String getCopyrightUrl() {
        return copyrightUrl;
    }

    /**
     * There is no setter for data, so it can only be filled reflectively, as Gson does; otherwise
     * getData returns null.
     */
    private List<Point> data;
    public List<Point> getData() {
        return data;
    }

    public String getDescr() {
        return description;
    }
    public int getDetectRadius() {
        return detectRadius;
    }
    public String getDetectType() {
        return detectType;
    }
    public double getDistance() {
        // The value returned is always distance_m as stored; rounding for text is done by
        // roundDistance.
        if (distance_m > 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            df.format(distance_m);
        }
        return distance_m;
    }
    /**
     * Distance in meters, set by setDistance; roundDistance switches to kilometres at 1000 or
     * more.
     */
    private double distance_m;
    public String getExtraStages() {
        // The field starts as null before any setter call, so this is what keeps the getter from
        // returning null.
        return extraStages == null ? "" : extraStages;
    }
    public boolean getFavorited() {
        return favorited;
    }
    public int getFinish() {
        return finish;
    }
    public int getHidden() {
        return hidden;
    }
    public long getID() {
        return ID;
    }

    public String getIcon() {
        return icon;
    }
    public int getIndividual() {
        return individual;
    }
    public boolean isInAudioQueue() {
        return isInAudioQueue;
    }
    public int getIsRentalPoint() {
        return isRentalPoint;
    }

    public int getIs_rated_by_user() {
        return is_rated_by_user;
    }
    public int getLatestVisits() {
        return latest_visits;
    }
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMainAudioUrl() {
        return mainAudioUrl;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public int getMarkerSize() {
        // A marker_size of 0 is treated as unset and falls back to value. With marker_size 0 and
        // value 3 this gives 3; with marker_size 5 it gives 5 whatever value holds.
        if (marker_size == 0) {
            return value;
        }
        return marker_size;
    }

    public String getMessage() {
        return message;
    }
    /**
     * msg is a separate field from message, and msg has no setter in this class.
     */
    public String getMsg() {
        return msg;
    }
    public String getName() {
        return name;
    }
    public int getNumber() { return number; }
    public int getObjectsMode() {
        return objectsMode;
    }
    public long getOpen() {
        return open;
    }

    public String getPlace() {
        return place;
    }

    public int getPointID() {

        return point_id;
                }

    public String getPointLang() {
        return pointLang;
    }
    public int getPointType() {
        return pointType;
    }
    public int getPriority() {
        return priority;
    }

    public String getQuestion() {return question;}
    public float getRating() {
        return rating;
    }

    public int getSort() {
        return sort;
    }
    public int getStageID() {
        return stageID;
    }

    /**
     * stages has no setter here, so the list is null unless it was filled reflectively.
     */
    public List<Stage> getStagesArray() {return stages;}
    public int getStart() {
        return start;
    }
    public int getStatus() {
        return status;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public int getValue() {
        return value;
    }
    public boolean isVoiceOverAudio() {
        // Only the value 1 counts as true; 0, 2 or -1 all give false.
        return (voiceOverAudio == 1) ? true : false;
    }
    public int getVoiceOverAudio() {return voiceOverAudio;}
    private String msg;
    private int objectsMode;
    private List<Stage> stages;

    public void setAction(String action) {
        this.action = action;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setAnswer(int answer) {this.answer = answer;}
    public void setAnswerDescr(String answerDescr) {this.answerDescr = answerDescr;}
    public void setAnswerOptions(String answerOptions) {this.answerOptions = answerOptions;}
    public void setAnswerText(String answerText) {this.answerText = answerText;}
    public void setAnswerType(String answerType) {this.answerType = answerType;}
    public void setAreaID(long areaID) {
        this.areaID = areaID;
    }
    public void setAreaInfoTransparency(int areaInfoTransparency) {
        this.areaInfoTransparency = areaInfoTransparency;
    }
    public void setAreaRadius(int areaRadius) {
        this.areaRadius = areaRadius;
    }
    public void setClassID(int classID) {
        this.classID = classID;
    }
    public void setClose(long close) {
        this.close = close;
    }
    public void setClosestPoint(int closest_point) {this.closest_point = closest_point;}
    public void setColor(int color) {     this.color = color; }
    public void setCompanionText(String companionText) {
        this.companionText = companionText;
    }
    public void setCopyrightAuthor(String copyrightAuthor) {
        this.copyrightAuthor = copyrightAuthor;
    }
    public void setCopyrightUrl(String copyrightUrl) {
        this.copyrightUrl = copyrightUrl;
    }
    public void setDescr(String description) {
        this.description = description;
    }
    public void setDetectRadius(int detectRadius) {
        this.detectRadius = detectRadius;
    }
    public void setDetectType(String detectType) {
        this.detectType = detectType;
    }

    public void setDistance(double f) {
        this.distance_m = f;
    }
    /**
     * Normalizing here too means the field itself is never null once any setter call has run.
     */
    public void setExtraStages(String extraStages) { this.extraStages = extraStages == null ? "" : extraStages;}
    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }
    public void setFinish(int finish) {
        this.finish = finish;
    }
    public void setHidden(int hidden) {
        this.hidden = hidden;
    }
    public void setID(long ID) {
        this.ID = ID;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public void setIndividual(int individual) {
        this.individual = individual;
    }
    public void setIsInAudioQueue(boolean isInAudioQueue) {
        this.isInAudioQueue = isInAudioQueue;
    }
    public void setIsRentalPoint(int isRentalPoint) {
        this.isRentalPoint = isRentalPoint;
    }
    public void setIs_rated_by_user(int is_rated_by_user) {
        this.is_rated_by_user = is_rated_by_user;
    }
    public void setLatestVisits(int latest_visits) {
        this.latest_visits = latest_visits;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setMainAudioUrl(String mainAudioUrl) {
        this.mainAudioUrl = mainAudioUrl;
    }
    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }
    public void setMarkerSize(int marker_size) {
        this.marker_size = marker_size;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNumber(int number) {this.number = number;}
    public void setObjectsMode(int objectsMode) {

        this.objectsMode = objectsMode;
    }
    public void setOpen(long open) {
        this.open = open;
    }
    public void setPlace(String place) {
        this.place = place;
    }
    public void setPointID(int point_id) {this.point_id = point_id;}
    public void setPointLang(String pointLang) {this.pointLang = pointLang;}
    public void setPointType(int pointType) {
        this.pointType = pointType;
    }
    public void setPriority(int priority) {
        this.priority = priority;
    }
    public void setQuestion(String question) {this.question = question;}
    public void setRating(float rating) {
        this.rating = rating;
    }
    public void setSort(int sort) {     this.sort = sort;   }
    public void setStageID(int stageID) { this.stageID = stageID;}
    public void setStart(int start) {
        this.start = start;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setValue(int value) {     this.value = value;  }
    public void setVoiceOverAudio(int voiceOverAudio) {this.voiceOverAudio = voiceOverAudio;}


    @Override
    public String toString() {
        // Joins the name, a colon and the rounded distance. With name Cafe and distance 1534 this
        // gives "Cafe: 1.5km"; a null name prints as null.
        return getName() + ": " + roundDistance(getDistance());
    }

    /**
     * At 1000 or more, the meters are scaled to kilometres and formatted with pattern #.0, which
     * gives one decimal place using the default locale's separator: 1534 gives 1.5km and 1000
     * gives 1.0km. Below 1000 the Double's own toString is used without rounding, so 250 gives
     * 250.0m and 12.345 gives 12.345m. A null argument fails when it is unboxed.
     */
    public String roundDistance(Double d) {
        if (d >= 1000) {
            Double dd = d * 0.001;
            DecimalFormat df_big = new DecimalFormat("#.0");
            String rounded_d = df_big.format(dd);
            return rounded_d + "km";

        } else {
            return d + "m";
        }
                }
}

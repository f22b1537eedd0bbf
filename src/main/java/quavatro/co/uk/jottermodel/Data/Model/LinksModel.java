package quavatro.co.uk.jottermodel.Data.Model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public class LinksModel implements CommonListData {

    /**
     * id stays 1 when the JSON has no "id", because Gson runs the implicit no-arg constructor and
     * keeps the initializer.
     */
    @SerializedName(value = "id") // var used for Gson communication
    int id = 1;
    @SerializedName(value = "name") // var used for Gson communication
    String name;
    @SerializedName(value = "url") // var used for Gson communication
    String url;
    @SerializedName(value = "file_id") // var used for Gson communication
    int iconId;
    /**
     * Timestamps are boxed, so an absent one is null, not 0.
     */
    @SerializedName(value = "created_at") // var used for Gson communication
    Long createdTimestamp;
    @SerializedName(value = "updated_at") // var used for Gson communication
    Long updatedTimestamp;
    @SerializedName(value = "color") // var used for Gson communication
    String color;
    @SerializedName(value = "icon") // var used for Gson communication
    String icon;

    private int colorInt;

    @Override
    public int getId() { return id; }
    public String getName() { return name; }
    public String getUrl() {
        return url;
    }
    public int getIconId() {
        return iconId;
    }
    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }
    public Long getUpdatedTimestamp() { return updatedTimestamp; }
    public String getColor() { return color; }

    public String getIcon() {
        return icon;
    }

    /**
     * A null or empty color gives 0, which is fully transparent. A value that Color.parseColor
     * rejects gives Color.BLACK instead, so the two cases yield different results. For example,
     * "#FF0000" gives 0xFFFF0000.
     */
    public int getColorInt() {
        return (color!= null && !color.isEmpty())  ? parseColor() : 0;
    }

    /**
     * Any exception from parsing is swallowed, leaving the black default.
     */
    private int parseColor() {
        int parsedColor = Color.BLACK;
        try {
            parsedColor = Color.parseColor(color);
        } catch (Exception ignored) {

        }
        return parsedColor;
    }

}

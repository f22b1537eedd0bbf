package quavatro.co.uk.jottermodel.Data.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Map pin filled by Gson. A missing lat or long reads as 0.0 and cannot be told apart from a real
 * zero coordinate.
 */
public class MapsData implements Serializable, CommonListData {

  /**
   * id stays 1 when the JSON omits it, because the initializer runs in the implicit constructor
   * Gson uses.
   */
  @SerializedName(value = "id") // var used for Gson communication
  int id = 1;
  @SerializedName(value = "name") // var used for Gson communication
  String name;
  @SerializedName(value = "pointer_label") // var used for Gson communication
  String pointerLabel;
  @SerializedName(value = "lat") // var used for Gson communication
  double lattitide;
  @SerializedName(value = "long") // var used for Gson communication
  double longtitude;
  /**
   * Boxed, so an absent timestamp is null and unboxing it throws.
   */
  @SerializedName(value = "created_at") // var used for Gson communication
  Long createdTimestamp;
  @SerializedName(value = "updated_at") // var used for Gson communication
  Long updatedTimestamp;
  @SerializedName(value = "location") // var used for Gson communication
  String location;

  @Override
  public int getId() {
    return id;
  }

  public String getPointerLabel() {
    return pointerLabel;
  }

  public String getName() {
    return name;
  }

  public double getLongtitude() {
    return longtitude;
  }

  public double getLattitide() {
    return lattitide;
  }

  public Long getCreatedTimestamp() {
    return createdTimestamp;
  }

  public Long getUpdatedTimestamp() { return updatedTimestamp; }

  public String getLocation() {
    return location;
  }
}

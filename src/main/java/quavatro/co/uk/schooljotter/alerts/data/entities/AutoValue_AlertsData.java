/*
 * Concrete final alert value, plus a Gson TypeAdapter that converts it to and from a JSON object
 * one field at a time. The adapter fetches one delegate adapter per field from Gson when it is
 * built. read starts every field at a configurable default and replaces it only with non-null
 * values found in the object; it skips unknown names and then calls the null-checking constructor.
 * write always emits all four names in a fixed order.
 */
package quavatro.co.uk.schooljotter.alerts.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import quavatro.co.uk.schooljotter.general.data.model.Category;

final class AutoValue_AlertsData extends AlertsDataValue {

  AutoValue_AlertsData(
      String description,
      long createdAt,
      int id,
      Category category) {
    super(description, createdAt, id, category);
  }

  public static final class AlertsDataTypeAdapter extends TypeAdapter<AlertsData> {
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Long> createdAtAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Category> categoryAdapter;
    /**
     * Starting values used by read for any field that is absent or null in the JSON; only the
     * description default can be changed.
     */
    private String descriptionDefault = null;
    private long createdAtDefault = 0L;
    private int idDefault = 0;
    private Category categoryDefault = null;

    public AlertsDataTypeAdapter(Gson gson) {
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(Long.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      this.categoryAdapter = gson.getAdapter(Category.class);
    }

    /**
     * Returns this so it can be chained after the constructor, as AlertsData.typeAdapter does.
     */
    public AlertsDataTypeAdapter setDescription(String description) {
      this.descriptionDefault = description;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AlertsData object) throws IOException {
      // A null alert is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.getCategory());
      jsonWriter.endObject();
    }

    @Override
    public AlertsData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as a null alert.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String description = this.descriptionDefault;
      long createdAt = this.createdAtDefault;
      int id = this.idDefault;
      Category category = this.categoryDefault;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null member values are consumed and ignored, so the field keeps its default; for example
        // {"id":null} leaves id at 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            // Nulls were filtered out above, so unboxing the Long read here cannot meet a null.
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "category": {
            category = categoryAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown names are skipped whole, including nested values, so extra server fields do
            // not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If the description default is null and the JSON gives no non-null description, this
      // constructor throws NullPointerException.
      return new AutoValue_AlertsData(description, createdAt, id, category);
    }
  }

}

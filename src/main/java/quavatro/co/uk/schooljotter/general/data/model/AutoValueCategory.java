/*
 * Gives Category its concrete class and its Gson adapter. The adapter writes a Category as a JSON
 * object with the keys id, name, created_at and updated_at, and reads such an object back into a
 * new AutoValueCategory. Values absent from the JSON come from defaults stored in the adapter,
 * which Category.typeAdapter fills in, so the chained setters must run before read is called.
 */
package quavatro.co.uk.schooljotter.general.data.model;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValueCategory extends AbstractCategory {
    AutoValueCategory(int id, String name, long createdAt, long updatedAt) {
        super(id, name, createdAt, updatedAt);
    }

    public static final class CategoryTypeAdapter extends TypeAdapter<Category> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Long> createdAtAdapter;
        private final TypeAdapter<Long> updatedAtAdapter;
        /**
         * These are the defaults used on read for keys that are missing or null; each setter
         * returns the adapter so the calls can be chained.
         */
        private int id = 0;
        private String name = null;
        private long createdAt = 0;
        private long updatedAt = 0;

        public CategoryTypeAdapter(Gson gson) {
            // The delegate adapters come from the given Gson, so any adapters registered there for
            // Integer, String or Long shape how these values are written and read.
            this.idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(Long.class);
            this.updatedAtAdapter = gson.getAdapter(Long.class);
        }

        public CategoryTypeAdapter setId(int id) {
            this.id = id;
            return this;
        }

        public CategoryTypeAdapter setName(String name) {
            this.name = name;
            return this;
        }

        public CategoryTypeAdapter setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public CategoryTypeAdapter setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        @Override
        public void write(JsonWriter writer, Category object) throws IOException {
            // A null category is written as JSON null rather than as an empty object.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, object.getId());
            writer.name("name");
            nameAdapter.write(writer, object.getName());
            writer.name("created_at");
            createdAtAdapter.write(writer, object.getCreatedAt());
            writer.name("updated_at");
            updatedAtAdapter.write(writer, object.getUpdatedAt());
            writer.endObject();
        }

        @Override
        public Category read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // The defaults are copied into locals so that one read does not change the adapter's
            // defaults for the next read.
            int id = this.id;
            String name = this.name;
            long createdAt = this.createdAt;
            long updatedAt = this.updatedAt;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed and skipped, so the default stays. For example
                // {"id":3,"name":null} gives id 3 and, through Category.typeAdapter, name "" and
                // zero for both times.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(reader);
                        break;
                    case "name":
                        name = nameAdapter.read(reader);
                        break;
                    case "created_at":
                        createdAt = createdAtAdapter.read(reader);
                        break;
                    case "updated_at":
                        updatedAt = updatedAtAdapter.read(reader);
                        break;
                    // Unknown keys are skipped, so extra fields in the input do not make the read
                    // fail.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // If name is still null here, because no default was set and there was no name key,
            // the constructor throws NullPointerException.
            return new AutoValueCategory(
                    id,
                    name,
                    createdAt,
                    updatedAt);
        }
    }
}

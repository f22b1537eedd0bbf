package quavatro.co.uk.schooljotter.general.data.model;

import com.google.gson.f;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.v;

import java.io.IOException;

final class AutoValueCategory extends AbstractCategory {
    AutoValueCategory(int id, String name, long createdAt, long updatedAt) {
        super(id, name, createdAt, updatedAt);
    }

    /**
     * Reads and writes Category JSON with the keys id, name, created_at and updated_at. The
     * setters fix the defaults used for missing keys.
     */
    public static final class CategoryTypeAdapter extends v<Category> {
        private final v<Integer> idAdapter;
        private final v<String> nameAdapter;
        private final v<Long> createdAtAdapter;
        private final v<Long> updatedAtAdapter;
        private int id = 0;
        /**
         * The name default is null unless setName is called. Reading JSON without a name would
         * then make the constructor throw.
         */
        private String name = null;
        private long createdAt = 0;
        private long updatedAt = 0;

        public CategoryTypeAdapter(f gson) {
            this.idAdapter = gson.a(Integer.class);
            this.nameAdapter = gson.a(String.class);
            this.createdAtAdapter = gson.a(Long.class);
            this.updatedAtAdapter = gson.a(Long.class);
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
        public void a(JsonWriter writer, Category object) throws IOException {
            // A null Category is written as JSON null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("id");
            // Key names must match the annotations on Category, so that output written here reads
            // back the same way.
            idAdapter.a(writer, object.getId());
            writer.name("name");
            nameAdapter.a(writer, object.getName());
            writer.name("created_at");
            createdAtAdapter.a(writer, object.getCreatedAt());
            writer.name("updated_at");
            updatedAtAdapter.a(writer, object.getUpdatedAt());
            writer.endObject();
        }

        @Override
        public Category b(JsonReader reader) throws IOException {
            // A JSON null yields a null Category.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Each object starts from the configured defaults, so keys absent from the JSON keep
            // them.
            int id = this.id;
            String name = this.name;
            long createdAt = this.createdAt;
            long updatedAt = this.updatedAt;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is skipped and the default is kept, so {"name":null} leaves the
                // name as "" when built through typeAdapter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.b(reader);
                        break;
                    case "name":
                        name = nameAdapter.b(reader);
                        break;
                    case "created_at":
                        createdAt = createdAtAdapter.b(reader);
                        break;
                    case "updated_at":
                        updatedAt = updatedAtAdapter.b(reader);
                        break;
                    default:
                        // Unknown keys are skipped, so extra fields do not stop parsing.
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Throws NullPointerException if name is still null at this point.
            return new AutoValueCategory(
                    id,
                    name,
                    createdAt,
                    updatedAt);
        }
    }
}

package quavatro.co.uk.schooljotter.general.data;

public class KeyValueSerializer implements DataSerializer {

    private static String SEPARATOR = ";";
    private static int FIELD_COUNT = 2;

    @Override
    public String serialize(NamedEntity entity) {
        // The output format is "name;id", so a name "Maths" with id 12 gives "Maths;12".
        return entity.getName() + SEPARATOR + entity.getId();
    }

    @Override
    public NamedEntity deserialize(String value) {

        // split treats ';' literally. Trailing empty fields are dropped, so "Maths;" yields one
        // field and is rejected.
        String[] array = value.split(SEPARATOR);

        // Value must have exact 2 fields (name, id)
        if (array.length != FIELD_COUNT) {
            throw new IllegalArgumentException("Wrong input value;");
        }

        // Name of entity
        String name = array[0];
        Integer id;

        // Try to decode id and if decode fail due to wrong id throw IllegalArgumentException
        try {
            // decode also accepts hex and octal: "0x1F" gives 31 and "010" gives 8.
            id = Integer.decode(array[1]);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(e.getMessage());
        }

        return new SimpleNamedEntity(name, id);
    }
}

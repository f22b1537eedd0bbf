/*
 * Pairs a name with an Integer id, both fixed in the constructor; KeyValueSerializer.deserialize
 * builds one from a parsed string.
 */
package quavatro.co.uk.schooljotter.general.data;

public class SimpleNamedEntity implements NamedEntity {

    private String name;
    private Integer id;

    public SimpleNamedEntity(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}

/*
 * Checks that AnnotationFieldMapper.toMap turns each @MapKey field of a request into a string
 * entry under its key, reading the value through the field's getter. Null values are left out, and
 * a marked field without a getter makes toMap throw IllegalArgumentException.
 */
package quavatro.co.uk.schooljotter.general.data.connection;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;

import static org.junit.Assert.assertEquals;

/** The form fields a request sends: its @MapKey fields, read through their getters. */
public class AnnotationFieldMapperTest {

    /**
     * A fresh mapper for each test instance; the tests share no state.
     */
    private final AnnotationFieldMapper mapper = new AnnotationFieldMapper();

    /** A request whose marked field has no getter. */
    static class NoGetter {
        /**
         * The field has no accessor at all, which is the case toMap must refuse.
         */
        @MapKey(name = "hidden")
        private String hidden = "x";
    }

    @Test
    public void markedFieldsBecomeFormFieldsUnderTheirKeysAndNullsAreLeftOut() {
        Map<String, String> expected = new HashMap<>();
        expected.put("token", "abc");
        expected.put("unique_id", "device");
        // Copies the result into a HashMap so that equality compares entries and not the map type
        // toMap returns.
        assertEquals(expected, new HashMap<>(mapper.toMap(new TokenRequest("abc", "device"))));
        // A null unique_id leaves only the token entry.
        assertEquals(1, mapper.toMap(new TokenRequest("abc", null)).size());
        // The numeric constructor arguments come back as strings under "offset" and "limit".
        Map<String, String> page = mapper.toMap(new BaseNetworkRequestForList(20, 10));
        assertEquals("20", page.get("offset"));
        assertEquals("10", page.get("limit"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMarkedFieldWithoutAGetterIsRefused() {
        mapper.toMap(new NoGetter());
    }
}

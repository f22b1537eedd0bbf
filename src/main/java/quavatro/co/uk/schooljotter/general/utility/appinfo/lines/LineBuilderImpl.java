/*
 * Collects lines from an InfoLineSource in the order add is called, then concatenates them with
 * the Annimon Stream joining collector.
 */
package quavatro.co.uk.schooljotter.general.utility.appinfo.lines;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;

public class LineBuilderImpl implements LineBuilder {
    InfoLineSource source;
    List<String> lines;

    public LineBuilderImpl(InfoLineSource source) {
        this.source = source;
        this.lines = new ArrayList<>();
    }

    @Override
    public LineBuilder add(int k) {
        // The line is fetched at once, so duplicate indices are kept, and an index the source
        // rejects fails here rather than at join.
        this.lines.add(source.getLine(k));
        return this;
    }

    @Override
    public String join(String seperator) {
        return Stream.of(lines).collect(Collectors.joining(seperator));
    }

    @Override
    public String toString() {
        // Behaves like join with no separator, so the lines run together.
        return Stream.of(lines).collect(Collectors.joining());
    }
}

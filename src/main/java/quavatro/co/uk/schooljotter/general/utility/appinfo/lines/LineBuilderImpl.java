package quavatro.co.uk.schooljotter.general.utility.appinfo.lines;

import com.b.a.i;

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
        // Each line is read from the source at add time and kept in call order; repeated indexes
        // add duplicates.
        this.lines.add(source.getLine(k));
        return this;
    }

    @Override
    public String join(String seperator) {
        return i.a(lines).a(com.b.a.b_2.a(seperator));
    }

    @Override
    public String toString() {
        return i.a(lines).a(com.b.a.b_2.b());
    }
}

package quavatro.co.uk.schooljotter.general.data.mapper;

import java.util.List;

/**
 * Maps one data type to another, one item or a list at a time.
 */
public interface DataTransformer<I, O> {

    O transform(I input);

    List<O> transform(List<I> input);
}

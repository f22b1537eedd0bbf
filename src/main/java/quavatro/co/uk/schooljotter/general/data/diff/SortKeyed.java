package quavatro.co.uk.schooljotter.general.data.diff;

/**
 * Interface for any entities that can be sorted.
 */
public interface SortKeyed {
    /**
     * ListDiffer treats elements with equal keys as the same element.
     */
    int getSortKey();
}

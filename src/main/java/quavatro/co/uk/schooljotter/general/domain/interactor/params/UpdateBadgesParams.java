/*
 * Value type for badge updates; create returns an immutable UpdateBadgesParamsValue holding an id
 * and a non-null section.
 */
package quavatro.co.uk.schooljotter.general.domain.interactor.params;

public abstract class UpdateBadgesParams
{
    public static UpdateBadgesParams create(int id, String section) {
        return new UpdateBadgesParamsValue(id, section);
    }

    public abstract int id();

    public abstract String section();
}

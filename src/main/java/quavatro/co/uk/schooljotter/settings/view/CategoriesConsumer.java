/*
 * Receives each item of CategoryAdapter's parent-click stream, casts it to SectionViewHolder and
 * has the adapter toggle that section open or closed.
 */
package quavatro.co.uk.schooljotter.settings.view;

final class CategoriesConsumer implements io.reactivex.functions.Consumer {
    private final CategoryAdapter adapter;

    private CategoriesConsumer(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    public static io.reactivex.functions.Consumer create(CategoryAdapter adapter) {
        return new CategoriesConsumer(adapter);
    }

    @Override public void accept(Object t) {
        adapter.toggleSection((SectionViewHolder) t);
    }
}

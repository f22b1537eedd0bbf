/*
 * Rx consumer subscribed to one parent row's clicks by
 * ThrottledParentAdapter.subscribeParentClicks. It ignores the click value and pushes its fixed
 * holder into the adapter's parentClicks subject, which getParentClicks exposes.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

final class ParentClickConsumer implements io.reactivex.functions.Consumer{

    private final ThrottledParentAdapter adapter;
    private final ParentViewHolder holder;

    private ParentClickConsumer(ThrottledParentAdapter adapter, ParentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static io.reactivex.functions.Consumer create(ThrottledParentAdapter adapter, ParentViewHolder holder) {
        return new ParentClickConsumer(adapter, holder);
    }

    @Override
    public void accept(Object o) throws Exception {
        adapter.parentClicks.onNext(holder);

    }


}

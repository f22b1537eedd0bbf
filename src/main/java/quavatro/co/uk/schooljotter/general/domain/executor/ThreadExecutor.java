/*
 * An Executor type that use cases wrap as their background scheduler.
 */
package quavatro.co.uk.schooljotter.general.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor{
}

/*
 * Adds an abstract typed accessor that subclasses implement to return their payload.
 */
package quavatro.co.uk.jottermodel.Data.Model;

import quavatro.co.uk.jottermodel.Data.BaseResponse;

public abstract class BaseResponseWithData<T> extends BaseResponse {
  public abstract T getData();
}

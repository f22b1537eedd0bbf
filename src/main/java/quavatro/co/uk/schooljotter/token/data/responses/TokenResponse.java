/*
 * Response type of the token registration call; it adds nothing to BaseResponse.
 */
package quavatro.co.uk.schooljotter.token.data.responses;

import quavatro.co.uk.jottermodel.Data.BaseResponse;

public class TokenResponse extends BaseResponse {
}

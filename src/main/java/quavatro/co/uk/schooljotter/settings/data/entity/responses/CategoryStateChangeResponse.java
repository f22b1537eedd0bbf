/*
 * Holds the boolean data flag returned when notification categories are enabled or disabled.
 */
package quavatro.co.uk.schooljotter.settings.data.entity.responses;

import quavatro.co.uk.jottermodel.Data.BaseResponse;

public class CategoryStateChangeResponse extends BaseResponse
{
    boolean data;

    public boolean isData()
    {
        return data;
    }
}

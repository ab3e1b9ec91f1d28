/*
 * Callback that passes a loaded list of reasons to its implementer.
 */
package garmebex.food.partners.interfaces;

import java.util.List;

import garmebex.food.partners.retrofitentities.ReasonsEntity;

public interface DotMenuClickListner {

    void getReasonList(List<ReasonsEntity> reasonsList);
}

/*
 * Declares one start method that receives request parameters as a string-keyed map.
 */
package com.fentavo.basemodule.network.presenter;

import java.util.Map;

public interface BasePresenter {

    void start(Map<String,Object> map);


}

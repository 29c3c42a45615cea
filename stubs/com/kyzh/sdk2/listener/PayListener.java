// Stand-in for the channel SDK's PayListener callback.
package com.kyzh.sdk2.listener;

public interface PayListener {
    void success(String orderid);

    void error(String error);
}

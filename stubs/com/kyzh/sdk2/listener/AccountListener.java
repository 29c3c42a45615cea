// Stand-in for the channel SDK's AccountListener callback.
package com.kyzh.sdk2.listener;

public interface AccountListener {
    void success(String token, String userId);

    void error(String e);
}

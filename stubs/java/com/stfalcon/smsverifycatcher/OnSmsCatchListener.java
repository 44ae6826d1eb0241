// Stand-in for the SmsVerifyCatcher library's listener.
package com.stfalcon.smsverifycatcher;

public interface OnSmsCatchListener<T> {
    void onSmsCatch(T message);
}
